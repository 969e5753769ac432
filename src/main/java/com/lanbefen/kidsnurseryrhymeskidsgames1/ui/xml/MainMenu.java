/*
 * Declares the handler the home layout names; implementers need this exact public signature taking
 * a View.
 */
package com.lanbefen.kidsnurseryrhymeskidsgames1.ui.xml;

import android.view.View;

//Click handlers that the home screen layout names with android:onClick
public interface MainMenu {
	void onPurchaseItemClick(View v);
}
