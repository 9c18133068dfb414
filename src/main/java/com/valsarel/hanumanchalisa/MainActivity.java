package com.valsarel.hanumanchalisa;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public class MainActivity extends FragmentActivity {

    // the chalisa, shared with MusicFragment and SetDFragment
    public static MediaPlayer mp;
    // true while the chalisa plays; the slideshow advances only then
    public static boolean playing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after a rotation the restored MusicFragment is already attached,
        // and adding another would stack two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MusicFragment()).commit();
        }
        // a new activity (after a rotation, say) replaces the player, so the old one goes
        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, R.raw.shani_chalisa);
        mp.start();
        // Kept in step with mp; SetDFragment resumes the player only while this is false.
        playing = true;
    }
}
