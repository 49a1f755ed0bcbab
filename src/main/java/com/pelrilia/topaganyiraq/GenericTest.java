/*
 * Holds one static MediaPlayer that SoundServiceTest reads and resets.
 */
package com.pelrilia.topaganyiraq;

import android.media.MediaPlayer;

public class GenericTest {

    public static MediaPlayer m_player;
}
