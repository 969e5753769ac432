/*
 * Drives TwinkleActivity under Robolectric. Focus starts a looping song, and idling the main
 * looper starts the star animation. Taps change and animate views, while a five-second idle runs
 * their delayed steps. Back opens the end screen, and a stored purchase hides the banner.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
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
public class TwinkleActivityTest {

    @Test
    public void musicLoopsTapsAnimateAndBackOpensTheEndScreen() {
        SplashScreenActivityTest.addSound(R.raw.twinkle);
        ActivityController<TwinkleActivity> controller =
                Robolectric.buildActivity(TwinkleActivity.class).setup().windowFocusChanged(true);
        TwinkleActivity twinkle = controller.get();
        assertTrue(twinkle.mplayer.isPlaying());
        assertTrue(twinkle.mplayer.isLooping());
        // The stub AdView paints a background only in loadAd, so a non-null background shows the
        // banner was loaded.
        assertNotNull(twinkle.findViewById(R.id.adView).getBackground());
        // The star animation starts only once the posted tasks run, so the looper is idled before
        // it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((AnimationDrawable) twinkle.star6.getBackground()).isRunning());

        // All four taps come before any check, so each effect must survive the taps that follow
        // it.
        twinkle.pari_1.performClick();
        twinkle.moon.performClick();
        twinkle.music1.performClick();
        twinkle.magic_star.performClick();
        assertEquals(View.INVISIBLE, twinkle.pari_1.getVisibility());
        assertNotNull(twinkle.moon.getAnimation());
        assertNotNull(twinkle.music3.getDrawable());
        // Five seconds of looper time run the delayed steps: pari_2 appears and magic_star goes
        // away.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, twinkle.pari_2.getVisibility());
        assertEquals(View.GONE, twinkle.magic_star.getVisibility());

        twinkle.onBackPressed();
        assertEquals(ForceRate.class.getName(),
                shadowOf(twinkle).getNextStartedActivity().getComponent().getClassName());
        assertTrue(twinkle.isFinishing());
    }

    @Test
    public void purchasedHidesTheBanner() {
        // With the purchase marker stored before creation, the banner view is set to GONE instead
        // of loaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("count_id", Context.MODE_PRIVATE)
                .edit().putInt("Twinkle", 1).commit();
        TwinkleActivity twinkle = Robolectric.setupActivity(TwinkleActivity.class);
        assertEquals(View.GONE, twinkle.findViewById(R.id.adView).getVisibility());
    }
}
