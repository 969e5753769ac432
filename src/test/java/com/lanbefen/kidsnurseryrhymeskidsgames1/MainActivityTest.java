/*
 * Tests the home menu. Pictures open their screens, and remove-ads makes a full round trip through
 * PurchasePassportActivity and the billing stub. A paid result stores "Twinkle" = 1 in "count_id",
 * while results for other request codes are ignored. Back starts the end ad unless the purchase is
 * stored.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.vending.billing.BillingService;
import com.lanbefen.kidsnurseryrhymeskidsgames1.ui.PurchasePassportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import mobi.vserv.android.appwrapper.VservAdManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These are the same preferences the app reads; "Twinkle" set to 1 is the purchase marker
     * these tests look for.
     */
    private final SharedPreferences counts = RuntimeEnvironment.getApplication()
            .getSharedPreferences("count_id", Context.MODE_PRIVATE);

    /**
     * The stub's paid flag is static and would otherwise carry a paid answer into later tests.
     */
    @After
    public void billingUnpaid() {
        BillingService.setPaid(false);
    }

    @Test
    public void eachPictureOpensItsScreenAndFinishesTheMenu() {
        int[] pictures = {R.id.imageView1, R.id.imageView2, R.id.info};
        Class<?>[] screens = {CobblerActivity.class, TwinkleActivity.class, InfoActivity.class};
        for (int i = 0; i < pictures.length; i++) {
            // A fresh menu is needed on each pass because every click finishes the menu it was
            // made on.
            MainActivity menu = Robolectric.setupActivity(MainActivity.class);
            menu.findViewById(pictures[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
            assertTrue(menu.isFinishing());
        }
    }

    /**
     * Simulates the purchase round trip: click, capture the request, run the purchase screen, then
     * feed its result back to the menu.
     */
    private void purchase(MainActivity menu) {
        menu.findViewById(R.id.remove_ad).performClick();
        IntentForResult request = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(2012, request.requestCode);
        assertEquals(PurchasePassportActivity.class.getName(), request.intent.getComponent().getClassName());
        // create() is enough because the purchase screen decides and finishes inside onCreate.
        Activity screen = Robolectric.buildActivity(PurchasePassportActivity.class, request.intent).create().get();
        ShadowActivity shadow = shadowOf(screen);
        assertTrue(screen.isFinishing());
        // receiveResult matches the intent to the recorded request and calls the menu's
        // onActivityResult with request code 2012.
        shadowOf(menu).receiveResult(request.intent, shadow.getResultCode(), shadow.getResultIntent());
    }

    @Test
    public void removeAdsStoresThePurchaseOnlyWhenPaid() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        purchase(menu);
        // The stub answers unpaid by default, so the first attempt must toast failure and store
        // nothing.
        assertEquals("Failed to purchase application", ShadowToast.getTextOfLatestToast());
        assertFalse(counts.contains("Twinkle"));

        BillingService.setPaid(true);
        purchase(menu);
        assertEquals("Application purchased", ShadowToast.getTextOfLatestToast());
        // The default of 5 keeps a missing key from passing as 1.
        assertEquals(1, counts.getInt("Twinkle", 5));
    }

    @Test
    public void resultOfAnotherRequestIsIgnored() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        // Code 99 matches no request the menu made, so neither a toast nor a stored value may
        // appear.
        menu.onActivityResult(99, Activity.RESULT_OK, null);
        assertNull(ShadowToast.getLatestToast());
        assertFalse(counts.contains("Twinkle"));
    }

    @Test
    public void leavingTheMenuOpensTheEndAdUnlessPurchased() {
        MainActivity menu = Robolectric.setupActivity(MainActivity.class);
        menu.onBackPressed();
        IntentForResult ad = shadowOf(menu).getNextStartedActivityForResult();
        // The end ad uses request code 2; the start ad in the splash uses 1.
        assertEquals(2, ad.requestCode);
        assertEquals(VservAdManager.class.getName(), ad.intent.getComponent().getClassName());
        assertEquals("end", ad.intent.getStringExtra("showAt"));
        assertTrue(menu.isFinishing());

        // The marker is written before the second menu is built, so that menu sees the purchase.
        counts.edit().putInt("Twinkle", 1).commit();
        MainActivity paidMenu = Robolectric.setupActivity(MainActivity.class);
        paidMenu.onBackPressed();
        // No ad request is made at all once the purchase is stored; the menu still finishes.
        assertNull(shadowOf(paidMenu).getNextStartedActivityForResult());
        assertTrue(paidMenu.isFinishing());
    }
}
