package com.valsarel.hanumanchalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private MusicFragment fragment;
    private ImageView picture;

    @Before
    public void start() {
        // the host's part: media info for the players' data sources, ten minutes long
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragment = (MusicFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        picture = activity.findViewById(R.id.imgview);
    }

    private void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startShowsFirstPictureAndPlaysChalisa() {
        assertEquals(R.drawable.img_01, resId(picture.getDrawable()));
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.myvalue);
    }

    @Test
    public void bothBellsSwingAndRingThroughSoundManager() throws Exception {
        Field field = fragment.soundbell.getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(fragment.soundbell);

        fragment.Button_bell.performClick();
        assertSame(fragment.bell1_animation, fragment.Button_bell.getAnimation());
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.bell).size());

        fragment.Button_bell1.performClick();
        assertSame(fragment.bell_animation, fragment.Button_bell1.getAnimation());
        assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.bell).size());
    }

    @Test
    public void pictureTapPausesAndOffersShownPictureAsWallpaper() {
        WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
        idle(10000);

        picture.performClick();
        idle(0);
        assertFalse(MainActivity.mp.isPlaying());
        assertFalse(MainActivity.myvalue);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(wallpaper.hasResourceWallpaper(R.drawable.img_02));
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.myvalue);

        picture.performClick();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(wallpaper.hasResourceWallpaper(R.drawable.img_02));
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.myvalue);
    }
}
