/*
 * Shows a fixed about and privacy text on a landscape screen that is kept awake. The back key
 * leads to MainActivity instead of returning through the back stack, because MainActivity finished
 * itself before opening this one.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

public class InfoActivity extends Activity {
	/**
	 * The text is hard-coded here instead of loaded from string resources, so changing it needs a
	 * code change and it is not translated.
	 */
	String s="We are a Mobile Application Developer and Publishers our strength and breath lies in kids. We develop only for kids games, stories, music, learning methods and many other ways to keep them engaged with fun filled learning experience. We also want to re-deliver rich Indian heritage and culture to new age kids with new age media. For more details please contact us at: http://www.kidsapps.example \n\nPrivacy Policy :We do not collect personally identifiable information about you. In other words, we do not collect information such as your name, address, phone number or email address. We do not knowingly contact or collect personal information from users. If you believe we have inadvertently collected such information, please contact us so we can promptly obtain parental consent or remove the information. We generally do not share personally identifiable information (such as name, address, email or phone) with other companies. Ad companies may use and collect anonymous data about your interests to customize content and advertising here and in other sites and applications. Interest and location data may be linked to your device, but is not linked to your identity.  If you have any questions or concerns about our privacy policies, please contact us:[apps@kidsapps.example] Analytics companies may access anonymous data (such as your IP address or device ID) to help us understand how our services are used. They use this data solely on our behalf. They do not share it except in aggregate form; no data is shared as to any individual user. We take reasonable steps to secure your personally identifiable information against unauthorized access or disclosure. However, no security or encryption method can be guaranteed to protect information from hackers or human error.  Information we collect may be stored or processed on computers located in any country where we do business. This privacy policy was last updated on [24-08-2012]. Our privacy policy may change from time to time. If we make any material changes to our policies, we will place a prominent notice on our website or application. If the change materially affects registered users, we will send a notice to you by email, push notification or text.";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		setContentView(R.layout.info);
		TextView tv=(TextView) findViewById(R.id.textview);
		// The info layout must contain a view with the textview id; otherwise findViewById returns
		// null and setText throws.
		tv.setText(s);

	}


	@Override
	protected void onDestroy() {
		this.finish();
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// MainActivity finished itself when it opened this screen, so it is restarted here on
		// purpose; without this step, back would leave the app.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent i = new Intent();
			i.setClass(InfoActivity.this, MainActivity.class);
			startActivity(i);
			InfoActivity.this.finish();
		}
		// Handled like back, but without reopening MainActivity.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
			
		}
		// Default handling still runs for every key, including back after the custom navigation
		// above.
		return super.onKeyDown(keyCode, event);
	}
}
