/*
 * Starts SoundService under Robolectric with an audio_url extra, checking its return code and
 * whether GenericTest.m_player is left playing or null.
 */
package com.pelrilia.topaganyiraq;

import static org.junit.Assert.*;

import android.app.Service;
import android.content.Intent;

import com.yoyogames.runner.RunnerJNILib;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SoundServiceTest {

    @Before
    public void setUp() {
        RunnerJNILib.ms_context = RuntimeEnvironment.getApplication();
        // Robolectric's fake player fails on sources lacking media info, so every source gets a
        // 100 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // The static field outlives each test, so clearing it keeps missingAssetIsCaught from
        // seeing an earlier player.
        GenericTest.m_player = null;
    }

    private int start(String audioUrl) {
        Intent intent = new Intent().putExtra("audio_url", audioUrl);
        // onCreate runs via create(), then onStartCommand is called directly with flags 0 and
        // startId 1.
        return Robolectric.buildService(SoundService.class, intent).create().get().onStartCommand(intent, 0, 1);
    }

    @Test
    public void externalSoundPlays() {
        assertEquals(Service.START_NOT_STICKY, start("https://example.com/beep.wav"));
        assertTrue(GenericTest.m_player.isPlaying());
    }

    @Test
    public void assetSoundPlays() {
        assertEquals(Service.START_NOT_STICKY, start("beep.wav"));
        assertTrue(GenericTest.m_player.isPlaying());
    }

    @Test
    public void missingAssetIsCaught() {
        assertEquals(Service.START_NOT_STICKY, start("none.wav"));
        assertNull(GenericTest.m_player);
    }
}
