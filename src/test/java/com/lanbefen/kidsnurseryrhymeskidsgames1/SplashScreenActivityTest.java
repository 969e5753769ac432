/*
 * Tests the launch screen. It must be the manifest's launcher and request the mandatory start ad
 * (code 1). It plays its sound once focused and opens the home menu after about three seconds.
 * Only a result with showAt "start" finishes it, and once purchased it skips the ad, while Back
 * stops and releases the player. addSound is the shared helper the other screen tests use to make
 * raw tracks playable.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import mobi.vserv.android.appwrapper.VservAdManager;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    /**
     * The URI must match the data source the activity's player is given, or Robolectric's player
     * has no info for it. MediaInfo gives a 60000 ms duration and no preparation delay.
     */
    static void addSound(int raw) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + RuntimeEnvironment.getApplication().getPackageName() + "/" + raw),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @Test
    public void launchShowsStartAdPlaysSoundAndOpensHomeAfterThreeSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent must name the splash.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());
        addSound(R.raw.splash);
        ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class, launch).setup();
        SplashScreenActivity splash = controller.get();

        IntentForResult ad = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(1, ad.requestCode);
        assertEquals(VservAdManager.class.getName(), ad.intent.getComponent().getClassName());
        assertEquals("start", ad.intent.getStringExtra("showAt"));
        assertEquals("true", ad.intent.getStringExtra("viewMandatory"));

        // Focus is given only after the ad request is checked; the sound is expected to play once
        // focus arrives.
        controller.windowFocusChanged(true);
        // The player is read by reflection because the field is not visible to the test.
        MediaPlayer sound = ReflectionHelpers.getField(splash, "objMediaPlayer");
        assertTrue(sound.isPlaying());

        // This waits in real time, 500 ms past the three seconds, since the main looper is not
        // advanced in this test.
        Thread.sleep(3500);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The splash is paused before the home screen is brought up, as in a real handoff.
        controller.pause();
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // isShown shows the home menu laid out its pictures visibly from the splash's intent.
        assertTrue(menu.findViewById(R.id.imageView1).isShown());
    }

    @Test
    public void onlyTheMandatoryStartAdResultFinishesTheSplash() {
        // create() alone makes the start-ad request, so the request is issued in onCreate.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().get();
        Intent adIntent = shadowOf(splash).getNextStartedActivityForResult().intent;

        // A cancelled result must leave the splash running.
        shadowOf(splash).receiveResult(adIntent, Activity.RESULT_CANCELED, null);
        assertFalse(splash.isFinishing());
        Bundle extras = new Bundle();
        extras.putString("showAt", "end");
        extras.putString("viewMandatory", "true");
        // Code 100 with showAt "end" is still ignored; the very same result with showAt "start" is
        // what finishes the splash.
        shadowOf(splash).receiveResult(adIntent, 100, new Intent().putExtras(extras));
        assertFalse(splash.isFinishing());
        extras.putString("showAt", "start");
        shadowOf(splash).receiveResult(adIntent, 100, new Intent().putExtras(extras));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void purchasedSplashOpensNoAdAndBackStopsTheSound() {
        // The purchase marker is set before the splash is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("count_id", Context.MODE_PRIVATE)
                .edit().putInt("Twinkle", 1).commit();
        addSound(R.raw.splash);
        ActivityController<SplashScreenActivity> controller =
                Robolectric.buildActivity(SplashScreenActivity.class).setup().windowFocusChanged(true);
        SplashScreenActivity splash = controller.get();
        // Nothing was started: no start ad, and no home screen yet because no time has passed.
        assertNull(shadowOf(splash).getNextStartedActivity());

        MediaPlayer sound = ReflectionHelpers.getField(splash, "objMediaPlayer");
        // Back must stop playback, release the player and null the field before finishing.
        splash.onBackPressed();
        assertFalse(sound.isPlaying());
        assertNull(ReflectionHelpers.getField(splash, "objMediaPlayer"));
        assertTrue(splash.isFinishing());
        controller.pause();
    }
}
