/*
 * Binds to one activity and starts the app's screens from it. The purchase screen is started for a
 * result, so the bound activity's onActivityResult must check the request code before reading it.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1.ui;

import android.app.Activity;
import android.content.Intent;

//Opens the app's screens from the given activity
public class Navigator {
	/**
	 * MainActivityTest expects exactly 2012 and shows that results with any other code are
	 * ignored.
	 */
	public static final int REQUEST_PASSPORT_PURCHASE = 2012;
	private final Activity activity;

	public Navigator(Activity activity) {
		this.activity = activity;
	}

	public void toPurchasePassportActivityForResult() {
		Intent intent = new Intent(activity, PurchasePassportActivity.class);
		activity.startActivityForResult(intent, REQUEST_PASSPORT_PURCHASE);
	}
}
