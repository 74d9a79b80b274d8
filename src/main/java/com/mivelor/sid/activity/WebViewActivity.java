package com.mivelor.sid.activity;

import android.app.Activity;
import android.content.Intent;

import com.mivelor.sid.base.BaseWebViewActivity;

/**
 * A page opened from the news tab: the app's web page screen with the title, the address and the
 * source ("source_news") of the link.
 */
public class WebViewActivity extends BaseWebViewActivity {

    public static void launch(Activity activity, String title, String url, String source) {
        activity.startActivity(new Intent(activity, WebViewActivity.class)
                .putExtra(EXTRA_TYPE, title)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_REF, source));
    }
}
