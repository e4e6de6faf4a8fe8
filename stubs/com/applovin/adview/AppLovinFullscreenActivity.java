// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk 11.4.2), not served here: the screen its full-screen ads show in.
package com.applovin.adview;

import android.app.Activity;

public class AppLovinFullscreenActivity extends Activity {
}
