package com.mivelor.sid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivelor.backend.BackendServer;
import com.renrimex.adserver.AdServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start command's host (README): runs the app in Robolectric. Starts App and the launcher
 * activity, or the activity named by start.activity with the string extras of start.extras
 * (k=v,k=v); clicks the views named by start.clicks (id names, comma separated) one after
 * another, advancing the main looper by start.wait ms after each step; follows each activity
 * that gets started; after each step prints the activity shown with its view tree and saves a
 * PNG of its window under start.out.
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
        System.out.println("App: " + app.getClass().getName());
        open(intent);
        advance(wait);
        for (String click : System.getProperty("start.clicks", "").split(",")) {
            if (click.trim().isEmpty()) {
                continue;
            }
            int id = app.getResources().getIdentifier(click.trim(), "id", app.getPackageName());
            View view = id == 0 ? null : shown.getWindow().getDecorView().findViewById(id);
            System.out.println("\n> click " + click + (view == null ? ": no such view" : ""));
            if (view != null) {
                view.performClick();
            }
            advance(wait);
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        shown = Robolectric.buildActivity(type, intent).setup().get();
        report();
    }

    private void advance(long wait) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(wait));
        Intent next;
        boolean opened = false;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null) {
                open(next);
                opened = true;
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                System.out.println("\nstarted outside the app: " + next);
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
        int width = root.getWidth() > 0 ? root.getWidth() : 720;
        int height = root.getHeight() > 0 ? root.getHeight() : 1280;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        File png = new File(dir, "step" + step + "-" + shown.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        step++;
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
