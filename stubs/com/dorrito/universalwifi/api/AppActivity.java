package com.dorrito.universalwifi.api;

import android.app.Activity;

/**
 * Stand-in for the BD (Baidu Mobads, repackaged) SDK, not served: the SDK's landing-page activity.
 * Empty; its presence is what AdLoadManager checks for BD.
 */
public class AppActivity extends Activity {
}
