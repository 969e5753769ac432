/*
 * Checks the end screen ForceRate. Each social button starts WebPage with its page in "openUrl",
 * and the WebPage built from that intent loads the same URL. Exit opens MainActivity and finishes
 * the end screen.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForceRateTest {

    @Test
    public void socialLinksOpenTheirPageAndExitOpensTheMenu() {
        ForceRate end = Robolectric.setupActivity(ForceRate.class);
        // getNextStartedActivity removes each intent from the queue as it is read, so every
        // click's intent must be read before the next click.
        end.findViewById(R.id.twitter).performClick();
        assertEquals("http://www.twitter.com/example_studio",
                shadowOf(end).getNextStartedActivity().getStringExtra("openUrl"));
        end.findViewById(R.id.facebooklike).performClick();
        Intent link = shadowOf(end).getNextStartedActivity();
        assertEquals(WebPage.class.getName(), link.getComponent().getClassName());

        // WebPage is built from the captured intent, so the extra arrives exactly as ForceRate
        // sent it.
        WebPage page = Robolectric.buildActivity(WebPage.class, link).setup().get();
        // WebPage calls setContentView with the WebView itself, so the WebView is the first child
        // of the content frame.
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals("http://www.facebook.com/example.studio",
                shadowOf((WebView) content.getChildAt(0)).getLastLoadedUrl());

        end.findViewById(R.id.exit).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(end).getNextStartedActivity().getComponent().getClassName());
        assertTrue(end.isFinishing());
    }
}
