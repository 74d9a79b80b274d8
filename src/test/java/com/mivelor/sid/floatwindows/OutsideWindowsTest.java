package com.mivelor.sid.floatwindows;

import static com.mivelor.sid.Flows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.library.common.cache.SPUtils;
import com.mivelor.sid.Flows;
import com.mivelor.sid.UninstallInstallation.OutsideCleaningActivity;
import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.util.NotificationUtil;
import com.norroro.guide.GuideUtil;
import com.norroro.guide.OutsideShowActivity;
import com.norroro.lock.utils.AppInfoCache;
import com.norroro.lock.utils.GuideSpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.List;

/**
 * The pop-ups outside the app, as App joins them: the lock module's unlock and package events
 * (OutsideEvents) open the floating windows, or without the draw-over-apps permission the pages
 * through the full-screen notification; their buttons open the tools or the clean.
 */
@RunWith(RobolectricTestRunner.class)
public class OutsideWindowsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshDevice() throws Exception {
        Flows.mainProcessOnly();
        // The guides' store and choice live in singletons, which the tests of one class share.
        ReflectionHelpers.setStaticField(GuideSpUtil.class, "mPreferences", null);
        ReflectionHelpers.setStaticField(GuideUtil.class, "instance", null);
        SPUtils.getInstance().put("last_clean_scan_time", 0L);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private static File plant(String path) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(3_000);
        }
        return file;
    }

    /** The floating window on top, or null. */
    private View window() {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = views.size() - 1; i >= 0; i--) {
            if (((WindowManager.LayoutParams) views.get(i).getLayoutParams()).type
                    == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                return views.get(i);
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void unlock() {
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent started() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Runs the clean the intent opens and waits until it tells what it cleaned. */
    private OutsideCleaningActivity clean(Intent intent) throws InterruptedException {
        assertEquals(OutsideCleaningActivity.class.getName(), intent.getComponent().getClassName());
        OutsideCleaningActivity page = Robolectric.buildActivity(OutsideCleaningActivity.class, intent).setup().get();
        assertTrue(await(() -> text(page.getWindow().getDecorView(), R.id.tv_outside_cleaning).startsWith("已清理")));
        return page;
    }

    @Test
    public void anAppInstalledAfterStartShowsTheInstallWindowAndItsButtonCleans() throws Exception {
        File junk = plant("GDTDOWNLOAD/creative.dat");
        Flows.useApp("com.example.chat", "Chat", 1_000, 60_000);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.chat")));

        View window = window();
        assertTrue(window instanceof AppInstallUninstallWindow);
        assertEquals("“Chat”安装完成", text(window, R.id.dialog_app_outside_head));
        window.findViewById(R.id.dialog_app_outside_button).performClick();
        assertNull("closed", window());

        Intent clean = started();
        assertEquals(1, clean.getIntExtra("InstallUninstallType", -1));
        clean(clean);
        assertFalse(junk.exists());
    }

    @Test
    public void withoutOverlaysARemovedAppOpensTheInstallPageThroughTheNotification() throws Exception {
        ShadowSettings.setCanDrawOverlays(false);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(window());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(NotificationUtil.NOTIFICATION_ID);
        Intent page = shadowOf(notification.fullScreenIntent).getSavedIntent();
        OutsideShowActivity.OutsideShowAppInstallActivity activity = Robolectric.buildActivity(
                OutsideShowActivity.OutsideShowAppInstallActivity.class, page).setup().get();
        assertNull("cancelled", shadowOf(manager).getNotification(NotificationUtil.NOTIFICATION_ID));
        View root = activity.getWindow().getDecorView();
        assertEquals("“com.example.gone”已卸载", text(root, R.id.layout_outside_bottom_dialog_title));
        assertEquals("立即清理", text(root, R.id.layout_outside_bottom_dialog_bottom_button));

        root.findViewById(R.id.layout_outside_bottom_dialog_bottom_button).performClick();
        assertEquals(2, started().getIntExtra("InstallUninstallType", -1));
    }

    @Test
    public void theCleaningPopUpOnUnlockCleansTheJunkItFound() throws Exception {
        File junk = plant("ByteDownload/video.dat");
        unlock();
        View window = window();
        assertTrue(window instanceof TimeCleaningWindow);
        assertTrue("scan animation done", await(() -> window.findViewById(R.id.ll_dialog_re).isShown()));
        window.findViewById(R.id.btn_clean).performClick();
        assertNull("closed", window());

        Intent clean = started();
        assertEquals("TimeCleaningActivity", clean.getStringExtra("CleanDialogFrom"));
        assertTrue(clean.getLongExtra("garbage_length", 0) > 0);
        clean(clean);
        assertFalse(junk.exists());
    }

    @Test
    public void eachGuideCardShowsItsTextAndItsButtonOpensItsTool() throws Exception {
        Flows.useApp("com.example.game", "Game", 1_000, 60_000);
        AppInfoCache.init(app);
        assertTrue(await(() -> !AppInfoCache.getAppItems(false).isEmpty()));
        Object[][] cards = {
                {22, R.id.layout_outside_top_text1, "内存使用已满", "out_side_show_boost3"},
                {21, R.id.layout_outside_top_text1, "空间已使用", "out_side_show_clean1"},
                {18, R.id.layout_outside_top_text1, "应用在后台偷偷耗电", "out_side_show_battery_saver2"},
                {10, R.id.layout_outside_bottom_dialog_text1, "垃圾", "out_side_show_clean"},
                {6, R.id.layout_outside_bottom_dialog_text1, "连接到新WIFI", "out_side_show_net_monitor"},
                {4, R.id.layout_outside_bottom_dialog_text1, "手机过热！", "out_side_show_cpu_cooler"},
                {5, R.id.layout_outside_bottom_dialog_text1, "手机电量剩余", "out_side_show_battery_saver"},
                {3, R.id.layout_outside_bottom_dialog_text1, "1个应用导致手机卡顿", "out_side_show_boost"},
        };
        for (Object[] card : cards) {
            OutsideShowWindow.showOutsideShowWindow(app, (Integer) card[0]);
            View window = window();
            assertTrue(card[0] + ": " + text(window, (Integer) card[1]), text(window, (Integer) card[1]).contains((String) card[2]));
            View button = window.findViewById(R.id.layout_outside_top_button);
            (button.isShown() ? button : window.findViewById(R.id.layout_outside_bottom_dialog_bottom_button)).performClick();
            assertNull("closed", window());
            Intent splash = started();
            assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
            assertEquals(card[3], splash.getStringExtra(SplashActivity.EXTRA_FROM));
        }
    }

    @Test
    public void withoutOverlaysUnlockOpensTheCardPageThroughTheNotification() {
        ShadowSettings.setCanDrawOverlays(false);
        int type = GuideUtil.getInstance(app).showGuideType();
        unlock();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent page = shadowOf(shadowOf(manager).getNotification(NotificationUtil.NOTIFICATION_ID).fullScreenIntent).getSavedIntent();
        OutsideShowActivity activity = Robolectric.buildActivity(OutsideShowActivity.class, page).setup().get();
        assertFalse("card of type " + type + " shown", activity.isFinishing());
        assertNull("cancelled", shadowOf(manager).getNotification(NotificationUtil.NOTIFICATION_ID));
        View root = activity.getWindow().getDecorView();
        assertTrue(root.findViewById(R.id.outside_top).isShown() || root.findViewById(R.id.outside_bottom).isShown());
    }

    @Test
    public void aGuideShownOrItsToolUsedIsNotOfferedAgain() {
        GuideUtil guide = GuideUtil.getInstance(app);
        int first = guide.showGuideType();
        assertNotEquals(0, first);
        OutsideShowWindow.showOutsideShowWindow(app, null);
        assertTrue(window() instanceof OutsideShowWindow);
        assertNotEquals(first, guide.showGuideType());
        guide.cleanMap();

        GuideSpUtil sp = GuideSpUtil.getInstance(app);
        String[] tools = {GuideSpUtil.HOME_BOOST_BTN_TIME, GuideSpUtil.HOME_CLEAN_BTN_TIME,
                GuideSpUtil.HOME_CPU_COOLER_BTN_TIME, GuideSpUtil.HOME_BATTERY_SAVER_BTN_TIME};
        for (String tool : tools) {
            sp.setLong(tool, System.currentTimeMillis());
        }
        assertEquals(0, guide.showGuideType());

        // With no guide due, the next round still reads the device: the tools long unused again.
        for (String tool : tools) {
            sp.setLong(tool, 0L);
        }
        assertNotEquals(0, guide.showGuideType());
    }

    @Test
    public void aTypeWithoutACardAddsNoWindow() {
        OutsideShowWindow.showOutsideShowWindow(app, 99);
        assertNull(window());
    }
}
