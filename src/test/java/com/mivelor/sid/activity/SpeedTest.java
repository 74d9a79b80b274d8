package com.mivelor.sid.activity;

import static com.mivelor.sid.Flows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.mivelor.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The speed test from the WiFi tab (extra ref) against the backend stand-in, and without it. */
@RunWith(RobolectricTestRunner.class)
public class SpeedTest {

    private static SpeedActivity start() {
        return Robolectric.buildActivity(SpeedActivity.class,
                new Intent().putExtra("ref", "WiFiKey_wifi_page")).setup().get();
    }

    private static String text(SpeedActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The dial's views of this class, depth first. */
    private static <T extends View> List<T> dial(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dial(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    @Test
    public void measuresDelayAndDownloadSpeedOfTheBackend() throws InterruptedException {
        BackendServer backend = BackendServer.start();
        try {
            SpeedActivity activity = start();
            assertTrue("result", await(() -> text(activity, R.id.tv_speed_result).equals("测速完成")));
            assertTrue(text(activity, R.id.tv_speed_delay).matches("延迟：\\d+ ms"));
            String speed = text(activity, R.id.tv_speed_download);
            assertTrue(speed, speed.matches("下载速度：[\\d.]+[KMG]B/s"));

            View disk = activity.findViewById(R.id.speed_disk);
            List<TextView> texts = dial(disk, TextView.class, new ArrayList<>());
            assertEquals(speed.substring("下载速度：".length()), texts.get(0).getText().toString());
            List<ImageView> images = dial(disk, ImageView.class, new ArrayList<>());
            assertNotNull("background", images.get(0).getDrawable());
            assertNotNull("pointer", images.get(1).getDrawable());
            assertNotNull("pointer turned", images.get(1).getAnimation());
        } finally {
            backend.stop();
        }
    }

    @Test
    public void unreachableServerEndsTheTestWithAMessage() throws InterruptedException {
        SpeedActivity activity = start();
        assertTrue("failure", await(() -> text(activity, R.id.tv_speed_result)
                .equals("无法连接测速服务器，请检查网络后重试")));
        assertEquals("下载速度：--", text(activity, R.id.tv_speed_download));
    }
}
