package com.norroro.lock.keepalive.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mivelor.sid.Flows;
import com.mivelor.sid.daemon.ProxyPersistForegroundService;
import com.norroro.lock.keepalive.utils.KeepAliveLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Boot completed reaches the manifest's keep-alive receivers. */
@RunWith(RobolectricTestRunner.class)
public class BootCompletedTest {

    @Test
    public void bootCompletedIsLoggedAndStartsTheForegroundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Flows.mainProcessOnly();
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowLog.getLogsForTag(KeepAliveLog.TAG).stream()
                .anyMatch(log -> log.msg.contains("SystemEventReceiver")));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(ProxyPersistForegroundService.class.getName(), service.getComponent().getClassName());
    }
}
