package com.mivelor.sid.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.Flows;
import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.daemon.ProxyJobSchedulerService;
import com.mivelor.sid.daemon.ProxyPersistForegroundService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ongoing notification that App shows at start, its shortcuts and its flashlight button. */
@RunWith(RobolectricTestRunner.class)
public class OngoingNotificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private View shown() {
        Notification notification = shadowOf(notifications).getNotification(NotificationUtils.NOTIFICATION_ID_PERMANENT);
        assertNotNull(notification);
        assertTrue("ongoing", (notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        NotificationChannel channel = notifications.getNotificationChannel(notification.getChannelId());
        assertNotEquals("channel shows", NotificationManager.IMPORTANCE_NONE, channel.getImportance());
        return notification.contentView.apply(app, new FrameLayout(app));
    }

    private Intent click(View content, int id) {
        content.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startShowsTheOngoingNotificationWithItsShortcutsUnderTheKeepAliveService() {
        View content = shown();
        int[] shortcuts = {R.id.ll_boost, R.id.ll_clean, R.id.ll_battery, R.id.ll_cpu};
        String[] froms = {"permanent_notification_memory_boost", "permanent_notification_junk_files",
                "permanent_notification_battery_saver", "permanent_notification_cpu_cooler"};
        for (int i = 0; i < shortcuts.length; i++) {
            Intent open = click(content, shortcuts[i]);
            assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(froms[i], open.getStringExtra(SplashActivity.EXTRA_FROM));
        }

        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ProxyPersistForegroundService.class.getName(), service.getComponent().getClassName());
        ProxyPersistForegroundService running = Robolectric.buildService(ProxyPersistForegroundService.class, service)
                .create().startCommand(0, 1).get();
        assertEquals(NotificationUtils.NOTIFICATION_ID_PERMANENT, shadowOf(running).getLastForegroundNotificationId());
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().get(0);
        assertEquals(ProxyJobSchedulerService.class.getName(), job.getService().getClassName());
    }

    @Test
    public void flashlightButtonTurnsTheTorchOnAndOffAndItsIconFollows() {
        CameraManager cameras = Flows.addTorch();
        View content = shown();
        click(content, R.id.ll_flashlight);
        assertTrue("torch on", shadowOf(cameras).getTorchMode("0"));
        content = shown();
        ImageView icon = content.findViewById(R.id.noti_flash_img);
        assertEquals(R.mipmap.ic_notification_flashligt_on, shadowOf(icon.getDrawable()).getCreatedFromResId());

        click(content, R.id.noti_flash);
        assertFalse("torch off", shadowOf(cameras).getTorchMode("0"));
        icon = shown().findViewById(R.id.noti_flash_img);
        assertEquals(R.mipmap.ic_notification_flashlight_off, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
