/*
 * Wraps a SoundPool that mixes at most four streams: load turns a raw resource into an id, play
 * sounds that id, and release frees the pool.
 */
package com.valsarel.hanumanchalisa.adapter;

import android.content.Context;
import android.media.SoundPool;

public class SoundManager {

    private Context context;
    private SoundPool soundPool;

    public SoundManager(Context context) {
        this.context = context;
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
    }

    // loads a raw sound and returns the id to play it by
    public int load(int rawId) {
        return soundPool.load(context, rawId, 1);
    }

    public void play(int soundId) {
        // Full volume on both channels, no loop, normal rate.
        soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
    }

    public void release() {
        soundPool.release();
    }
}
