package com.mivelor.sid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.job.JobWorkItem;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.net.Uri;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.view.WindowManager;
import android.widget.TextView;

import com.mivelor.backend.BackendServer;
import com.renrimex.adserver.AdServer;
import com.sdk.clean.cpu.CpuUtils;
import com.sdk.clean.picture.SimilarPicturesTest;
import com.yzq.zxinglibrary.android.CaptureActivity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowJobScheduler;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start command's host (README): runs the app in Robolectric. Starts App and the launcher
 * activity, or the activity named by start.activity with the string extras of start.extras
 * (k=v,k=v); clicks the views named by start.clicks (id names, or "text:" and a view's text,
 * comma separated) one after another ("wait": a step with no click), advancing the main looper
 * by start.wait ms after each step; follows each activity that gets started; after each step
 * prints the activity shown with the view tree of the window on top (a dialog it shows, else its
 * own; and the last toast, when a new one was shown) and saves a PNG of that window under
 * start.out; clicks look in that window too. Before the start it sets up the device:
 * start.files (path:bytes,...) are written on the external storage (pictures listed in the
 * system's media store), start.apps
 * (package:label:bytes:minutes[:permission...],...) are installed, asking for these permissions,
 * with that many minutes of use in the last hour (as Flows.useApp), start.battery (level %:mV:
 * tenths of ℃:health code) is the sticky battery broadcast, start.thermal (℃) is the temperature
 * of a thermal zone, start.networks (ssid:capabilities:dBm,...) are the WiFi networks in reach
 * (WiFi and location on, location granted) and start.connected the one the device is on, which it
 * announces with the sticky NETWORK_STATE_CHANGED broadcast. A step "wifi:CONNECTED" or
 * "wifi:DISCONNECTED" makes or drops that connection; "home" leaves the app for the launcher. A step
 * "broadcast:<action>;key=value;..." sends that system broadcast; "install:<package>:<label>:
 * <bytes>:<minutes>" and "uninstall:<package>" install or remove an app with the system's
 * broadcast; "notification:<id>" taps that notification; each step prints the app's
 * notifications (a custom one with its view tree and, when it changed, a PNG of it). A
 * start.extras value "int:<n>" is an int extra. The user has allowed the app to draw over other
 * apps (start.overlay=false: not); a floating window that the app adds is the window on top. The
 * device has a back camera with a flash; services the app starts are created and started, and a
 * bind to a service of its main process is answered as a phone answers it (others are refused).
 * A step "later:<minutes>" lets that time pass, and the system runs the scheduled jobs that come due.
 * A step "allow" taps allow in the system's dialog for the permissions the app last asked for;
 * "scan:<text>" holds a QR code with that text to the camera of the scanner on top. An activity
 * started for a result gives it, when it finishes, to the activity that started it, which is shown again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {AppHost.HostInstrumentation.class, AppHost.HostJobScheduler.class})
public class AppHost {

