package com.mivelor.sid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dorrito.sdwifi.R;
import com.google.android.material.tabs.TabLayout;
import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.clean.CleanActivity;
import com.mivelor.sid.event.TabEvent;
import com.mivelor.sid.main.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensSplashThenMainWithItsTabs() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        assertEquals(app, App.getContext());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertNotNull(splash.findViewById(R.id.splash_container));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.main_container));
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertEquals(4, tabs.getTabCount());
        assertEquals(0, tabs.getSelectedTabPosition());
    }

    @Test
    public void notificationExtraOpensItsToolOverTheMainScreen() {
        Intent fromNotification = new Intent().putExtra(SplashActivity.EXTRA_FROM,
                "permanent_notification_junk_files");
        Robolectric.buildActivity(SplashActivity.class, fromNotification).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent tool = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CleanActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals("permanent_notification_junk_files", tool.getStringExtra(SplashActivity.EXTRA_FROM));
    }

    @Test
    public void stickyTabEventSelectsItsTab() {
        TabEvent event = new TabEvent();
        event.tab = MainActivity.TAB_NEWS;
        EventBus.getDefault().postSticky(event);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tab);
        assertEquals(MainActivity.TAB_NEWS, tabs.getSelectedTabPosition());
        assertNull(EventBus.getDefault().getStickyEvent(TabEvent.class));
    }
}
