/*
 * Home screen of the app: it opens the Cobbler, Twinkle and info screens, finishing itself each
 * time, and runs the ad-removal purchase. The purchase is started through navigate(), and its
 * result arrives in onActivityResult under Navigator.REQUEST_PASSPORT_PURCHASE. A success writes 1
 * to "Twinkle" in the "count_id" preferences, the flag CobblerActivity reads to hide its banner.
 * Back leaves the app and, while the flag holds its default 5, starts a full-screen VservAdManager
 * ad.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.lanbefen.kidsnurseryrhymeskidsgames1.ui.Navigator;
import com.lanbefen.kidsnurseryrhymeskidsgames1.ui.base.BlundellActivity;
import com.lanbefen.kidsnurseryrhymeskidsgames1.ui.xml.MainMenu;
import com.lanbefen.kidsnurseryrhymeskidsgames1.util.Log;

import mobi.vserv.android.appwrapper.VservAdManager;

//This is the Home screen of the application
public class MainActivity extends BlundellActivity implements
MainMenu,OnClickListener {
	ImageView i1,i2,info;
	Button remove_ad;
	int counter_value;
TwinkleActivity ta;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//full screen when app begins
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_menu_screen);
		//shared preferances for purchase option
		SharedPreferences settings = getSharedPreferences("count_id", Context.MODE_PRIVATE);
		// The flag is read once per creation, so a purchase made later on this screen only changes
		// behaviour after the activity is created again.
		counter_value = settings.getInt("Twinkle", 5);
		
		i1=(ImageView)findViewById(R.id.imageView1);
		i2=(ImageView)findViewById(R.id.imageView2);
		info=(ImageView)findViewById(R.id.info);
		remove_ad=(Button)findViewById(R.id.remove_ad);
		// The remove-ad button starts hidden, and nothing in this class makes it visible again.
		remove_ad.setVisibility(View.GONE);
		i1.setOnClickListener(this);
		i2.setOnClickListener(this);
		info.setOnClickListener(this);
		if(counter_value==1)
		{
			remove_ad.setVisibility(View.GONE);
			
		}
	}
	//buy to remove ad option
	@Override
	public void onPurchaseItemClick(View v) {
		navigate().toPurchasePassportActivityForResult();
	}
	//check the result of the purchase
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results for other request codes, such as the ad started with code 2 in onBackPressed,
		// are ignored.
		if (requestCode != Navigator.REQUEST_PASSPORT_PURCHASE) {
			return;
		}

		if (RESULT_OK == resultCode) {
			dealWithSuccessfulPurchase();
		} else {
			dealWithFailedPurchase();
		}
	}

	private void dealWithSuccessfulPurchase() {
		Log.d("Passport purchased");

		popToast("Application purchased");
		
		// 1 is the purchased marker; CobblerActivity compares the stored "Twinkle" value against
		// it.
		int counter = 1;
		remove_ad.setVisibility(View.GONE);
		
		//Shared Preferences for storing the purchase
		SharedPreferences sc = getSharedPreferences("count_id", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor1 = sc.edit();
		
		editor1.putInt("Twinkle", counter);
			
		// commit writes synchronously, so the flag is saved before any screen that reads it is
		// opened.
		editor1.commit();
		
	}

	private void dealWithFailedPurchase() {
		Log.d("Passport purchase failed");
		popToast("Failed to purchase application");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		
			case R.id.info: Intent i3=new Intent(MainActivity.this,InfoActivity.class);
							startActivity(i3);
							MainActivity.this.finish();
							break;
		// Each destination starts before this screen finishes, so the menu is not kept on the back
		// stack; InfoActivity and ForceRate reopen it themselves.
		case R.id.imageView2: Intent i2=new Intent(MainActivity.this,TwinkleActivity.class);
					startActivity(i2);
					MainActivity.this.finish();
					break;
		case R.id.imageView1:
					 Intent i1= new Intent(MainActivity.this,CobblerActivity.class);
					startActivity(i1);
					MainActivity.this.finish();
					break;
		default:
			break;
		}
	}
    //exiting the application by clicking on back button
	@SuppressLint("NewApi")
	@Override
	public void onBackPressed() {
		// super finishes the activity first; the ad activity is then started from the finishing
		// screen.
		super.onBackPressed();
		// 5 is the value read when nothing has been stored, as before any purchase, so the exit ad
		// appears only in that state.
		if(counter_value==5)
		{
			Intent vservAdManager = new Intent(getApplication(),VservAdManager.class);
			
			// Creating a bundle object.
			Bundle vservConfigBundle = new Bundle();
			
			// Showing the ad at the end.
			vservConfigBundle.putString("showAt", "end");
			
			// Setting the desired zone id from which the ad is expected.
			vservConfigBundle.putString("zoneId", "YOUR_ZONE_ID");
			
			// Setting the view mandatory flag to true,
			// which does not allows app user
			// to close the ad without viewing it.
			vservConfigBundle.putString("viewMandatory", "true");
			
			vservAdManager.putExtras(vservConfigBundle);
			
			startActivityForResult(vservAdManager, 2);

		}
		}
	
}