    public static void main(String[] args) {
        // Robolectric creates a bound service and hands its binder on (HostInstrumentation says which).
        System.setProperty("robolectric.bindRealServices", "true");
        AdServer.start();
        BackendServer.start();
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Activity shown;
    /** The activities opened that the user has not left with the home key. */
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /** The start.connected network's connection, which the wifi step drops and makes again. */
    private static WifiInfo connection;
    private int step;
    private int toasts;
    private final Map<Integer, Notification> notificationsDrawn = new HashMap<>();
    /** The activity that started each activity opened for a result, which gets that result. */
    private final Map<Activity, Activity> callers = new HashMap<>();
    /** The app's last request for permissions, which the system's dialog shows, and the activity that asked. */
    private Intent permissionRequest;
    private Activity permissionCaller;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long wait = Long.parseLong(System.getProperty("start.wait", "2000"));
        String name = System.getProperty("start.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name);
        }
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.startsWith("int:", eq + 1)) {
                intent.putExtra(pair.substring(0, eq), Integer.parseInt(pair.substring(eq + 5)));
            } else if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // The user allowed the app to draw over other apps (start.overlay=false: not).
        ShadowSettings.setCanDrawOverlays(!"false".equals(System.getProperty("start.overlay")));
        device();
        System.out.println("App: " + app.getClass().getName());
        open(intent);
        advance(wait);
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (click.trim().isEmpty()) {
                continue;
            }
            if (click.trim().startsWith("broadcast:")) {
                broadcast(click.trim().substring(10));
            } else if (click.trim().startsWith("install:") || click.trim().startsWith("uninstall:")) {
                install(click.trim());
            } else if (click.trim().startsWith("wifi:")) {
                wifi(NetworkInfo.DetailedState.valueOf(click.trim().substring(5)));
            } else if (click.trim().startsWith("later:")) {
                later(Long.parseLong(click.trim().substring(6)));
            } else if (click.trim().equals("allow")) {
                allow();
            } else if (click.trim().startsWith("scan:")) {
                System.out.println("\n> scan " + click.trim().substring(5)
                        + (shown instanceof CaptureActivity ? "" : ": no scanner on top"));
                if (shown instanceof CaptureActivity) {
                    ((CaptureActivity) shown).onCodeSeen(click.trim().substring(5));
                }
            } else if (click.trim().equals("home")) {
                System.out.println("\n> home");
                // The launcher comes in front: each activity opened is paused and stopped, a finished one destroyed.
                for (ActivityController<? extends Activity> controller : running) {
                    if (controller.get().isFinishing()) {
                        controller.close();
                    } else {
                        controller.pause().stop();
                    }
                }
                running.clear();
            } else if (click.trim().startsWith("notification:")) {
                System.out.println("\n> tap " + click);
                for (StatusBarNotification posted : ((NotificationManager) app.getSystemService(
                        Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
                    if (String.valueOf(posted.getId()).equals(click.trim().substring(13))) {
                        posted.getNotification().contentIntent.send();
                    }
                }
            } else if (!click.trim().equals("wait")) {
                View view;
                if (click.trim().startsWith("text:")) {
                    view = clickableWithText(window(), click.trim().substring(5));
                } else {
                    int id = app.getResources().getIdentifier(click.trim(), "id", app.getPackageName());
                    view = id == 0 ? null : window().findViewById(id);
                }
                System.out.println("\n> click " + click + (view == null ? ": no such view" : ""));
                if (view != null) {
                    view.performClick();
                }
            }
            advance(wait);
        }
    }

    /**
     * The user allows, in the system's dialog, the permissions the app last asked for: they are
     * granted, and the answer goes to the activity that asked (and through it to its fragment).
     */
    private void allow() {
        if (permissionRequest == null) {
            System.out.println("\n> allow: no permission asked for");
            return;
        }
        String[] names = permissionRequest.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        System.out.println("\n> allow " + Arrays.toString(names));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        int[] granted = new int[names.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        shadowOf(permissionCaller).receiveResult(permissionRequest, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, granted));
        permissionRequest = null;
    }

