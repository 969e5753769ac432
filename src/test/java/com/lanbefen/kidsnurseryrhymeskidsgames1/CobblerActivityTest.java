/*
 * Drives CobblerActivity under Robolectric. Setup plus window focus starts the song. Taps change
 * views and start animations, and advancing the paused main looper fires the delayed steps. Song
 * end, Back, or the sound-off path each start the next screen and finish this one.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CobblerActivityTest {

    @Test
    public void tapsAnimateTheFairyBringsTheShoeAndTheSongEndRestarts() {
        // Without this registration Robolectric's MediaPlayer has no info for the cobbler track;
        // addSound gives it a 60000 ms length.
        SplashScreenActivityTest.addSound(R.raw.cobbler);
        ActivityController<CobblerActivity> controller =
                Robolectric.buildActivity(CobblerActivity.class).setup().windowFocusChanged(true);
        CobblerActivity cobbler = controller.get();
        assertTrue(cobbler.mplayer.isPlaying());
        // The stub AdView paints a background only in loadAd, so a non-null background shows the
        // banner was loaded.
        assertNotNull(cobbler.findViewById(R.id.adView).getBackground());

        cobbler.open_box.performClick();
        assertEquals(View.VISIBLE, cobbler.close_box.getVisibility());
        assertEquals(View.INVISIBLE, cobbler.open_box.getVisibility());
        cobbler.cobbler_mainlayout.performClick();
        assertNotNull(cobbler.cobbler_head.getAnimation());

        cobbler.p_1.performClick();
        assertEquals(View.INVISIBLE, cobbler.shoe.getVisibility());
        cobbler.tool_1.performClick();
        // The main looper is paused, so the shoe's delayed reappearance runs only when looper time
        // is advanced here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, cobbler.shoe.getVisibility());

        // This passes the 60000 ms song length, so playback completes and the activity starts
        // itself again and finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(CobblerActivity.class.getName(),
                shadowOf(cobbler).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cobbler.isFinishing());
    }

    @Test
    public void backOpensTheEndScreen() {
        SplashScreenActivityTest.addSound(R.raw.cobbler);
        CobblerActivity cobbler = Robolectric.buildActivity(CobblerActivity.class).setup()
                .windowFocusChanged(true).get();
        cobbler.onBackPressed();
        assertEquals(ForceRate.class.getName(),
                shadowOf(cobbler).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cobbler.isFinishing());
    }

    @Test
    public void withSoundOffLosingFocusAndBackDoNotCrash() {
        // Sound is switched off in the "cobbler" preferences before creation, so no addSound is
        // needed for this test.
        RuntimeEnvironment.getApplication().getSharedPreferences("cobbler", Context.MODE_PRIVATE)
                .edit().putBoolean("sound", false).commit();
        CobblerActivity cobbler = Robolectric.buildActivity(CobblerActivity.class).setup()
                .windowFocusChanged(true).windowFocusChanged(false).get();
        cobbler.onBackPressed();
        assertEquals(ForceRate.class.getName(),
                shadowOf(cobbler).getNextStartedActivity().getComponent().getClassName());
    }
}
