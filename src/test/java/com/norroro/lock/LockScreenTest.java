package com.norroro.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.Flows;
import com.mivelor.sid.activity.LockScreenActivity;
import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.bean.ControlConfigBean;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.main.MainActivity;
import com.norroro.lock.activity.PhoneCallActivity;
import com.norroro.lock.utils.LockFastTime;
import com.norroro.window.LockerWindowHelper;
import com.renrimex.adserver.AdServer;
import com.renrimex.mjadsdk.MJAd;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The lock screen on screen-off and the call-end screen, as App starts the lock module. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startAdServer() {
        // The ad SDK's activation gives the plan that the call-end screen asks for.
        AdServer.start();
    }

    @Before
    public void freshDevice() {
        // The lock module's state lives in statics, which the tests of one class share.
        LockFastTime.lastScreenOffTime = 0;
        LockerWindowHelper.PHONE_STATE_LISTENER.callState = TelephonyManager.CALL_STATE_IDLE;
        LockerWindowHelper.getInstance().setInCallStatus(false);
    }

    private Intent screenOff() {
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent call(int... states) {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        for (int state : states) {
            shadowOf(telephony).setCallState(state, "10086");
        }
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private static void config(int lockSwitch, int callDownSwitch) {
        ControlConfigBean bean = new ControlConfigBean();
        bean.setLock_switch_a(lockSwitch);
        bean.setPhone_call_down_switch(callDownSwitch);
        new MainActivity().onConfigGet(bean);
    }

    private LockScreenActivity lockScreen() {
        Intent lock = screenOff();
        assertEquals(LockScreenActivity.class.getName(), lock.getComponent().getClassName());
        return Robolectric.buildActivity(LockScreenActivity.class, lock).setup().get();
    }

    @Test
    public void screenOffShowsTheLockScreenWithTheBatteryAndTime() {
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100));
        String before = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
        LockScreenActivity lock = lockScreen();
        String after = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());

        String time = ((TextView) lock.findViewById(R.id.tv_lock_time)).getText().toString();
        assertTrue(time, time.equals(before) || time.equals(after));
        assertEquals("45%", ((TextView) lock.findViewById(R.id.bt_battery_percent)).getText().toString());
        assertEquals("the content feed", 1, Flows.views(lock.getWindow().getDecorView(), R.id.native_list_view).size());
    }

    @Test
    public void aShortcutOpensItsToolThroughSplash() {
        LockScreenActivity lock = lockScreen();
        lock.findViewById(R.id.tv_lock_cool).performClick();
        assertTrue(lock.isFinishing());

        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        Intent tool = shadowOf(app).getNextStartedActivity();
        assertEquals(CpuCoolerActivity.class.getName(), tool.getComponent().getClassName());
        assertEquals("lock_screen_cpu_cooler", tool.getStringExtra(SplashActivity.EXTRA_FROM));
    }

    @Test
    public void noLockScreenWhenTheSwitchIsOffOrDuringACall() {
        assertNull("during a call", call(TelephonyManager.CALL_STATE_RINGING));
        assertNull(screenOff());
        call(TelephonyManager.CALL_STATE_IDLE);

        config(0, -1);
        assertNull("switch off", screenOff());
    }

    @Test
    public void callEndShowsTheCallScreenWhenTheSwitchIsOn() throws InterruptedException {
        assertTrue("ad plan", Flows.await(MJAd::isHavePlan));
        assertNull("switch off by default",
                call(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_IDLE));

        config(1, 1);
        assertNull("answered", call(TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK));
        Intent callEnd = call(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(PhoneCallActivity.class.getName(), callEnd.getComponent().getClassName());
        assertFalse(callEnd.getBooleanExtra(PhoneCallActivity.KEY_BEAN, true));
        PhoneCallActivity page = Robolectric.buildActivity(PhoneCallActivity.class, callEnd).setup().get();
        assertEquals("通话已结束", ((TextView) page.findViewById(R.id.tv_call_title)).getText().toString());
    }
}
