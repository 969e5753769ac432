/*
 * Closing screen with two social links and an exit. Both social images start WebPage with the link
 * in the "openUrl" extra; exit returns to MainActivity and finishes this screen.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

//This is the very last screen of the application 
public class ForceRate extends Activity  implements OnClickListener
{
	ImageView fb,twitter,exit;
	private Intent intent = null;
	private Intent intentApp = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.force);
         fb=(ImageView)findViewById(R.id.facebooklike);
         twitter=(ImageView)findViewById(R.id.twitter);
         exit=(ImageView)findViewById(R.id.exit);
         fb.setOnClickListener(this);
         twitter.setOnClickListener(this);
         exit.setOnClickListener(this);
         // One Intent is reused for both links; putExtra overwrites "openUrl" on each tap, so the
         // link sent is always the one just tapped.
         intent = new Intent(this, WebPage.class);
         intentApp = new Intent(Intent.ACTION_VIEW);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.facebooklike: 
			intent.putExtra("openUrl", "http://www.facebook.com/example.studio");
		             startActivity(intent);
			break;
		case R.id.twitter:
		intent.putExtra("openUrl", "http://www.twitter.com/example_studio");
        startActivity(intent);
		break;
		// Exit goes back to the home screen instead of closing the app, and finishes this screen
		// so it is not left on the back stack.
		case R.id.exit: Intent i=new Intent(ForceRate.this,MainActivity.class);
		startActivity(i);
		ForceRate.this.finish();
		  break;
		}

	}
}
