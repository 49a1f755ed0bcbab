/*
 * Plays one sound per start request. The intent's "audio_url" extra selects either a MediaPlayer
 * built from a parsed URI or one fed an asset descriptor from the runner's context. Playback then
 * starts once, without looping, and the player is published to GenericTest.m_player so other code
 * can reach it. Each new request overwrites that reference.
 */
package com.pelrilia.topaganyiraq;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import com.yoyogames.runner.RunnerJNILib;

public class SoundService extends Service {

    MediaPlayer player;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind and can only start this service.
        return null;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            Log.i("yoyo", "SERVICE: " + intent.getStringExtra("audio_url"));
            // Anything that is not a URI or an app data path is treated as an asset in the APK
            if (intent.getStringExtra("audio_url").startsWith("content://")
                    || intent.getStringExtra("audio_url").startsWith("http://")
                    || intent.getStringExtra("audio_url").startsWith("https://")
                    || intent.getStringExtra("audio_url").startsWith("/data/")) {
                Log.i("yoyo", "External Sound");
                // MediaPlayer.create returns an already prepared player, so this branch needs no
                // prepare call.
                player = MediaPlayer.create(this, Uri.parse(intent.getStringExtra("audio_url")));
                player.setLooping(false);
            } else {
                Log.i("yoyo", "INTERNAL Sound");
                AssetFileDescriptor descriptor = RunnerJNILib.ms_context.getAssets().openFd(intent.getStringExtra("audio_url"));
                player = new MediaPlayer();
                // An asset descriptor marks a slice of the APK, so the offset and length limit
                // what is read.
                player.setDataSource( descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                descriptor.close();
                player.setLooping(false);
                player.prepare();
            }

            player.start();

            GenericTest.m_player = player;

        } catch (Throwable e) {
            // Any Throwable from either branch is only logged, so that request plays nothing.
            Log.i("yoyo", "SERVICE error: " + e.getMessage() + "; ", e);
        }
        // Not restarted if killed; a restart would bring no intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        stopSelf();
        super.onDestroy();
    }

}
