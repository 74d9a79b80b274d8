package com.mivelor.sid.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.google.android.material.tabs.TabLayout;
import com.mivelor.sid.activity.SettingsActivity;
import com.mivelor.sid.activity.WebViewActivity;
import com.mivelor.sid.util.SharePopupWindow2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mine and news tabs as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MineNewsTabTest {

    private static MainActivity startOnTab(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.main_tab)).getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void mineShowsTheDaysSinceInstallTheShareChoicesAndTheSettings() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg)
                .firstInstallTime = System.currentTimeMillis() - 3 * 24 * 3600_000L - 60_000;
        MainActivity activity = startOnTab(MainActivity.TAB_MINE);
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_day)).getText().toString());
        // each row (MineItem) shows its title; the last one has no divider
        assertEquals("分享给好友", ((TextView) activity.findViewById(R.id.mine_share).findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mine_share).findViewById(R.id.viewDivider).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mine_feedback).findViewById(R.id.viewDivider).getVisibility());

        activity.findViewById(R.id.mine_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof SharePopupWindow2);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        activity.findViewById(R.id.mine_setting).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newsLoadsItsPageAndOpensLaterLinksAsPagesOfTheirOwn() {
        MainActivity activity = startOnTab(MainActivity.TAB_NEWS);
        WebView web = (WebView) ((FrameLayout) activity.findViewById(R.id.frame_container)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.baidu.com"));

        // The first page stays in the tab; once it has finished, a link opens a page of its own.
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.baidu.com/news/1"));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.baidu.com/news/1", page.getStringExtra("url"));
        assertEquals("资讯详情", page.getStringExtra("type"));
    }
}
