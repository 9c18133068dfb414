/*
 * Builds a support-library Fragment screen with a timed image slideshow, bell, Shankh and flower
 * icons, a falling-flower shower, a flickering flame and a lamp that circles when toggled.
 * onCreateView inflates fragment_music and sizes the lamp and flame from dimension resources and
 * the display size. It then loads animations and sounds, wires the click listeners and starts
 * three Handler loops: the slideshow every 10 s, the icon slide-in once after 2 s, and the flame
 * frames every 100 ms. The slideshow and the image click share MainActivity.playing and
 * MainActivity.mp with the activity, so tapping the image pauses playback and also freezes the
 * slides. onDestroyView clears the three Handlers' queues and releases the players and
 * SoundManager, and onCreateView creates them again for the next view.
 */
package com.valsarel.hanumanchalisa;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.valsarel.hanumanchalisa.adapter.AppContext;
import com.valsarel.hanumanchalisa.adapter.SoundManager;

/**
 * Holds its views, animations and loop state in fields, so the listeners and Handler runnables
 * created in onCreateView read and change them directly.
 */
public class MusicFragment extends Fragment {

    /**
     * Kept as fields so later code can move the lamp (para) and its flame (paraflame) by changing
     * their margins.
     */
    RelativeLayout.LayoutParams para, paraflame, paraforflowericon;
    float lampheight, lampwidth;
    float flameheight, flamewidth;
    float flowerheight, flowerwidth, flowericonheight,flowericonwidth;
    /**
     * Candidate lamp positions computed in onCreateView; xl1 and xl3 lie one radius left and right
     * of the centred xl0.
     */
    int xl0, xl1, xl2, xl3;
    int yl0, yl1, yl2, yl3;
    int xlast,ylast;
    int ylastforflowericon;
    int height, width;
    double radius;
    /**
     * Horizontal offset that centres the flame over the lamp; Task also adds it to each lamp x to
     * get the flame x.
     */
    int dxf;
    /**
     * Index of the next frame in flameFrames, kept in 0..6 by handler_for_flame.
     */
    int flameFrame = 0;
    int int_bell;
    ImageView images;
    public int counter = 0;
    /**
     * Toggle state for the flower, Shankh and lamp buttons; each click flips its flag and picks
     * the start or the stop branch.
     */
    private boolean flower_click = false,shankh_click = false,divo_click = false;
    RelativeLayout lampflame;
    RelativeLayout rlayout;
    /**
     * handler runs the slideshow and receives Task's layout updates; flameHandler and iconHandler
     * are created by handler_for_flame and handlertoshow4item, so those methods must have run
     * before onDestroyView clears them.
     */
    Handler handler, flameHandler, iconHandler;
    Button lamp, flame0, Button_bell, Button_bell1, Button_flower, Shankh, buttonlamp,
            buttonforflame, Button_Lamp;
    Animation bell_animation, bell1_animation,  flower_animation, shankh_animation;
    Animation  animation_for_bellvisibilty, animation_for_bell_1_visibilty, animation_for_flowervisibilty;
    SoundManager soundbell;
    MyAnimation myanim;
    ObjectAnimator anim;
    FragmentManager fm;
    private ImageView image, my_flam;
    /**
     * Static, so the slide list and current index are shared by every instance; onCreateView
     * rebuilds the list and resets cur to 0 each time.
     */
    public static Integer[] imagelist;
    public static int cur;

    Runnable runnable;
    private Context context;

