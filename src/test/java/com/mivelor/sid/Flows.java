package com.mivelor.sid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dorrito.sdwifi.R;
import com.google.android.material.tabs.TabLayout;
import com.library.common.cache.SPUtils;
import com.mivelor.sid.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/** What the tool flow tests share: the start, waiting for a step, the page shown, the views of a list. */
public final class Flows {

    private Flows() {
    }

    /**
     * Until the condition holds, at most 150 rounds: runs the main looper 100 ms on (an animation
     * started runs to its end) and waits 100 ms (timers on RxJava's threads).
     */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    /**
     * Starts the main screen and shows its news tab once the backend's control config (its
     * news_page_select set to page) has arrived; without a backend, the page chosen before.
     */
    public static MainActivity newsTab(com.mivelor.backend.BackendServer backend, int page)
            throws InterruptedException {
        if (backend != null) {
            backend.putConfig("news_page_select", String.valueOf(page));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> SPUtils.getInstance().getInt("news_page_select", 1) == page);
        ((TabLayout) main.findViewById(R.id.main_tab)).getTabAt(MainActivity.TAB_NEWS).select();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Starts a tool activity as the tools page does (extra ref), through the same lifecycle as
     * setup(), and records in steps each page (fragment class) fl_container shows, in order.
     */
    public static <T extends FragmentActivity> T start(Class<T> tool, List<Class<?>> steps) {
        ActivityController<T> controller = Robolectric.buildActivity(tool,
                new Intent().putExtra("ref", "WiFiKey_tools_tools_page")).create();
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                new FragmentManager.FragmentLifecycleCallbacks() {
                    @Override
                    public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f,
                                                      @NonNull View v, Bundle savedInstanceState) {
                        if (f.getId() == R.id.fl_container) {
                            steps.add(f.getClass());
                        }
                    }
                }, false);
        return controller.start().postCreate(null).resume().visible().get();
    }

    /**
     * Installs an app (not a system one) whose package file has apkBytes and that asks for these
     * permissions, and gives it foregroundMs of use in the last hour (UsageStatsManager
     * INTERVAL_BEST).
     */
    public static void useApp(String pkg, CharSequence label, long apkBytes, long foregroundMs,
                              String... permissions) throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), pkg + ".apk");
        try (RandomAccessFile out = new RandomAccessFile(apk, "rw")) {
            out.setLength(apkBytes);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.requestedPermissions = permissions.length > 0 ? permissions : null;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.uid = 10_000 + Math.abs(pkg.hashCode() % 10_000);
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(info);

        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                .setPackageName(pkg)
                .setFirstTimeStamp(now - 50 * 60_000)
                .setLastTimeStamp(now - 60_000)
                .setLastTimeUsed(now - 60_000)
                .setTotalTimeInForeground(foregroundMs)
                .build());
    }

    /**
     * The host runs only the app's main process: the manifest's receivers of its other processes
     * (the push SDK's ":channel") get no broadcasts here, as they would in their own process.
     */
    public static void mainProcessOnly() throws PackageManager.NameNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Set<String> elsewhere = new HashSet<>();
        for (ActivityInfo receiver : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_RECEIVERS).receivers) {
            if (!app.getPackageName().equals(receiver.processName)) {
                elsewhere.add(receiver.name);
            }
        }
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (elsewhere.contains(registered.broadcastReceiver.getClass().getName())) {
                app.unregisterReceiver(registered.broadcastReceiver);
            }
        }
    }

    /** Gives the device a back camera "0" with a flash (the torch). */
    public static CameraManager addTorch() {
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(back).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(back).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        CameraManager cameras = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", back);
        return cameras;
    }

    /** The step the tool activity shows in fl_container. */
    public static Fragment page(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    /** The views with this id under root (rows of a list), depth first. */
    public static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found;
    }

    /** The texts of the TextViews with this id under root. */
    public static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, found);
            }
        }
    }
}
