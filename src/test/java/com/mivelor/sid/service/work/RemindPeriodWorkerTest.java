package com.mivelor.sid.service.work;

import static com.mivelor.sid.Flows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.bean.NotificationRemindBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.List;

/**
 * The reminders as the app schedules them: the worker run on 60 MB of ad junk planted where the
 * rules of batcleaner.7z point posts the junk notification, and a second run the same day does not.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindPeriodWorkerTest {

    @Test
    public void junkOverTheLimitPostsTheCleanReminderOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        WorkManager workManager = WorkManager.getInstance(app);
        List<WorkInfo> scheduled = workManager.getWorkInfosForUniqueWork("remind_work").get();
        assertEquals(1, scheduled.size());
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.get(0).getState());

        File junk = new File(Environment.getExternalStorageDirectory(), "GDTDOWNLOAD/creative.dat");
        junk.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(junk, "rw")) {
            out.setLength(60L * 1024 * 1024);
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        runWorker(workManager);
        assertTrue("posted", await(() -> shadowOf(notifications).getNotification(NotificationRemindBean.NOTIFICATION_ID_CLEAN) != null));

        Notification notification = shadowOf(notifications).getNotification(NotificationRemindBean.NOTIFICATION_ID_CLEAN);
        View view = notification.contentView.apply(app, new FrameLayout(app));
        assertTrue(Arrays.asList(app.getString(R.string.notification_clean_text), app.getString(R.string.notification_clean_text_duplicate))
                .contains(text(view, R.id.tv_title)));
        assertTrue(Arrays.asList(app.getString(R.string.notification_clean_message), app.getString(R.string.notification_clean_message_duplicate))
                .contains(text(view, R.id.tv_content)));
        assertEquals("清理", text(view, R.id.tv_button));
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("remind_notification_junk_files", open.getStringExtra(SplashActivity.EXTRA_FROM));

        notifications.cancelAll();
        runWorker(workManager);
        assertEquals(0, shadowOf(notifications).size());
    }

    private static void runWorker(WorkManager workManager) throws InterruptedException {
        OneTimeWorkRequest request = OneTimeWorkRequest.from(RemindPeriodWorker.class);
        workManager.enqueue(request);
        assertTrue("worker ran", await(() -> {
            try {
                return workManager.getWorkInfoById(request.getId()).get().getState() == WorkInfo.State.SUCCEEDED;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
