/*
 * Shows a landscape logo screen with a splash sound, then opens MainActivity after a timer and
 * finishes itself. When the "Twinkle" value in the "count_id" preferences is 5, which is also the
 * default when the key is absent, onCreate first opens the ad manager activity for a result.
 * onActivityResult closes the splash when that screen reports a mandatory start ad. The timer is
 * created in onResume and cancelled in onPause, so leaving early stops the switch and coming back
 * restarts the full wait. The sound follows window focus.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

import mobi.vserv.android.appwrapper.VservAdManager;

public class SplashScreenActivity extends Activity
{
    // duration for the splash
    private int secondsDelayed = 1;
    /**
     * Assigned only in onResume; onPause cancels it without a null check, which relies on onResume
     * always running before onPause.
     */
    private Timer objTimer = null;
    private MediaPlayer objMediaPlayer = null;
    boolean soundOn;
    int counter_value;
    public void onCreate(Bundle savedInstanceState)
    {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.logo);

        SharedPreferences count_store = getSharedPreferences("count_id", MODE_PRIVATE);
        // Defaults to 5 when the key was never written, so a fresh install takes the ad branch
        // below.
        counter_value = count_store.getInt("Twinkle",5);
        if(counter_value==5)
        {
            Intent vservadintent = new Intent(getApplication(), VservAdManager.class);
            Bundle vservAdBundle = new Bundle();
            vservAdBundle.putString("showAt", "start");
            vservAdBundle.putString("zoneId", "VSERV_ZONE_ID");
            vservAdBundle.putString("viewMandatory", "true");
            vservadintent.putExtras(vservAdBundle);
            // onActivityResult does not check this request code 1, only the result code and the
            // extras.
            startActivityForResult(vservadintent, 1);
        }
    }

    public void onBackPressed()
    {
        super.onBackPressed();
        stopMediaPlayer();
        finish();
    }

    protected void onPause()
    {
        objTimer.cancel();
        super.onPause();
    }

    protected void onResume()
    {
        super.onResume();

        objTimer = new Timer();
        // The delay is secondsDelayed * 3000 ms, so with 1 the switch happens 3 seconds after each
        // resume; run() executes on the timer's own thread.
        objTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                Intent i = new Intent();
                i.setClass(SplashScreenActivity.this, MainActivity.class);
                startActivity(i);
                // Finish the splash activity so it can't be returned to
                finish();
            }
        }, secondsDelayed * 3000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus)
        {
            // The window has gained focus - release an earlier player, then start the splash sound
            if (objMediaPlayer != null)
            {
                objMediaPlayer.release();
            }
            // A new player is created on every focus gain, so the sound replays from the start
            // each time the window regains focus.
            objMediaPlayer = MediaPlayer.create(this, R.raw.splash);
            objMediaPlayer.start();
        } else
        {
            stopMediaPlayer();
        }
    }

    public void stopMediaPlayer()
    {
        if (objMediaPlayer != null)
        {
            // Only a player that is still playing is stopped, released and cleared; one whose
            // sound has already ended keeps its reference.
            if (objMediaPlayer.isPlaying())
            {
                objMediaPlayer.stop();
                objMediaPlayer.release();
                objMediaPlayer = null;
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null)
        {
            // 100 is the result code returned by the ad screen
            if (resultCode == 100)
            {
                Bundle broadcastBundle = data.getExtras();
                String showAd = broadcastBundle.getString("showAt");
                String viewMandatory = broadcastBundle.getString("viewMandatory");
                if(showAd.equals("start") && viewMandatory.equals("true"))
                {
                    finish();
                }
            }
        }
    }

}
