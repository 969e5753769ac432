/*
 * Sends debug messages to android.util.Log under one tag and drops them when BuildConfig.DEBUG is
 * false.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1.util;

import com.lanbefen.kidsnurseryrhymeskidsgames1.BuildConfig;

// The app's debug log: writes only in debug builds
public final class Log {
	private static final String TAG = "KidsNurseryRhymes";

	public static void d(String message) {
		if (BuildConfig.DEBUG) {
			android.util.Log.d(TAG, message);
		}
	}
}
