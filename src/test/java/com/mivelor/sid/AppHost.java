package com.mivelor.sid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivelor.backend.BackendServer;
import com.renrimex.adserver.AdServer;
import com.sdk.clean.cpu.CpuUtils;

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
import org.robolectric.annotation.GraphicsMode;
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
import java.util.List;

/**
 * The start command's host (README): runs the app in Robolectric. Starts App and the launcher
 * activity, or the activity named by start.activity with the string extras of start.extras
 * (k=v,k=v); clicks the views named by start.clicks (id names, comma separated) one after
 * another ("wait": a step with no click), advancing the main looper by start.wait ms after each
 * step; follows each activity that gets started; after each step prints the activity shown with
 * its view tree and saves a PNG of its window under start.out. Before the start it sets up the
 * device: start.files (path:bytes,...) are written on the external storage, start.apps
 * (package:label:bytes:minutes,...) are installed with that many minutes of use in the last hour
 * (as Flows.useApp), start.battery (level %:mV:tenths of ℃:health code) is the sticky battery
 * broadcast, start.thermal (℃) is the temperature of a thermal zone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    public static void main(String[] args) {
        AdServer.start();
        BackendServer.start();
        Result result = JUnitCore.runClasses(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private Activity shown;
    private int step;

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
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        device();
        System.out.println("App: " + app.getClass().getName());
        open(intent);
        advance(wait);
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (click.trim().isEmpty()) {
                continue;
            }
            if (!click.trim().equals("wait")) {
                int id = app.getResources().getIdentifier(click.trim(), "id", app.getPackageName());
                View view = id == 0 ? null : shown.getWindow().getDecorView().findViewById(id);
                System.out.println("\n> click " + click + (view == null ? ": no such view" : ""));
                if (view != null) {
                    view.performClick();
                }
            }
            advance(wait);
        }
    }

    private static void device() throws IOException {
        for (String file : System.getProperty("start.files", "").split(",")) {
            String[] parts = file.split(":");
            if (parts.length == 2) {
                File planted = new File(Environment.getExternalStorageDirectory(), parts[0]);
                planted.getParentFile().mkdirs();
                try (RandomAccessFile out = new RandomAccessFile(planted, "rw")) {
                    out.setLength(Long.parseLong(parts[1]));
                }
            }
        }
        for (String app : System.getProperty("start.apps", "").split(",")) {
            String[] parts = app.split(":");
            if (parts.length == 4) {
                Flows.useApp(parts[0], parts[1], Long.parseLong(parts[2]), Long.parseLong(parts[3]) * 60_000);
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
        shown = Robolectric.buildActivity(type, intent).setup().get();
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
        // The newest comes out first; they are opened in the order they were started.
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            started.add(0, next);
        }
        boolean opened = false;
        for (Intent intent : started) {
            if (intent.getComponent() != null) {
                open(intent);
                opened = true;
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                System.out.println("\nstarted outside the app: " + intent);
            }
        }
        if (!opened) {
            report();
        }
    }

    private void report() throws IOException {
        View root = shown.getWindow().getDecorView();
        System.out.println("\n== step " + step + ": " + shown.getClass().getName()
                + (shown.isFinishing() ? " (finishing)" : ""));
        print(root, "");
        Bitmap bitmap = draw();
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        File png = new File(dir, "step" + step + "-" + shown.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        step++;
    }

    /** Lays the window out where it asks for it, and draws it. */
    private Bitmap draw() {
        View root = shown.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0 || root.isLayoutRequested()) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The time a frame is drawn at, which view animations read, as the window would set it.
        ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime",
                SystemClock.uptimeMillis());
        root.draw(new Canvas(bitmap));
        return bitmap;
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
