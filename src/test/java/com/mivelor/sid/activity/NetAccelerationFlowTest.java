package com.mivelor.sid.activity;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.page;
import static com.mivelor.sid.Flows.start;
import static com.mivelor.sid.Flows.texts;
import static com.mivelor.sid.Flows.useApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Net acceleration from the tools page, on three apps used in the last hour: one that uses the
 * network, one that does not ask for it, and one that uses it but is stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class NetAccelerationFlowTest {

    /** Marks the installed app stopped (force-stopped, not run since). */
    private static void stopped(String pkg) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo info = pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS);
        info.applicationInfo.flags |= ApplicationInfo.FLAG_STOPPED;
        shadowOf(pm).installPackage(info);
    }

    @Test
    public void stopsTheRunningAppsThatUseTheNetwork() throws Exception {
        useApp("com.example.chat", "Chat", 30_000_000, 20 * 60_000, Manifest.permission.INTERNET);
        useApp("com.example.notes", "Notes", 20_000_000, 10 * 60_000);
        useApp("com.example.maps", "Maps", 10_000_000, 5 * 60_000, Manifest.permission.INTERNET);
        stopped("com.example.maps");
        List<Class<?>> steps = new ArrayList<>();

        NetAccelerationActivity activity = start(NetAccelerationActivity.class, steps);
        View apps = activity.findViewById(R.id.ll_net_acceleration_apps);
        assertTrue("stopped", await(() -> texts(apps, R.id.tv_net_acceleration_app_state).contains("已停止")));
        assertEquals(Collections.singletonList("Chat"), texts(apps, R.id.tv_net_acceleration_app_name));

        assertTrue("result", await(() -> page(activity) instanceof GeneralResultFragment));
        assertEquals(Arrays.asList(GeneralTransitionFragment.class, GeneralResultFragment.class), steps);
        ShadowActivityManager am = shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE));
        assertTrue(am.isPackageForceStopped("com.example.chat"));
        assertFalse(am.isPackageForceStopped("com.example.notes"));
        assertFalse(am.isPackageForceStopped("com.example.maps"));
        View result = page(activity).getView();
        assertTrue("header", await(() -> texts(result, R.id.tv_general_result_desc).size() == 1));
        assertEquals(Collections.singletonList("已停止1个后台联网应用"), texts(result, R.id.tv_general_result_desc));
    }
}