    private String path;
    private Uri uri;
    Button[] FL = new Button[51];// the 51 falling flowers
    Animation[] animation = new Animation[51];// one animation per flower
    int mparts = 80;
    int x0 = 0;
    int[] xx = new int[361];// saved x positions used to redraw the lamp
    int[] xxf = new int[361];// for flame
    int y0 = 0;
    int[] yy = new int[361];// saved y positions used to redraw the lamp
    int[] yyf = new int[361];// for flame
    /**
     * Read by Task's posted runnable; the lamp is moved only while this is true.
     */
    Boolean running = true;
    int lampint;
    int handler2time = 0;
    /**
     * Grows by 51 per shower, one per flower, so its parity alternates between showers (0, 51, 102
     * …); an even value means the flower icon animates and xlast/ylast are measured again.
     */
    int flowerint=0;
    private int flower_colour = 0;
    /**
     * Seven flame drawables shown in order at 100 ms each, so one full cycle takes 700 ms.
     */
    int[] flameFrames = {R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4,
            R.drawable.f5, R.drawable.f6, R.drawable.f7};



    /**
     * Runs on the main thread, so every Handler created here binds to its Looper and Task's posts
     * through handler land there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_music, container, false);
        images = (ImageView) rootView.findViewById(R.id.imgview);
        Resources resources = getResources();
        // getDimension returns pixels as floats, so these sizes already match the display density.
        flowerheight = resources.getDimension(R.dimen.flower_height);
        flowerwidth = resources.getDimension(R.dimen.flower_width);
        rlayout = (RelativeLayout) rootView.findViewById(R.id.image);
        Button_flower = (Button) rootView.findViewById(R.id.flowericon);
        buttonlamp = (Button) rootView.findViewById(R.id.Buttonforother);
        buttonforflame = (Button) rootView.findViewById(R.id.Buttonforflame);
        buttonlamp.setBackgroundResource(R.drawable.divado_normal);
        lamp = (Button) rootView.findViewById(R.id.lamp);
        flame0 = (Button) rootView.findViewById(R.id.flame);

        my_flam = (ImageView) rootView.findViewById(R.id.My_flam);
        Shankh = (Button) rootView.findViewById(R.id.shankhicon);
        Button_bell1 = (Button) rootView.findViewById(R.id.bellicon1);
        Button_bell = (Button) rootView.findViewById(R.id.bellicon);
        image = (ImageView) rootView.findViewById(R.id.My_img);
        lampheight = resources.getDimension(R.dimen.lamp_height);
        lampwidth = resources.getDimension(R.dimen.lamp_width);
        flameheight = resources.getDimension(R.dimen.flame_height);
        flamewidth = resources.getDimension(R.dimen.flame_width);

        // Display pixels, not the container size, so the lamp positions below are relative to the
        // whole screen.
        width = resources.getDisplayMetrics().widthPixels;
        height = resources.getDisplayMetrics().heightPixels;

        // Example: a 1080 px wide display gives a radius of 1080 * 0.6 / 2 = 324 px.
        radius = width * .60 / 2.0; // radius of the circular path

        // Example: width 1080 and lampwidth 100 give xl0 = 490, xl1 = 166 and xl3 = 814 with
        // radius 324.
        xl0 = (int) ((width - lampwidth) / 2);
        xl1 = (int) (xl0 - radius);
        xl2 = xl0;
        xl3 = (int) (xl0 + radius);
        // height * 3 / 5 and height / 4 use integer division before lampheight is subtracted;
        // height 1920 and lampheight 100 give yl0 = 1052 and yl2 = 380.
        yl0 = (int) ((height * 3 / 5) - lampheight);
        yl2 = (int) ((height / 4) - lampheight);

        yl1 = (int) ((yl1 + yl2) / 2 - lampheight);
        yl3 = yl1;


        lampflame = (RelativeLayout) rootView.findViewById(R.id.lampflame);

        // this is for lamp
        para = new RelativeLayout.LayoutParams((int) lampwidth, (int) lampheight);
        // A top margin of height - lampheight puts the lamp's bottom one display height below the
        // top of its parent, horizontally at xl0.
        para.setMargins(xl0, (int) (height - lampheight), 0, 0);

        lamp.setLayoutParams(para);

        // this is for flame to lamp
        dxf = (int) ((lampwidth - flamewidth) / 2);

        // With lampwidth 100 and flamewidth 40, dxf = 30, so the flame sits 30 px in from the
        // lamp's left edge and its top margin is lowered by flameheight to rest right on the lamp.
        paraflame = new RelativeLayout.LayoutParams((int) flamewidth, (int) flameheight);
        paraflame.setMargins(xl0 + dxf, (int) (height - lampheight - flameheight), 0, 0);
        flame0.setLayoutParams(paraflame);


        // AppContext supplies the Context for the bell animations, bell players and SoundManager,
        // while the Shankh and flower resources use getActivity().
        context = AppContext.getContext();
        shankh_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shankh_flower_animation);
        // A static field: onDestroyView releases it and each onCreateView assigns a new player.
        mediaPlayerforshankh = MediaPlayer.create(getActivity(), R.raw.sankha);
        bell_animation = AnimationUtils.loadAnimation(context, R.anim.bellanimation);
        mediaPlayerforbell = MediaPlayer.create(context, R.raw.bell);
        bell1_animation = AnimationUtils.loadAnimation(context, R.anim.bellanimation);
        mediaPlayerforbell1 = MediaPlayer.create(context, R.raw.bell);
        cur = 0;
        imagelist = new Integer[10];
        imagelist[0] = R.drawable.img_01;
        imagelist[1] = R.drawable.img_02;
        imagelist[2] = R.drawable.img_03;
        imagelist[3] = R.drawable.img_04;
        imagelist[4] = R.drawable.img_05;
        imagelist[5] = R.drawable.img_06;
        imagelist[6] = R.drawable.img_07;
        imagelist[7] = R.drawable.img_08;
        imagelist[8] = R.drawable.img_09;
        imagelist[9] = R.drawable.img_10;
        // Slide 0 shows at once; the first advance comes 10 s later.
        images.setImageResource(imagelist[cur]);
        // Builds an android.resource URI for a raw resource; within this class path and uri are
        // only stored.
        path = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.shani_chalisa;
        uri = Uri.parse(path);
        // The activity's support FragmentManager, used by the image click to show the dialog.
        fm = getActivity().getSupportFragmentManager();


        // method to define and load flower button
        createflowerbutton(rootView);

        // Created on the main thread, so the slideshow runnable runs there and may touch views.
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MainActivity.playing == true) {
              cur++;
                if ( cur > (imagelist.length - 1)) {
                        cur = 0;
                    }
                               images.setImageResource(imagelist[cur]);
                }

                // The slideshow reschedules itself every 10 s. It advances only while
                // MainActivity.playing is true, and wraps from index 9 back to 0.
                handler.postDelayed(this, 10000);
            }
        }, 10000);

        images.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View paramView) {
                // Pausing the shared player also clears MainActivity.playing, so the slideshow stops
                // advancing while the dialog is open.
                if (MainActivity.mp.isPlaying()) {
                    MainActivity.mp.pause();
                    MainActivity.playing = false;
                }
                // Shown whether or not audio was playing; "Dialog Fragment" is the tag under which
                // fm holds it.
                new SetDFragment().show(fm, "Dialog Fragment");

            }
        });

        // One SoundManager and one loaded bell sound serve both bell icons; int_bell is the handle
        // that play takes.
        soundbell = new SoundManager(context);
        int_bell = soundbell.load(R.raw.bell);


        Button_bell.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Each bell uses its own Animation instance, both loaded from
                // R.anim.bellanimation, so both can swing at once.
                Button_bell.startAnimation(bell1_animation);
                soundbell.play(int_bell);
            }
        });

        Button_bell1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Button_bell1.startAnimation(bell_animation);
                soundbell.play(int_bell);
            }

        });

        Shankh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // First click starts the animation and sound, the next clears and pauses; a later
                // start then resumes the sound where it stopped, not from the beginning.
                if (!shankh_click) {
                    Shankh.startAnimation(shankh_animation);
                    mediaPlayerforshankh.start();
                    shankh_click = true;
                } else {
                    shankh_click = false;
                    Shankh.clearAnimation();
                    mediaPlayerforshankh.pause();
                }


            }
        });

        // Same resource as shankh_animation but a separate instance for the flower icon.
        flower_animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shankh_flower_animation);
        Button_flower.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A click starts a shower only when flower_click is false, so showers start on
                // every second click.
                if (!flower_click) {
                    flower_click = true;
                    int j;

                    for (j = 0; j <= 50; j++) {


                        // Every one of the 51 flowers gets the same drawable, picked by
                        // flower_colour.
                        if (flower_colour == 0) {
                            FL[j].setBackgroundResource(R.drawable.flower1);
                        } else if (flower_colour == 1) {
                            FL[j].setBackgroundResource(R.drawable.flower2);
                        } else if (flower_colour == 2) {
                            FL[j].setBackgroundResource(R.drawable.flower3);
                        } else if (flower_colour == 3) {
                            FL[j].setBackgroundResource(R.drawable.flower4);
                        } else if (flower_colour == 4) {
                            FL[j].setBackgroundResource(R.drawable.flower5);
                        } else if (flower_colour == 5) {
                            FL[j].setBackgroundResource(R.drawable.flower6);
                        }
                    }

                    // flower_colour cycles through 0..5, one step for each of the six flower
                    // drawables, so each shower uses the next colour.
                    if (flower_colour == 5) {
                        flower_colour = 0;
                    } else {
                        flower_colour = flower_colour + 1;
                    }

                    // Clears any fill-after position left by the last shower before new animations
                    // start; animation[j] is null only before the first shower.
                    for (j = 0; j <= 50; j++) {
                        if (animation[j] != null) {
                            FL[j].clearAnimation();
                        }
                    }

                    // xlast and ylast are measured only on the first, third, fifth … shower; the
                    // others reuse the last values, and rlayout reports size 0 until it has been
                    // laid out.
                    if ((flowerint % 2) == 0)
                    {
                        Button_flower.startAnimation(flower_animation);
                        // xlast is the widest left offset a flower can take, and ylast the deepest
                        // drop that still stops one flower height plus one lamp height above the
                        // layout's bottom.
                        xlast = (int) (rlayout.getWidth() - flowerwidth); // subtract the flower image width
                        ylast = (int) ((rlayout.getHeight() - flowerheight - lampheight));
                    }
                    // Two independent tests pick the flowers: indices 0..15 and 35..50, plus every
                    // even index; odd indices 17..33 stay still, and an index passing both tests
                    // has its animation built twice, the second with identical values replacing
                    // the first.
                    for (int ji = 0; ji <= 50; ji++) {
                        flowerint = flowerint + 1;

                        if (ji < 16 || ji > 34)
                        {

                            // ji runs 0..50, so flowerx spans 0 to xlast in 50 equal steps; xlast
                            // 1000 and ji 24 give 480.
                            int flowerx = (xlast * ji / 50);
                            // Worked example of the arc: with xlast=1000 and ylast=800, the middle
                            // flower (flowerx=500) ends at y=800 and the edge flowers (flowerx=0
                            // or 1000) end at y=0. The product (-ylast)*(dx)^2*4 is taken as a long,
                            // as it passes 2^31 on large screens, and xlast must not be 0, or the
                            // division throws ArithmeticException.
                            int flowery = (int) (ylast + ((long) -ylast * (flowerx - xlast / 2) * (flowerx - xlast / 2) * 4) / (xlast * xlast));// parabolic arc
                            // Every type argument is 0 (Animation.ABSOLUTE), so x stays at flowerx
                            // throughout and y runs from 0 to flowery: each flower drops straight
                            // down at its own horizontal offset.
                            animation[ji] = new TranslateAnimation(0, flowerx, 0, flowerx, 0, 0, 0, flowery);
                            // Each flower takes 3.5 s to reach its end point; fill-after keeps it
                            // there until the next clearAnimation.
                            animation[ji].setDuration(3500);
                            FL[ji].startAnimation(animation[ji]);
                            animation[ji].setFillAfter(true);
                            FL[ji].setVisibility(View.GONE);
                        }
                        if (ji % 2 == 0)
                        {
                            int flowerx = (xlast * ji / 50);
                            // Example: xlast 1000, ylast 800, ji 24 give flowerx 480 and flowery =
                            // 800 + (-800 * -20 * -20 * 4) / 1000000 = 800 - 1 = 799, the long
                            // division truncating toward zero.
                            int flowery = (int) (ylast + ((long) -ylast * (flowerx - xlast / 2) * (flowerx - xlast / 2) * 4) / (xlast * xlast));// parabolic arc
                            animation[ji] = new TranslateAnimation(0, flowerx, 0, flowerx, 0, 0, 0, flowery);
                            animation[ji].setDuration(3500);
                            FL[ji].startAnimation(animation[ji]);
                            animation[ji].setFillAfter(true);
                            FL[ji].setVisibility(View.GONE);
                        }
                    }

                } else {
                    flower_click = false;
                    // A second click only clears the animations. flower_colour and flowerint keep
                    // their values for the next shower.
                    for (int jk = 0; jk <= 50; jk++) {
                        if (animation[jk] != null) {
                            FL[jk].clearAnimation();
                        }
                    }
                }


            }
        });


        // calling method to initiate handler show after 2 sec to show 4 icons
        handlertoshow4item();

        // Starts the frame loop that drives buttonforflame, flame0 and my_flam.
        handler_for_flame();
        buttonlamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // First click swaps the lamp button's drawable, hides buttonforflame and sets image
               // and my_flam circling; the second click restores the drawable and flame button and
               // hides both views.
               if (divo_click == false) {
                    buttonlamp.setBackgroundResource(R.drawable.divado_click);
                    buttonforflame.setVisibility(View.GONE);
                    // MyAnimation always takes its centre from the view passed here, image, even
                    // while it runs on my_flam; 150 is the circle radius in pixels.
                    myanim = new MyAnimation(image/*Contains the View to be animated*/, 150.0f /*Sets the Animation Radius*/);

                    myanim.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }

                    });

                    // 6000 ms per lap with a linear interpolator gives a steady 60 degrees per
                    // second, restarting from the start angle after each lap.
                    myanim.setDuration(6000); //Set Animation duration
                    myanim.setStartOffset(-10);
                    myanim.setFillAfter(true); //Animation should persist on the last frame
                    myanim.setFillEnabled(true); //Again persisting the Animation frame.
                    myanim.setRepeatCount(Animation.INFINITE); //Animation should repeat forever
                    myanim.setRepeatMode(Animation.RESTART);
                    myanim.setInterpolator(new LinearInterpolator()); //Sets the Animation Interpolator
                    my_flam.setAnimation(myanim);
                    image.setAnimation(myanim);
                    my_flam.setVisibility(View.VISIBLE);
                    image.setVisibility(View.VISIBLE);
                    divo_click = true;

                } else {

                    buttonlamp.setBackgroundResource(R.drawable.divado_normal);
                    buttonforflame.setVisibility(View.VISIBLE);
                    my_flam.clearAnimation();
                    image.clearAnimation();

                    my_flam.setVisibility(View.GONE);
                    image.setVisibility(View.GONE);
					divo_click = false;

                }
            }
        });


        // finally return the view i.e rootView
        return rootView;
    }

    // The view's runnables and players go with it; onCreateView starts them afresh.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null token removes every pending runnable and message, stopping the self-reposting
        // slideshow and flame loops and any icon slide-in not yet run.
        handler.removeCallbacksAndMessages(null);
        flameHandler.removeCallbacksAndMessages(null);
        iconHandler.removeCallbacksAndMessages(null);
        // Released players cannot be started again; onCreateView creates new ones for the next
        // view.
        mediaPlayerforshankh.release();
        mediaPlayerforbell.release();
        mediaPlayerforbell1.release();
        soundbell.release();
    }

    private void stopMyAnimation() {
        // INVISIBLE keeps the two views' layout space, unlike the GONE used by the lamp button.
        image.setVisibility(View.INVISIBLE);
        my_flam.setVisibility(View.INVISIBLE);

    }
    private void startMyAnimation()
    {

    }


    /**
     * Fills FL from the 51 ids fl0..fl50; the flower listener dereferences every entry, so each id
     * must exist in fragment_music or findViewById returns null and a click throws
     * NullPointerException.
     */
    public void createflowerbutton(View rootView) {
        //here we have defining 51 flowers FL[j]
        FL[0] = (Button) rootView.findViewById(R.id.fl0);
        FL[1] = (Button) rootView.findViewById(R.id.fl1);
        FL[2] = (Button) rootView.findViewById(R.id.fl2);
        FL[3] = (Button) rootView.findViewById(R.id.fl3);
        FL[4] = (Button) rootView.findViewById(R.id.fl4);
        FL[5] = (Button) rootView.findViewById(R.id.fl5);
        FL[6] = (Button) rootView.findViewById(R.id.fl6);
        FL[7] = (Button) rootView.findViewById(R.id.fl7);
        FL[8] = (Button) rootView.findViewById(R.id.fl8);
        FL[9] = (Button) rootView.findViewById(R.id.fl9);
        FL[10] = (Button) rootView.findViewById(R.id.fl10);
        FL[11] = (Button) rootView.findViewById(R.id.fl11);
        FL[12] = (Button) rootView.findViewById(R.id.fl12);
        FL[13] = (Button) rootView.findViewById(R.id.fl13);
        FL[14] = (Button) rootView.findViewById(R.id.fl14);
        FL[15] = (Button) rootView.findViewById(R.id.fl15);
        FL[16] = (Button) rootView.findViewById(R.id.fl16);
        FL[17] = (Button) rootView.findViewById(R.id.fl17);
        FL[18] = (Button) rootView.findViewById(R.id.fl18);
        FL[19] = (Button) rootView.findViewById(R.id.fl19);
        FL[20] = (Button) rootView.findViewById(R.id.fl20);
        FL[21] = (Button) rootView.findViewById(R.id.fl21);
        FL[22] = (Button) rootView.findViewById(R.id.fl22);
        FL[23] = (Button) rootView.findViewById(R.id.fl23);
        FL[24] = (Button) rootView.findViewById(R.id.fl24);
        FL[25] = (Button) rootView.findViewById(R.id.fl25);
        FL[26] = (Button) rootView.findViewById(R.id.fl26);
        FL[27] = (Button) rootView.findViewById(R.id.fl27);
        FL[28] = (Button) rootView.findViewById(R.id.fl28);
        FL[29] = (Button) rootView.findViewById(R.id.fl29);
        FL[30] = (Button) rootView.findViewById(R.id.fl30);
        FL[31] = (Button) rootView.findViewById(R.id.fl31);
        FL[32] = (Button) rootView.findViewById(R.id.fl32);
        FL[33] = (Button) rootView.findViewById(R.id.fl33);
        FL[34] = (Button) rootView.findViewById(R.id.fl34);
        FL[35] = (Button) rootView.findViewById(R.id.fl35);
        FL[36] = (Button) rootView.findViewById(R.id.fl36);
        FL[37] = (Button) rootView.findViewById(R.id.fl37);
        FL[38] = (Button) rootView.findViewById(R.id.fl38);
        FL[39] = (Button) rootView.findViewById(R.id.fl39);
        FL[40] = (Button) rootView.findViewById(R.id.fl40);
        FL[41] = (Button) rootView.findViewById(R.id.fl41);
        FL[42] = (Button) rootView.findViewById(R.id.fl42);
        FL[43] = (Button) rootView.findViewById(R.id.fl43);
        FL[44] = (Button) rootView.findViewById(R.id.fl44);
        FL[45] = (Button) rootView.findViewById(R.id.fl45);
        FL[46] = (Button) rootView.findViewById(R.id.fl46);
        FL[47] = (Button) rootView.findViewById(R.id.fl47);
        FL[48] = (Button) rootView.findViewById(R.id.fl48);
        FL[49] = (Button) rootView.findViewById(R.id.fl49);
        FL[50] = (Button) rootView.findViewById(R.id.fl50);

    }

    public void handlertoshow4item() {
        // The icons get their own Handler, so the slideshow keeps the one it was posted on and
        // onDestroyView can remove both.
        iconHandler = new Handler();

        // The runnable calls getResources(), which needs the fragment attached; clearing
        // iconHandler in onDestroyView keeps it from running once the view is gone.
        iconHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A negative start x begins the bell one icon width left of its laid-out place and
                // slides it right over 500 ms; Button_bell1 and the flower icon enter from the
                // right, the Shankh from the left.
                animation_for_bellvisibilty = new TranslateAnimation(-getResources().getDimension(R.dimen.bell_icon_width), 0, 0, 0);
                animation_for_bellvisibilty.setDuration(500);
                animation_for_bellvisibilty.setInterpolator(new AccelerateDecelerateInterpolator());
                Button_bell.startAnimation(animation_for_bellvisibilty);
                // Fill-after holds each icon at its end offset 0, which is its laid-out place.
                animation_for_bellvisibilty.setFillEnabled(true);
                animation_for_bellvisibilty.setFillAfter(true);

                animation_for_bell_1_visibilty = new TranslateAnimation(getResources().getDimension(R.dimen.bell_icon_width), 0, 0, 0);
                animation_for_bell_1_visibilty.setDuration(500);
                animation_for_bell_1_visibilty.setInterpolator(new AccelerateDecelerateInterpolator());
                Button_bell1.startAnimation(animation_for_bell_1_visibilty);
                animation_for_bell_1_visibilty.setFillEnabled(true);
                animation_for_bell_1_visibilty.setFillAfter(true);


                Animation animationforshankhvisibilty = new TranslateAnimation(-getResources().getDimension(R.dimen.shankh_icon_width), 0, 0, 0);
                animationforshankhvisibilty.setDuration(500);
                animationforshankhvisibilty.setInterpolator(new AccelerateDecelerateInterpolator());
                Shankh.startAnimation(animationforshankhvisibilty);
                animationforshankhvisibilty.setFillEnabled(true);
                animationforshankhvisibilty.setFillAfter(true);

                Animation animationforflowervisibilty = new TranslateAnimation(getResources().getDimension(R.dimen.flower_icon_width), 0, 0, 0);
                animationforflowervisibilty.setDuration(500);
                animationforflowervisibilty.setInterpolator(new AccelerateDecelerateInterpolator());
                Button_flower.startAnimation(animationforflowervisibilty);

                animationforflowervisibilty.setFillEnabled(true);
                animationforflowervisibilty.setFillAfter(true);


                Button_bell.setVisibility(View.VISIBLE);
                Button_bell1.setVisibility(View.VISIBLE);
                Button_flower.setVisibility(View.VISIBLE);
                Shankh.setVisibility(View.VISIBLE);
            }
        }, 2000);// handler runs after 2 sec

    }

    // cycles the flame frames every 100 ms
    public void handler_for_flame() {
        flameHandler = new Handler();
        flameHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reposting first keeps a steady 100 ms beat; the first frame appears 250 ms after
                // the call.
                flameHandler.postDelayed(this, 100);

                // The same frame goes to all three views, so the flame button, the lamp's flame
                // and the circling flame flicker together.
                buttonforflame.setBackgroundResource(flameFrames[flameFrame]);
                flame0.setBackgroundResource(flameFrames[flameFrame]);
                my_flam.setBackgroundResource(flameFrames[flameFrame]);

                // flameFrame takes the values 0..6 and wraps to 0 on reaching 7, so all seven
                // frames (f1..f7) show in turn.
                if (flameFrame < flameFrames.length) {
                    flameFrame++;
                }
                if (flameFrame == flameFrames.length) {
                    flameFrame = 0;
                }
            }
        }, 250);
    }


    public static MediaPlayer mediaPlayerforshankh = null;

    public static MediaPlayer mediaPlayerforbell = null;
    public static MediaPlayer mediaPlayerforbell1 = null;
    /*

    here we are preparing for lamp animation
     */


    public class MyAnimation extends Animation {
        /**
         * Moves its view around a circle of radius r: cx and cy are the centre, and prevX and
         * prevY the last point reached.
         */
        private float cx, cy;//* Holds the Pivot Co-ordinates
        private float r;//*Holds the value for radius
        private float prevX, prevY;// *Holds the previous X, Y values.
        private View view;    //*Hols the View to be animated


        public MyAnimation(View view, float r) {
            this.view = view;
            this.r = r;
        }


        @Override
        public boolean willChangeBounds() {
            return true;
        }// just means that it will change the size and positio of view


        // Computes the pivot from the view's center
        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {

            // Centre of the view given to the constructor, in its parent's coordinates: its left
            // and top plus half the animated width and height; the previous point starts there.
            int wImage = width / 2;
            int hImage = height / 2;
            this.cx = view.getLeft() + wImage;
            this.cy = view.getTop() + hImage;
            this.prevX = cx;
            this.prevY = cy;
        }
    /*
	*This function is called for each frame in the Animation. */


        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            float x, y, deltaX, deltaY;

            // At interpolatedTime 0 the Transformation is left as passed in and prevX and prevY
            // stay at the centre.
            if (interpolatedTime != 0) //For the first_frame dont perform any rotation, hence the condition
            {
                // The angle starts at 90 degrees and gains 360 per lap; interpolatedTime 0.25
                // gives 180 degrees, the point (cx - r, cy).
                float angle = ((interpolatedTime * 360) + 90); //From angle
                angle %= 360; //Values less than 360
                angle = (float) Math.toRadians(angle); //Converting to Radians.
                x = (float) (this.cx + this.r * Math.cos(angle));
                y = (float) (this.cy + this.r * Math.sin(angle));


                // The matrix gets prev minus current, the step back from the new point to the
                // previous one, not the offset from the centre; prevX and prevY then move to the
                // new point.
                deltaX = prevX - x;   //Change in X coordinate
                deltaY = prevY - y;   //Change in Y coordinate
                prevX = x;
                prevY = y;

                t.getMatrix().setTranslate(deltaX, deltaY);
            }
        }
    }

    /**
     * Walks the lamp around a circle in 36-degree steps, one per second; j = 5..80 gives 76 steps,
     * about 7.6 turns.
     */
    class Task implements Runnable {

        @Override
        public void run() {
            for (int j = 5; j <= 80; j++) {
                // 360 * j / 10 is integer math and exact, 36 * j degrees; j = 5 gives 180 degrees.
                double angle = Math.toRadians(((360) * j) / (10));

                // The circle's centre is (xl0, layout height - radius - lampheight); j = 5 (cos
                // -1) puts the lamp's top at height - 2 * radius - lampheight, and j = 10 (cos 1)
                // at height - lampheight, its bottom on the layout's bottom edge.
                xx[j] = (int) (xl0 - radius * (Math.sin(angle)));
                yy[j] = (int) (rlayout.getHeight() - radius - lampheight + radius * (Math.cos(angle)));
                xxf[j] = xx[j] + dxf; // flame offset in x axis
                yyf[j] = (int) (yy[j] - flameheight); // to change the y axis of flame of lamp

                try {
                    // The one-second sleep blocks its thread, so Task must run on a worker thread
                    // and hands each layout change to handler on the main thread.
                    Thread.sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The posted update moves the lamp only while running is true.
                        if (running == true) {

                            para.setMargins(xx[0], yy[0], 0, 0); // by index[0]
                            paraflame.setMargins(xxf[0], yyf[0], 0, 0); // by index[0]
                            lamp.setLayoutParams(para);

                        }
                    }
                });
            }
        }
    }

}
