/*
 * Runs the Twinkle rhyme screen: a landscape, full-screen scene of twinkling stars, a moon, a
 * smile, music notes, a magic star and a chain of six pari images that the child advances by
 * tapping. onCreate reads the "Twinkle" value from "count_id" to hide or load the banner ad, and
 * the "sound" flag from "tw" to decide on music. It then binds the views, starts the star frame
 * animations and the glow blink, and routes taps to onClick. The pari cases chain: each tap
 * retires the current image and, when its animation ends, fades in the next, wrapping from pari_6
 * back to pari_1. Looping music starts when the window gains focus and is released when focus is
 * lost or Back is pressed.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class TwinkleActivity extends Activity implements
        View.OnClickListener
{
    /**
     * All are bound in onCreate; music3 to music6 get no click listener and move only when music1
     * is tapped.
     */
    ImageView star1, star2, star3, star4, star5, star6, star_glow1, star_glow2,
            star_glow3, star_glow4, star_glow5, star_glow6,
            star_glow7, star_glow8, star_glow9, star_glow10, smile, moon, magic_star, pari_1, pari_2,
            pari_3, pari_4, pari_5, pari_6, lightglow1, music1, music3, music4, music5, music6;
    /**
     * Created anew each time the magic star's rotation ends and shared by all nine glow views at
     * once.
     */
    TranslateAnimation translateAnimation;
    /**
     * animBlink is loaded once in onCreate; the other three are reloaded on every tap in onClick,
     * so each tap's listeners attach to fresh instances.
     */
    Animation animBlink, animFadein, animFadeOut, animBlink1;
    private RelativeLayout _llAddLayout = null;
    private boolean isActivityFinished = false;
    int j;
    /**
     * Read from the "tw" preferences with a default of true; the music player is created only when
     * this is set.
     */
    boolean soundOn;
    /**
     * Looping music player created in onWindowFocusChanged and released on focus loss or Back.
     */
    MediaPlayer mplayer=null;
    /**
     * Value 1 hides the banner; any other value, including the default 5, loads an ad.
     */
    int counter_value;
    protected void onResume()
    {
        super.onResume();
    }

    /**
     * Replaces the default Back behaviour: it opens ForceRate, releases the music player if one
     * exists and finishes this screen without calling super.
     */
    public void onBackPressed()
    {
        Intent i=new Intent(this,ForceRate.class);
        startActivity(i);
        if (mplayer != null)
        {
            mplayer.release();
        }
        finish();
    }

    protected void onDestroy()
    {
        super.onDestroy();
    }

    protected void onPause()
    {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Window features such as no-title must be requested before setContentView adds the
        // content, so this order is required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.twinkle_activity);
        SharedPreferences count_store = getSharedPreferences("count_id", MODE_PRIVATE);
        // Read under the same key and default as the splash screen, so both screens agree on
        // whether ads are shown.
        counter_value = count_store.getInt("Twinkle",5);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        SharedPreferences tw_sound = getSharedPreferences("tw", MODE_PRIVATE);
        soundOn=tw_sound.getBoolean("sound",true);
        if(counter_value==1)
        {
            mAdView.setVisibility(View.GONE);
        }else
        {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // One instance shared by the nine glow views in staranimation, so they blink in step.
        animBlink = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        pari_1 = (ImageView) findViewById(R.id.pari_1);
        pari_2 = (ImageView) findViewById(R.id.pari_2);
        pari_3 = (ImageView) findViewById(R.id.pari_3);
        pari_4 = (ImageView) findViewById(R.id.pari_4);
        pari_5 = (ImageView) findViewById(R.id.pari_5);
        pari_6 = (ImageView) findViewById(R.id.pari_6);
        moon = (ImageView) findViewById(R.id.moon_1);
        star_glow1 = (ImageView) findViewById(R.id.glow_2);
        star_glow2 = (ImageView) findViewById(R.id.glow_4);
        star_glow3 = (ImageView) findViewById(R.id.glow_6);
        star_glow4 = (ImageView) findViewById(R.id.glow_8);
        star_glow5 = (ImageView) findViewById(R.id.glow_10);
        star_glow6 = (ImageView) findViewById(R.id.glow_12);
        star_glow7 = (ImageView) findViewById(R.id.glow_14);
        star_glow8 = (ImageView) findViewById(R.id.glow_16);
        star_glow9 = (ImageView) findViewById(R.id.glow_18);
        star_glow10 = (ImageView) findViewById(R.id.glow_20);
        lightglow1 = (ImageView) findViewById(R.id.lightglow_1);
        smile = (ImageView) findViewById(R.id.smile_1);
        music1 = (ImageView) findViewById(R.id.music_1);
        music3 = (ImageView) findViewById(R.id.music_3);
        music4 = (ImageView) findViewById(R.id.music_4);
        music5 = (ImageView) findViewById(R.id.music_5);
        music6 = (ImageView) findViewById(R.id.music_6);
        magic_star = (ImageView) findViewById(R.id.magicstar_1);
        star1 = (ImageView) findViewById(R.id.star1);
        star2 = (ImageView) findViewById(R.id.star2);
        star3 = (ImageView) findViewById(R.id.star3);
        star4 = (ImageView) findViewById(R.id.star4);
        star5 = (ImageView) findViewById(R.id.star5);
        star6 = (ImageView) findViewById(R.id.star6);
        // The cast assumes R.drawable.star is an animation-list drawable and throws
        // ClassCastException otherwise; start() is posted to the view's queue so it runs after the
        // view is attached, the same pattern used for star2 to star6.
        star1.setBackgroundResource(R.drawable.star);
        final AnimationDrawable staranim1 = (AnimationDrawable) star1.getBackground();
        star1.post(new Runnable()
        {
            public void run()
            {
                staranim1.start();
            }
        });
        star2.setBackgroundResource(R.drawable.star);
        final AnimationDrawable staranim2 = (AnimationDrawable) star2.getBackground();
        star2.post(new Runnable()
        {
            public void run()
            {
                staranim2.start();
            }
        });
        star3.setBackgroundResource(R.drawable.star);
        final AnimationDrawable staranim3 = (AnimationDrawable) star3.getBackground();
        star3.post(new Runnable()
        {
            public void run()
            {
                staranim3.start();
            }
        });
        star4.setBackgroundResource(R.drawable.star);
        final AnimationDrawable staranim4 = (AnimationDrawable) star4.getBackground();
        star4.post(new Runnable()
        {
            public void run()
            {
                staranim4.start();
            }
        });
        star5.setBackgroundResource(R.drawable.star);
        final AnimationDrawable staranim5 = (AnimationDrawable) star5
                .getBackground();
        star5.post(new Runnable()
        {
            public void run()
            {
                staranim5.start();
            }
        });
        star6.setBackgroundResource(R.drawable.star);
        final AnimationDrawable staranim6 = (AnimationDrawable) star6.getBackground();
        star6.post(new Runnable()
        {
            public void run()
            {
                staranim6.start();
            }
        });
        // Starts the glow blink as soon as the screen is built, before any tap.
        staranimation();

        // Clicks from these views go to onClick; registering a listener also makes each view
        // clickable.
        lightglow1.setOnClickListener(this);
        pari_1.setOnClickListener(this);
        pari_2.setOnClickListener(this);
        pari_3.setOnClickListener(this);
        pari_4.setOnClickListener(this);
        pari_5.setOnClickListener(this);
        pari_6.setOnClickListener(this);
        moon.setOnClickListener(this);
        smile.setOnClickListener(this);
        music1.setOnClickListener(this);
        magic_star.setOnClickListener(this);
        // star_glow1 to star_glow9 all lead to staranimation in onClick.
        star_glow1.setOnClickListener(this);
        star_glow2.setOnClickListener(this);
        star_glow3.setOnClickListener(this);
        star_glow4.setOnClickListener(this);
        star_glow5.setOnClickListener(this);
        star_glow6.setOnClickListener(this);
        star_glow7.setOnClickListener(this);
        star_glow8.setOnClickListener(this);
        star_glow9.setOnClickListener(this);
        // Only pari_1 is visible at first; the others are shown one at a time as the tap chain in
        // onClick advances.
        pari_2.setVisibility(View.GONE);
        pari_3.setVisibility(View.GONE);
        pari_4.setVisibility(View.GONE);
        pari_5.setVisibility(View.GONE);
        pari_6.setVisibility(View.GONE);
    }

    // star animation
    private void staranimation()
    {
        // Restarting the one shared Animation on all nine views makes any glow tap restart the
        // blink on every glow view, not just the tapped one.
        star_glow1.startAnimation(animBlink);
        star_glow2.startAnimation(animBlink);
        star_glow3.startAnimation(animBlink);
        star_glow4.startAnimation(animBlink);
        star_glow5.startAnimation(animBlink);
        star_glow6.startAnimation(animBlink);
        star_glow7.startAnimation(animBlink);
        star_glow8.startAnimation(animBlink);
        star_glow9.startAnimation(animBlink);
    }

    /**
     * Reloads the fade and blink animations and then dispatches on the tapped view's id; ids
     * without a case do nothing.
     */
    @Override
    public void onClick(View v)
    {
        animFadein = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_in);
        animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fade_out);
        animBlink1 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink1);
        switch (v.getId())
        {
            // moon

            case R.id.moon_1:
                // The rotation itself is defined in R.anim.moon_click and plays once per tap.
                Animation animationRotateCenter = AnimationUtils.loadAnimation(this, R.anim.moon_click);
                moon.startAnimation(animationRotateCenter);

                break;
            //starglow
            case R.id.glow_18:
                // Each of the nine glow ids behaves the same way, restarting the blink on all glow
                // views.
                staranimation();
                break;
            case R.id.glow_16:
                staranimation();
                break;
            case R.id.glow_14:
                staranimation();
                break;
            case R.id.glow_12:
                staranimation();
                break;
            case R.id.glow_10:
                staranimation();
                break;
            case R.id.glow_8:
                staranimation();
                break;
            case R.id.glow_6:
                staranimation();
                break;
            case R.id.glow_4:
                staranimation();
                break;
            case R.id.glow_2:
                staranimation();
                break;
            // smile
            case R.id.smile_1:
                // Uses the freshly loaded blink1, so a repeated tap restarts the blink from its
                // beginning.
                smile.startAnimation(animBlink1);
                break;
            // music
            case R.id.music_1:
                // Four notes each rise 500 px over 10 s, staggered by start offsets of 0, 500, 800
                // and 1000 ms, so music6 starts 1 s after music3; another tap restarts all four
                // from their layout positions.
                music3.setImageResource(R.drawable.music_1);
                TranslateAnimation movebub1 = new TranslateAnimation(0, 0, 0, -500);
                movebub1.setDuration(10000);

                // Without fill-after the note would jump back to its layout position when the 10 s
                // rise ends.
                movebub1.setFillAfter(true);

                music3.startAnimation(movebub1);

                TranslateAnimation movebub2 = new TranslateAnimation(0, 0, 0, -500);
                music4.setImageResource(R.drawable.music_2);
                movebub2.setDuration(10000);
                movebub2.setStartOffset(500);
                movebub2.setFillAfter(true);

                music4.startAnimation(movebub2);

                TranslateAnimation movebub3 = new TranslateAnimation(0, 0, 0, -500);
                music5.setImageResource(R.drawable.music_3);
                movebub3.setDuration(10000);
                movebub3.setStartOffset(800);
                movebub3.setFillAfter(true);

                music5.startAnimation(movebub3);

                TranslateAnimation movebub4 = new TranslateAnimation(0, 0, 0, -500);
                music6.setImageResource(R.drawable.music_4);
                movebub4.setDuration(10000);
                movebub4.setStartOffset(1000);
                movebub4.setFillAfter(true);

                music6.startAnimation(movebub4);

                break;
            // drop_light
            case R.id.lightglow_1:
                lightglow1.startAnimation(animBlink1);
                break;
            // pari_1
            case R.id.pari_1:
                // pari_1 is hidden at once while its fade-out plays; when the fade-out ends,
                // pari_2 is shown with the fade-in and the fade-in listener clears it afterwards.
                pari_2.setClickable(true);
                pari_1.setVisibility(View.INVISIBLE);
                // setAnimation only attaches the animation, which starts on the view's next draw;
                // startAnimation would start it at once.
                pari_1.setAnimation(animFadeOut);

                animFadeOut.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        pari_1.clearAnimation();
                        // The end listener reads the animFadein field at the moment it runs, so it
                        // uses whatever instance the latest tap loaded.
                        animFadein.cancel();
                        pari_2.setVisibility(View.VISIBLE);
                        pari_2.setAnimation(animFadein);
                    }
                });
                animFadein.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        animFadein.cancel();
                        pari_2.clearAnimation();


                    }
                });
                break;
            // pari_3
            case R.id.pari_3:
                // Clickability passes along the chain: the tapped image is disabled and the next
                // one enabled, so pari_3 cannot be tapped again while it slides.
                pari_3.setClickable(false);
                pari_4.setClickable(true);
                // pari_3 slides 230 px right and 70 px up over 4 s; without fill-after it would
                // snap back, so the end listener hides it before clearing the animation.
                TranslateAnimation pari3anim = new TranslateAnimation(0, 230, 0, -70);
                pari3anim.setDuration(4000);
                pari_3.startAnimation(pari3anim);
                // Setting the listener after startAnimation still works because the animation only
                // runs on later frames.
                pari3anim.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        pari_3.setVisibility(View.INVISIBLE);
                        pari3anim.cancel();
                        pari_3.clearAnimation();
                        pari_4.setVisibility(View.VISIBLE);
                        // pari_4 fades in at its own layout position once pari_3 has finished
                        // sliding.
                        pari_4.setAnimation(animFadein);
                    }
                });
                animFadein.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        animFadein.cancel();
                        pari_4.clearAnimation();
                    }
                });

                break;
            // pari_4
            case R.id.pari_4:
                // Uses the same fade-out then fade-in hand-off as pari_1 and pari_2, moving on to
                // pari_5.
                pari_4.setClickable(false);
                pari_5.setClickable(true);
                pari_4.setVisibility(View.INVISIBLE);
                pari_4.setAnimation(animFadeOut);
                animFadeOut.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        pari_4.clearAnimation();
                        animFadeOut.cancel();

                        pari_5.setVisibility(View.VISIBLE);
                        pari_5.setAnimation(animFadein);
                    }
                });
                animFadein.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        animFadein.cancel();
                        pari_5.clearAnimation();
                    }
                });

                break;
            // pari_5
            case R.id.pari_5:
                pari_5.setClickable(false);
                pari_6.setClickable(true);
                // pari_5 slides 300 px right and 70 px down over 4 s before pari_6 fades in.
                TranslateAnimation pari5anim = new TranslateAnimation(0, 300, 0, 70);
                pari5anim.setDuration(4000);
                pari_5.startAnimation(pari5anim);
                pari5anim.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        pari_5.clearAnimation();
                        pari5anim.cancel();
                        pari_5.setVisibility(View.INVISIBLE);
                        pari_6.setVisibility(View.VISIBLE);
                        pari_6.setAnimation(animFadein);
                    }
                });
                animFadein.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        animFadein.cancel();
                        pari_6.clearAnimation();
                    }
                });

                break;
            // pari_6
            case R.id.pari_6:
                pari_6.setClickable(false);
                pari_1.setClickable(true);
                // pari_6 slides 650 px left and 80 px down over 8 s, the longest step, and then
                // hands back to pari_1, which is made clickable again so the chain can loop.
                TranslateAnimation pari6anim = new TranslateAnimation(0, -650, 0, 80);
                pari6anim.setDuration(8000);
                pari_6.startAnimation(pari6anim);
                pari6anim.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        pari_6.setVisibility(View.INVISIBLE);
                        pari_6.clearAnimation();
                        pari6anim.cancel();
                        pari_1.setVisibility(View.VISIBLE);
                        // Showing pari_1 again closes the loop, so the six images can be cycled
                        // through indefinitely.
                        pari_1.setAnimation(animFadein);


                    }
                });
                animFadein.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        animFadein.cancel();
                        pari_1.clearAnimation();
                    }
                });
                break;

            // pari_2
            case R.id.pari_2:
                // Enables pari_3 before fading out pari_2, so the next image can be tapped as soon
                // as it appears.
                pari_3.setClickable(true);
                pari_2.setClickable(false);
                pari_2.setVisibility(View.INVISIBLE);
                pari_2.setAnimation(animFadeOut);
                animFadeOut.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        pari_2.clearAnimation();
                        animFadeOut.cancel();
                        pari_3.setVisibility(View.VISIBLE);
                        pari_3.setAnimation(animFadein);
                    }
                });
                animFadein.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        animFadein.cancel();
                        pari_3.clearAnimation();

                    }
                });

                break;
            // magicstar
            case R.id.magicstar_1:
                // One full turn over 4 s around the point 50 px right and 50 px down from the
                // star's top-left corner, given as absolute pixels.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360, 50, 50);
                rotateAnimation.setDuration(4000);
                magic_star.startAnimation(rotateAnimation);
                rotateAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    public void onAnimationStart(Animation animation)
                    {
                    }

                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    public void onAnimationEnd(Animation animation)
                    {
                        // GONE removes the star from layout and clicks, so this case can run only
                        // once while the screen is open.
                        magic_star.setVisibility(View.GONE);
                        // One translate drops all nine glow views 700 px over 7 s; startAnimation
                        // replaces their blink, and without fill-after they return to place when
                        // it ends.
                        translateAnimation = new TranslateAnimation(0, 0, 0, 700);
                        translateAnimation.setDuration(7000);

                        star_glow1.startAnimation(translateAnimation);
                        star_glow3.startAnimation(translateAnimation);
                        star_glow5.startAnimation(translateAnimation);
                        star_glow7.startAnimation(translateAnimation);
                        star_glow9.startAnimation(translateAnimation);
                        star_glow2.startAnimation(translateAnimation);
                        star_glow4.startAnimation(translateAnimation);
                        star_glow6.startAnimation(translateAnimation);
                        star_glow8.startAnimation(translateAnimation);


                    }
                });
                break;


        }


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        // Each focus gain with sound on creates a new looping player from R.raw.twinkle; losing
        // focus releases it.
        if (hasFocus)
        {
            // The window has gained focus - start the background music
            if(soundOn)
            {
                mplayer = MediaPlayer.create(this, R.raw.twinkle);
                mplayer.start();
                // Looping is switched on just after start, so the rhyme repeats until the player
                // is released.
                mplayer.setLooping(true);

            }
        } else
        {
            // The null check covers focus loss when sound is off and no player was ever created.
            if (mplayer != null)
            {
                mplayer.release();
            }
        }
    }
}
