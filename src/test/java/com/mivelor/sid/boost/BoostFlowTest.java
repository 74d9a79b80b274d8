package com.mivelor.sid.boost;

import static com.mivelor.sid.Flows.await;
import static com.mivelor.sid.Flows.page;
import static com.mivelor.sid.Flows.start;
import static com.mivelor.sid.Flows.texts;
import static com.mivelor.sid.Flows.useApp;
import static com.mivelor.sid.Flows.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.boost.loading.BoostLoadingFragment;
import com.mivelor.sid.boost.progress.BoostProgressFragment;
import com.mivelor.sid.generalresult.GeneralResultFragment;
import com.mivelor.sid.generaltransition.GeneralTransitionFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Memory boost from the tools page, on three apps used in the last hour; the memory an app is
 * given is the size of its package file.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostFlowTest {

    /** The rows of the running apps list: name to memory. */
    private static Map<String, String> apps(View list) {
        Map<String, String> apps = new TreeMap<>();
        for (View row : views(list, R.id.ll_root)) {
            apps.put(((TextView) row.findViewById(R.id.tvAppName)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvCacheSzie)).getText().toString());
        }
        return apps;
    }

    @Test
    public void boostStopsTheCheckedAppsAndNotTheUncheckedOne() throws Exception {
        // An app may name itself with styled text.
        SpannableString chat = new SpannableString("Chat");
        chat.setSpan(new StyleSpan(Typeface.BOLD), 0, 4, 0);
        useApp("com.example.chat", chat, 30_000_000, 20 * 60_000);
        useApp("com.example.game", "Game", 20_000_000, 10 * 60_000);
        useApp("com.example.maps", "Maps", 10_000_000, 5 * 60_000);
        List<Class<?>> steps = new ArrayList<>();

        BoostActivity activity = start(BoostActivity.class, steps);
        View list = activity.findViewById(R.id.recycler_view);
        View boost = activity.findViewById(R.id.iv_boost);
        TextView selected = activity.findViewById(R.id.tv_path_selected_size);
        assertTrue("apps", await(() -> boost.hasOnClickListeners() && apps(list).size() == 3));
        assertEquals("{Chat=30.0MB, Game=20.0MB, Maps=10.0MB}", apps(list).toString());
        assertEquals("已选择 60.0MB", selected.getText().toString());

        for (View row : views(list, R.id.ll_root)) {
            if ("Maps".contentEquals(((TextView) row.findViewById(R.id.tvAppName)).getText())) {
                row.performClick();
            }
        }
        assertEquals("已选择 50.0MB", selected.getText().toString());
        boost.performClick();

        assertTrue("result", await(() -> page(activity) instanceof GeneralResultFragment));
        assertEquals(Arrays.asList(BoostLoadingFragment.class, BoostProgressFragment.class,
                GeneralTransitionFragment.class, GeneralResultFragment.class), steps);
        // Each stopped app is killed in the background, then force-stopped (which the shadow
        // remembers for every package; the background kill only for the last).
        ShadowActivityManager am = shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE));
        assertTrue(am.isPackageForceStopped("com.example.chat"));
        assertTrue(am.isPackageForceStopped("com.example.game"));
        assertFalse(am.isPackageForceStopped("com.example.maps"));
        assertTrue(Arrays.asList("com.example.chat", "com.example.game").contains(am.getBackgroundPackage()));
        View result = page(activity).getView();
        assertTrue("other tools", await(() -> texts(result, R.id.tv_title).size() == 2));
        assertEquals(Arrays.asList("垃圾清理", "超级省电"), texts(result, R.id.tv_title));
    }
}
