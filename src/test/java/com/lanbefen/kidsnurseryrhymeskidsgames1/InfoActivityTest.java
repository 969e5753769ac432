/*
 * Checks that InfoActivity shows the about and privacy text and that a Back key press opens
 * MainActivity and finishes it.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    @Test
    public void showsAboutAndPrivacyTextAndBackOpensTheMenu() {
        InfoActivity info = Robolectric.setupActivity(InfoActivity.class);
        String text = ((TextView) info.findViewById(R.id.textview)).getText().toString();
        assertTrue(text.startsWith("We are a Mobile Application Developer"));
        assertTrue(text.contains("Privacy Policy"));

        // Only a key-down event is sent, so the screen must react to the press itself, not to the
        // key release.
        info.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
    }
}