    /**
     * Sends a system broadcast: the action, then string extras (action;key=value;...). The device
     * changes with it as it would: the screen goes off (SCREEN_OFF) or on (SCREEN_ON, USER_PRESENT),
     * and a PHONE_STATE broadcast (extra state: RINGING, OFFHOOK, IDLE) is the phone's call state.
     */
    private static void broadcast(String step) {
        String[] parts = step.split(";");
        Intent intent = new Intent(parts[0]);
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            intent.putExtra(parts[i].substring(0, eq), parts[i].substring(eq + 1));
        }
        System.out.println("\n> broadcast " + intent + " " + intent.getExtras());
        Application app = RuntimeEnvironment.getApplication();
        PowerManager power = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        if (Intent.ACTION_SCREEN_OFF.equals(parts[0])) {
            shadowOf(power).setIsInteractive(false);
        } else if (Intent.ACTION_SCREEN_ON.equals(parts[0]) || Intent.ACTION_USER_PRESENT.equals(parts[0])) {
            shadowOf(power).setIsInteractive(true);
        }
        app.sendBroadcast(intent);
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(parts[0])) {
            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(
                    TelephonyManager.EXTRA_STATE_RINGING.equals(state) ? TelephonyManager.CALL_STATE_RINGING
                            : TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) ? TelephonyManager.CALL_STATE_OFFHOOK
                            : TelephonyManager.CALL_STATE_IDLE,
                    intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
        }
    }

    /**
     * The device's WiFi connection to the start.connected network is made (CONNECTED) or drops
     * (DISCONNECTED, mobile data takes over) as a phone's: the connection info and connectivity
     * state follow, and the system's sticky NETWORK_STATE_CHANGED broadcast carries its NetworkInfo.
     */
    private static void wifi(NetworkInfo.DetailedState state) {
        System.out.println("\n> wifi " + state + (connection == null ? ": no start.connected network" : ""));
        if (connection == null) {
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        boolean connected = state == NetworkInfo.DetailedState.CONNECTED;
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(
                connected ? connection : ShadowWifiInfo.newInstance());
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(cm).setActiveNetworkInfo(connected ? wifi : cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE));
        app.sendStickyBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, wifi));
    }

    /**
     * The device sits for this many minutes: the main looper's clock runs on at once, minute by
     * minute, and after each minute the system runs the jobs that have come due, as a phone's job
     * scheduler does (a periodic one again an interval later). Job constraints are not checked.
     */
    private static void later(long minutes) throws Exception {
        System.out.println("\n> later " + minutes + " min");
        JobScheduler jobs = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (long minute = 0; minute < minutes; minute++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            for (JobInfo job : jobs.getAllPendingJobs()) {
                long now = SystemClock.elapsedRealtime();
                if (now >= HostJobScheduler.scheduled.get(job.getId())
                        + (job.isPeriodic() ? job.getIntervalMillis() : job.getMinLatencyMillis())) {
                    if (job.isPeriodic()) {
                        HostJobScheduler.scheduled.put(job.getId(), now);
                    } else {
                        jobs.cancel(job.getId());
                    }
                    System.out.println("\nminute " + (minute + 1) + ": job " + job.getId() + " run, " + job.getService().getClassName());
                    runJob(job);
                }
            }
        }
    }

    /**
     * Runs a job as the system does: its JobService is created and started on it, and the job's
     * work is given the time to finish; a JobIntentService (work enqueued) is created and handed
     * each piece of work.
     */
    private static void runJob(JobInfo job) throws Exception {
        Service service = Robolectric.buildService(Class.forName(job.getService().getClassName()).asSubclass(Service.class),
                new Intent().setComponent(job.getService())).create().get();
        if (service instanceof JobService) {
            boolean working = ((JobService) service).onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(),
                    job.getTransientExtras(), job.getClipData(), job.getClipGrantFlags(), false, job.isExpedited(),
                    false, null, null, null));
            // Work the job goes on with on the app's threads ends (jobFinished) before the minute does (10 s at most).
            for (int i = 0; working && i < 100 && !shadowOf((JobService) service).getIsJobFinished(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } else {
            for (JobWorkItem work : HostJobScheduler.work.remove(job.getId())) {
                ReflectionHelpers.callInstanceMethod(service, "onHandleWork",
                        ReflectionHelpers.ClassParameter.from(Intent.class, work.getIntent()));
            }
        }
    }

    /**
     * Installs an app (install:package:label:bytes:minutes, as start.apps) or removes one
     * (uninstall:package), and sends the system's broadcast of it.
     */
    private static void install(String step) throws IOException {
        String[] parts = step.split(":");
        Application app = RuntimeEnvironment.getApplication();
        String action = Intent.ACTION_PACKAGE_ADDED;
        if (parts[0].equals("install")) {
            Flows.useApp(parts[1], parts[2], Long.parseLong(parts[3]), Long.parseLong(parts[4]) * 60_000);
        } else {
            shadowOf(app.getPackageManager()).removePackage(parts[1]);
            action = Intent.ACTION_PACKAGE_REMOVED;
        }
        Intent intent = new Intent(action, Uri.parse("package:" + parts[1]));
        System.out.println("\n> broadcast " + intent);
        app.sendBroadcast(intent);
    }

    /** The shown view with this text, or the clickable view it is in (a tab's title). */
    private static View clickableWithText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickableWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void device() throws Exception {
        Flows.addTorch();
        Flows.mainProcessOnly();
        // The app was installed just now (Robolectric leaves the time at 1970).
        Application host = RuntimeEnvironment.getApplication();
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName())
                .firstInstallTime = System.currentTimeMillis();
        // The system's media store, in which its scanner lists the pictures on the storage.
        SimilarPicturesTest.MediaStoreImages mediaStore = Robolectric.setupContentProvider(
                SimilarPicturesTest.MediaStoreImages.class, MediaStore.AUTHORITY);
        for (String file : System.getProperty("start.files", "").split(",")) {
            String[] parts = file.split(":");
            if (parts.length == 2) {
                File planted = new File(Environment.getExternalStorageDirectory(), parts[0]);
                planted.getParentFile().mkdirs();
                try (RandomAccessFile out = new RandomAccessFile(planted, "rw")) {
                    out.setLength(Long.parseLong(parts[1]));
                }
                String name = planted.getName().toLowerCase(Locale.ROOT);
                if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    ContentValues row = new ContentValues();
                    row.put(MediaStore.Images.Media.DATA, planted.getPath());
                    row.put(MediaStore.Images.Media.SIZE, planted.length());
                    row.put(MediaStore.Images.Media.DISPLAY_NAME, planted.getName());
                    row.put(MediaStore.Images.Media.MIME_TYPE, name.endsWith(".png") ? "image/png" : "image/jpeg");
                    row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
                    row.put(MediaStore.Images.Media.DATE_MODIFIED, planted.lastModified() / 1000);
                    mediaStore.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
                }
            }
        }
        for (String app : System.getProperty("start.apps", "").split(",")) {
            String[] parts = app.split(":");
            if (parts.length >= 4) {
                Flows.useApp(parts[0], parts[1], Long.parseLong(parts[2]), Long.parseLong(parts[3]) * 60_000,
                        Arrays.copyOfRange(parts, 4, parts.length));
            }
        }
        String[] battery = System.getProperty("start.battery", "").split(":");
        if (battery.length == 4) {
            RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, Integer.parseInt(battery[0]))
                    .putExtra(BatteryManager.EXTRA_SCALE, 100)
                    .putExtra(BatteryManager.EXTRA_VOLTAGE, Integer.parseInt(battery[1]))
                    .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.parseInt(battery[2]))
                    .putExtra(BatteryManager.EXTRA_HEALTH, Integer.parseInt(battery[3])));
        }
        List<ScanResult> networks = new ArrayList<>();
        for (String network : System.getProperty("start.networks", "").split(",")) {
            String[] parts = network.split(":");
            if (parts.length == 3) {
                networks.add(ShadowScanResult.newInstance(parts[0], "02:00:00:00:00:0" + networks.size(),
                        parts[1], Integer.parseInt(parts[2]), 2412));
            }
        }
        if (!networks.isEmpty()) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                    .setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(true);
            shadowOf(wifiManager).setScanResults(networks);
            String connected = System.getProperty("start.connected", "");
            for (ScanResult network : networks) {
                if (network.SSID.equals(connected)) {
                    connection = ShadowWifiInfo.newInstance();
                    shadowOf(connection).setSSID(connected);
                    shadowOf(connection).setRssi(network.level);
                    // The device announces its connection before the app's page starts.
                    wifi(NetworkInfo.DetailedState.CONNECTED);
                }
            }
        }
        String thermal = System.getProperty("start.thermal", "");
        if (!thermal.isEmpty()) {
            File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "thermal");
            File zone = new File(root, "thermal_zone0/temp");
            zone.getParentFile().mkdirs();
            Files.write(zone.toPath(), (Integer.parseInt(thermal) * 1000 + "\n").getBytes(StandardCharsets.US_ASCII));
            CpuUtils.sThermalRoot = root;
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        running.add(controller);
        shown = controller.get();
        if (shown instanceof FragmentActivity) {
            // A page that an activity shows (a fragment resumed) is a step too.
            ((FragmentActivity) shown).getSupportFragmentManager().registerFragmentLifecycleCallbacks(
                    new FragmentManager.FragmentLifecycleCallbacks() {
                        @Override
                        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
                            if (f.getView() != null && f.getView().isAttachedToWindow()) {
                                try {
                                    report();
                                } catch (IOException e) {
                                    throw new UncheckedIOException(e);
                                }
                            }
                        }
                    }, false);
        }
        report();
    }

    /**
     * Advances the main looper by wait ms, drawing the window every 100 ms as a screen would; the
     * app's other threads (timers, work) get the same time.
     */
    private void advance(long wait) throws Exception {
        for (long done = 0; done < wait; done += 100) {
            long slice = Math.min(100, wait - done);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice));
            draw();
            Thread.sleep(slice);
        }
        // A finished activity started for a result gives it to the activity that started it, which is shown again.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(running)) {
            Activity done = controller.get();
            if (done.isFinishing() && callers.containsKey(done)) {
                Activity caller = callers.remove(done);
                shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                controller.close();
                running.remove(controller);
                shown = done == shown ? caller : shown;
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        Intent service;
        while ((service = HostInstrumentation.started.poll()) != null) {
            System.out.println("\nservice started: " + service.getComponent().getClassName());
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
                    service).create().startCommand(0, 1);
        }
        boolean opened = false;
        // What an activity opened starts in its turn (a permission request at its start) is followed too.
        for (List<ShadowActivity.IntentForResult> started = started(); !started.isEmpty(); started = started()) {
            for (ShadowActivity.IntentForResult start : started) {
                if (start.intent.getComponent() != null) {
                    Activity caller = shown;
                    open(start.intent);
                    if (start.requestCode >= 0) {
                        callers.put(shown, caller);
                    }
                    opened = true;
                    shadowOf(Looper.getMainLooper()).idle();
                } else {
                    System.out.println("\nstarted outside the app: " + start.intent);
                    if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(start.intent.getAction())) {
                        permissionRequest = start.intent;
                        permissionCaller = shown;
                    }
                }
            }
        }
        if (!opened) {
            report();
        }
    }

    /** The activities started since the last look, in the order they were started. */
    private List<ShadowActivity.IntentForResult> started() {
        // The newest comes out first.
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(shown).getNextStartedActivityForResult()) != null) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            started.add(0, next);
        }
        return started;
    }

    /** The app's floating windows (added to WindowManager over other apps), newest last. */
    private static List<View> overlays() {
        List<View> overlays = new ArrayList<>();
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (view.getLayoutParams() instanceof WindowManager.LayoutParams && ((WindowManager.LayoutParams)
                    view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY) {
                overlays.add(view);
            }
        }
        return overlays;
    }

    /** The window on top: the app's newest floating window, else a dialog it shows, else the shown activity's. */
    private View window() {
        List<View> overlays = overlays();
        if (!overlays.isEmpty()) {
            return overlays.get(overlays.size() - 1);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : shown.getWindow().getDecorView();
    }

    private void report() throws IOException {
        View root = window();
        boolean overlay = overlays().contains(root);
        System.out.println("\n== step " + step + ": " + shown.getClass().getName()
                + (shown.isFinishing() ? " (finishing)" : "")
                + (overlay ? ", floating window " + root.getClass().getName()
                : root != shown.getWindow().getDecorView() ? ", dialog " + ShadowDialog.getLatestDialog().getClass().getName() : ""));
        print(root, "");
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + toast);
        }
        NotificationManager notifications = (NotificationManager) shown.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification posted : notifications.getActiveNotifications()) {
            Bundle extras = posted.getNotification().extras;
            System.out.println("notification " + posted.getId() + ": " + extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + extras.getCharSequence(Notification.EXTRA_TEXT)
                    + (posted.getNotification().fullScreenIntent != null ? " (full screen)" : "")
                    + ((posted.getNotification().flags & Notification.FLAG_ONGOING_EVENT) != 0 ? " (ongoing)" : ""));
            RemoteViews custom = posted.getNotification().contentView;
            if (custom != null && notificationsDrawn.put(posted.getId(), posted.getNotification()) != posted.getNotification()) {
                Context plain = RuntimeEnvironment.getApplication();
                View content = custom.apply(plain, new FrameLayout(plain));
                print(content, "  ");
                content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
                Bitmap bitmap = Bitmap.createBitmap(content.getMeasuredWidth(), content.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                content.draw(new Canvas(bitmap));
                save(bitmap, "step" + step + "-notification" + posted.getId() + ".png");
            }
        }
        save(draw(), "step" + step + "-" + (overlay ? root : shown).getClass().getSimpleName() + ".png");
        step++;
    }

    private static void save(Bitmap bitmap, String name) throws IOException {
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        File png = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /** Lays the window out where it asks for it, and draws it. */
    private Bitmap draw() {
        View root = window();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0 || root.isLayoutRequested()) {
            // A floating window as wide as the screen (a guide card) fills it, as the activity does.
            int mode = root == shown.getWindow().getDecorView() || overlays().contains(root)
                    && root.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ? View.MeasureSpec.EXACTLY : View.MeasureSpec.AT_MOST;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, mode), View.MeasureSpec.makeMeasureSpec(height, mode));
            width = root.getMeasuredWidth();
            height = root.getMeasuredHeight();
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The time a frame is drawn at, which view animations read, as the window would set it.
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime",
                SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The system's answer to the app's service calls: a service started is created and started
     * after the step (AppHost.advance); a bind to a service of the app's main process is answered
     * by Robolectric as a phone answers it (the service created, the connection given its component
     * and binder); a bind to a service of another process, which the host does not run, or to none
     * is refused.
     */
    @Implements(Instrumentation.class)
    public static class HostInstrumentation extends ShadowInstrumentation {
        static final Queue<Intent> started = new ConcurrentLinkedQueue<>();

        @Override
        protected ComponentName startService(Intent service) {
            started.add(service);
            return super.startService(service);
        }

        @Override
        protected boolean bindService(Intent service, ServiceConnection connection, int flags) {
            Application app = RuntimeEnvironment.getApplication();
            ResolveInfo found = app.getPackageManager().resolveService(service, 0);
            return found != null && app.getPackageName().equals(found.serviceInfo.processName)
                    && super.bindService(service, connection, flags);
        }
    }

    /**
     * The system's job scheduler, which keeps when each job was scheduled and the work enqueued,
     * for later (the app schedules from its own threads too).
     */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class HostJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final Map<Integer, Long> scheduled = new ConcurrentHashMap<>();
        static final Map<Integer, List<JobWorkItem>> work = new ConcurrentHashMap<>();

        @Implementation
        @Override
        public int schedule(JobInfo job) {
            scheduled.put(job.getId(), SystemClock.elapsedRealtime());
            return super.schedule(job);
        }

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem item) {
            work.computeIfAbsent(job.getId(), id -> new CopyOnWriteArrayList<>()).add(item);
            return super.enqueue(job, item);
        }
    }

    private void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
