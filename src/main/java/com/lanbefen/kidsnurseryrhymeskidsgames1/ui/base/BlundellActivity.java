/*
 * Gives subclasses a Navigator bound to themselves and a short-toast helper.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1.ui.base;

import android.app.Activity;
import android.widget.Toast;

import com.lanbefen.kidsnurseryrhymeskidsgames1.ui.Navigator;

//Base screen with the app's navigation and toasts
public class BlundellActivity extends Activity {

	/**
	 * A new Navigator is made on each call; it holds only the activity, so no state is lost.
	 */
	protected Navigator navigate() {
		return new Navigator(this);
	}

	protected void popToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}
}
