/*
 * Runs MainActivity and its MusicFragment under Robolectric, with a fresh activity for each test
 * and the paused main looper advanced by hand so scheduled runnables fire on demand. Views,
 * players and animations are reached through the fragment's fields and the static MainActivity.mp
 * and playing, which also carry over from one activity to the next. Animated positions are read by
 * stepping an Animation to a chosen time and taking the translation from its matrix.
 */
package com.valsarel.hanumanchalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * After i ten-second steps the slideshow shows PICTURES[i % 10], so the tenth step wraps back
     * to img_01.
     */
    private static final int[] PICTURES = {R.drawable.img_01, R.drawable.img_02, R.drawable.img_03,
            R.drawable.img_04, R.drawable.img_05, R.drawable.img_06, R.drawable.img_07, R.drawable.img_08,
            R.drawable.img_09, R.drawable.img_10};

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private MusicFragment fragment;
    private ImageView picture;
    /**
     * The main looper's clock moves only when idle is called, so every delayed post in the
     * fragment waits for the tests.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    @Before
    public void start() {
        // the host's part: media info for the players' data sources, ten minutes long
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // setup runs create, start, resume and visible, so views are laid out and
        // MainActivity.onCreate has already started the chalisa.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // MainActivity adds the fragment straight into android.R.id.content.
        fragment = (MusicFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        picture = activity.findViewById(R.id.imgview);
    }

    /**
     * Runs every task that falls due within ms; idle(0) runs only what is already due, such as a
     * pending fragment transaction.
     */
    private void idle(long ms) {
        looper.idleFor(Duration.ofMillis(ms));
    }

    /**
     * Compares drawables by the resource id they were made from rather than by their pixels.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    // what the framework does before each frame: initialize, then the transformation at ms
    private static float[] offsetAt(Animation animation, long ms) {
        Transformation t = new Transformation();
        animation.setStartTime(0);
        animation.initialize(0, 0, 0, 0);
        // Start time 0 makes ms the elapsed time, and getTransformation applies the start offset
        // and interpolator itself.
        animation.getTransformation(ms, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // Only the translation is kept, so any rotation or scale in the matrix is ignored.
        return new float[] {m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]};
    }

    @Test
    public void startShowsFirstPictureAndPlaysChalisa() {
        assertEquals(R.drawable.img_01, resId(picture.getDrawable()));
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.playing);
        // the lamp stands at the bottom centre, its flame on top of it
        assertEquals((fragment.rlayout.getWidth() - fragment.lamp.getWidth()) / 2, fragment.lamp.getLeft());
        assertEquals(fragment.rlayout.getHeight(), fragment.lamp.getBottom());
        // The flame sits dxf to the right of the lamp's left edge.
        assertEquals(fragment.lamp.getLeft() + fragment.dxf, fragment.flame0.getLeft());
        assertEquals(fragment.lamp.getTop(), fragment.flame0.getBottom());
    }

    @Test
    public void leavingStopsTheRunnablesAndReleasesThePlayers() {
        // Taken before the activity goes, so the same objects are checked after destroy.
        MediaPlayer[] players = {MusicFragment.mediaPlayerforshankh, MusicFragment.mediaPlayerforbell,
                MusicFragment.mediaPlayerforbell1};
        controller.pause().stop().destroy();
        idle(20000);
        // nothing is due before the chalisa's ten minutes end
        assertTrue(looper.getNextScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 10000);
        for (MediaPlayer player : players) {
            // END is the state a MediaPlayer enters once released.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        // coming back replaces the chalisa's player
        MediaPlayer chalisa = MainActivity.mp;
        // A second activity's onCreate releases the old static player before making a new one.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(chalisa).getState());
        assertTrue(MainActivity.mp.isPlaying());
    }

    @Test
    public void bothBellsSwingAndRingThroughSoundManager() throws Exception {
        // SoundManager has no getter for its pool, so reflection reaches it; the shadow counts
        // playbacks per raw resource.
        Field field = fragment.soundbell.getClass().getDeclaredField("soundPool");
        field.setAccessible(true);
        SoundPool pool = (SoundPool) field.get(fragment.soundbell);

        fragment.Button_bell.performClick();
        // The buttons get crosswise animations: Button_bell takes bell1_animation and Button_bell1
        // takes bell_animation.
        assertSame(fragment.bell1_animation, fragment.Button_bell.getAnimation());
        assertEquals(1, shadowOf(pool).getResourcePlaybacks(R.raw.bell).size());

        fragment.Button_bell1.performClick();
        assertSame(fragment.bell_animation, fragment.Button_bell1.getAnimation());
        // Both bells play R.raw.bell through the one pool, so the count rises to two.
        assertEquals(2, shadowOf(pool).getResourcePlaybacks(R.raw.bell).size());
    }

    @Test
    public void pictureTapPausesAndOffersShownPictureAsWallpaper() {
        WallpaperManager wallpaper = WallpaperManager.getInstance(activity);
        // Ten seconds moves the slideshow to img_02, the picture the dialog then offers.
        idle(10000);

        picture.performClick();
        // The dialog is shown through a fragment transaction, which runs only when the looper is
        // idled.
        idle(0);
        assertFalse(MainActivity.mp.isPlaying());
        assertFalse(MainActivity.playing);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(0);
        // No leaves the wallpaper alone, yet onDismiss still resumes the chalisa.
        assertFalse(wallpaper.hasResourceWallpaper(R.drawable.img_02));
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.playing);

        picture.performClick();
        idle(0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        // Yes sets img_02, the picture at the slideshow's current index.
        assertTrue(wallpaper.hasResourceWallpaper(R.drawable.img_02));
        assertTrue(MainActivity.mp.isPlaying());
        assertTrue(MainActivity.playing);
    }

    @Test
    public void slideshowAdvancesEveryTenSecondsWrapsAndHoldsWhilePaused() {
        for (int i = 1; i <= 10; i++) {
            idle(10000);
            assertEquals(PICTURES[i % 10], resId(picture.getDrawable()));
        }
        // The eleventh step shows img_02; the tap then pauses the chalisa and opens the dialog,
        // which stays open.
        idle(10000);
        picture.performClick();
        idle(10000);
        // While paused the slideshow holds, so another ten seconds still show img_02.
        assertEquals(R.drawable.img_02, resId(picture.getDrawable()));
    }

    @Test
    public void conchPulsesAndSoundsThenStops() {
        // The first tap starts the conch's pulse and sound; the second stops the sound and clears
        // the animation.
        fragment.Shankh.performClick();
        assertSame(fragment.shankh_animation, fragment.Shankh.getAnimation());
        assertTrue(MusicFragment.mediaPlayerforshankh.isPlaying());

        fragment.Shankh.performClick();
        assertNull(fragment.Shankh.getAnimation());
        assertFalse(MusicFragment.mediaPlayerforshankh.isPlaying());
    }

    // a large screen, where the arc's products pass 2^31
    @Config(qualifiers = "w411dp-h891dp-xxxhdpi")
    @Test
    public void flowerShowersTakeTheNextColourAndFallOnTheArc() {
        // Six colours in turn, with the seventh click wrapping to flower1; each pass shows a
        // shower and a second click clears it.
        int[] colours = {R.drawable.flower1, R.drawable.flower2, R.drawable.flower3, R.drawable.flower4,
                R.drawable.flower5, R.drawable.flower6, R.drawable.flower1};
        // The farthest offsets a flower can reach: across the layout's width, and down to the top
        // of the lamp's strip.
        float xlast = fragment.rlayout.getWidth() - fragment.flowerwidth;
        float ylast = fragment.rlayout.getHeight() - fragment.flowerheight - fragment.lampheight;
        for (int colour : colours) {
            fragment.Button_flower.performClick();
            for (Button flower : fragment.FL) {
                assertEquals(colour, resId(flower.getBackground()));
            }
            // Flowers 0, 24 and 50 sample the two ends and a point near the middle of the arc.
            float[] left = offsetAt(fragment.FL[0].getAnimation(), 3500);
            float[] middle = offsetAt(fragment.FL[24].getAnimation(), 3500);
            float[] right = offsetAt(fragment.FL[50].getAnimation(), 3500);
            assertEquals(0f, left[0], 1f);
            assertEquals(0f, left[1], 1f);
            assertEquals(xlast, right[0], 1f);
            assertEquals(0f, right[1], 1f);
            // dx is the middle flower's distance from the centre line.
            float dx = middle[0] - xlast / 2;
            // Flowers are spaced evenly: flower 24 of the 0 to 50 span sits at 24/50 of xlast.
            assertEquals(xlast * 24 / 50, middle[0], 1f);
            // A parabola, 0 at the ends and ylast at the centre; for flower 24, dx = -xlast/50,
            // giving y = ylast × (1 - 4/2500). Computed in float, so the large products cannot
            // wrap as int arithmetic would.
            assertEquals(ylast - ylast * dx * dx * 4 / (xlast * xlast), middle[1], 1f);
            for (Button flower : fragment.FL) {
                if (flower.getAnimation() != null) {
                    // Every flower that has an animation ends no lower than flower 24.
                    assertTrue(offsetAt(flower.getAnimation(), 3500)[1] <= middle[1]);
                }
            }

            fragment.Button_flower.performClick();
            for (Button flower : fragment.FL) {
                assertNull(flower.getAnimation());
            }
        }
    }

    @Test
    public void lampToggleOrbitsLampAndFlameThenRestoresIdleFlame() {
        View lamp = activity.findViewById(R.id.My_img);
        View flame = activity.findViewById(R.id.My_flam);

        // The first tap marks the button as pressed, hides the idle flame, and shows the orbiting
        // lamp and flame driven by one shared MyAnimation.
        fragment.buttonlamp.performClick();
        assertEquals(R.drawable.divado_click, resId(fragment.buttonlamp.getBackground()));
        assertEquals(View.GONE, fragment.buttonforflame.getVisibility());
        assertEquals(View.VISIBLE, lamp.getVisibility());
        assertEquals(View.VISIBLE, flame.getVisibility());
        assertTrue(lamp.getAnimation() instanceof MusicFragment.MyAnimation);
        assertSame(lamp.getAnimation(), flame.getAnimation());
        // a quarter of the 6 s turn (start offset -10 ms): the radius to the side
        float[] quarter = offsetAt(lamp.getAnimation(), 1490);
        assertEquals(150f, quarter[0], 0.5f);
        assertEquals(0f, quarter[1], 0.5f);

        // The second tap undoes each of those steps and clears the animation.
        fragment.buttonlamp.performClick();
        assertEquals(R.drawable.divado_normal, resId(fragment.buttonlamp.getBackground()));
        assertEquals(View.VISIBLE, fragment.buttonforflame.getVisibility());
        assertEquals(View.GONE, lamp.getVisibility());
        assertEquals(View.GONE, flame.getVisibility());
        assertNull(lamp.getAnimation());
    }

    @Test
    public void iconsSlideInFromTheirSidesAfterTwoSeconds() {
        Button[] icons = {fragment.Button_bell, fragment.Shankh, fragment.Button_bell1, fragment.Button_flower};
        int[] widths = {R.dimen.bell_icon_width, R.dimen.shankh_icon_width, R.dimen.bell_icon_width,
                R.dimen.flower_icon_width};
        // -1 slides in from the left by the icon's own width, +1 from the right.
        int[] sides = {-1, -1, 1, 1};
        for (Button icon : icons) {
            // The icons stay hidden until their two-second delay passes.
            assertEquals(View.INVISIBLE, icon.getVisibility());
        }
        idle(2000);
        for (int i = 0; i < icons.length; i++) {
            assertEquals(View.VISIBLE, icons[i].getVisibility());
            // The start offset in pixels is the side's sign times the icon width read from its
            // dimension resource.
            float from = sides[i] * activity.getResources().getDimension(widths[i]);
            assertEquals(from, offsetAt(icons[i].getAnimation(), 0)[0], 0.5f);
            // The slide has finished by 500 ms.
            assertEquals(0f, offsetAt(icons[i].getAnimation(), 500)[0], 0.5f);
        }
    }

    @Test
    public void flameShowsAllSevenFramesInStepEveryHundredMs() {
        // Seven frames, then f1 again, so the cycle repeats every 700 ms.
        int[] frames = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5,
                R.drawable.f6, R.drawable.f7, R.drawable.f1};
        // The idle flame, the flame above the lamp and the orbiting flame must all show the same
        // frame.
        View[] flames = {fragment.buttonforflame, fragment.flame0, activity.findViewById(R.id.My_flam)};
        // From 250 ms on, each 100 ms step must move every flame exactly one frame on.
        idle(250);
        for (int i = 0; i < frames.length; i++) {
            if (i > 0) {
                idle(100);
            }
            for (View flame : flames) {
                assertEquals(frames[i], resId(flame.getBackground()));
            }
        }
    }
}
