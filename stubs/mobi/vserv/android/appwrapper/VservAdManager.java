/*
 * Stand-in for the Vserv full-screen ad screen, which no registry here serves. It shows no ad and
 * finishes at once with no result, so the screen that started it goes on.
 */
package mobi.vserv.android.appwrapper;

import android.app.Activity;
import android.os.Bundle;

public class VservAdManager extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
