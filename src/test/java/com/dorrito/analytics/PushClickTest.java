package com.dorrito.analytics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.clean.CleanActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.UHandler;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A push notification tapped: the click handler App installed (PushHelper) opens the app's tool. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {

    @Test
    public void clickWithAToolsExtraOpensThatToolThroughSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UMessage message = new UMessage(new JSONObject("{\"msg_id\":\"m1\",\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"垃圾太多\",\"text\":\"立即清理\",\"after_open\":\"go_app\"},"
                + "\"extra\":{\"com.dorrito.sdwifi.from\":\"push_offline_clean\"}}"));
        message.clickOrDismiss = true; // the SDK's mark of a tap (false: swiped away)

        UHandler clicks = PushAgent.getInstance(app).getNotificationClickHandler();
        assertEquals("App installed PushHelper's handler", PushHelper.class, clicks.getClass().getEnclosingClass());
        clicks.handleMessage(app, message);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent tool = shadowOf(app).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals("push_offline_clean", tool.getStringExtra(SplashActivity.EXTRA_FROM));
    }
}
