/*
 * Makes the remove-ads purchase in onCreate, with no UI, and finishes at once. The caller's
 * onActivityResult therefore gets RESULT_OK or RESULT_CANCELED straight away.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1.ui;

import android.app.Activity;
import android.os.Bundle;

import com.android.vending.billing.BillingService;

//Buys the remove-ads item and hands the answer back: RESULT_OK when paid
public class PurchasePassportActivity extends Activity {
	static final String REMOVE_ADS_ITEM = "remove_ads";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean paid = BillingService.purchase(REMOVE_ADS_ITEM);
		// The result is set before finish so that it reaches the caller.
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
