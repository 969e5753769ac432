/*
 * Loads the URL from the "openUrl" extra into a WebView that fills the screen, with the screen
 * locked to landscape and kept awake while it shows.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//Shows the page given in the "openUrl" extra
public class WebPage extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WebView web = new WebView(this);
		// A plain WebViewClient keeps link taps inside this WebView instead of handing them to
		// another app.
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		web.loadUrl(getIntent().getStringExtra("openUrl"));
	}
}
