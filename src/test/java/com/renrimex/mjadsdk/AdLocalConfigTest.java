package com.renrimex.mjadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.library.common.cache.SPUtils;
import com.mivelor.sid.App;
import com.mivelor.sid.main.MainActivity;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK as App starts it, with no ad server reachable: the bundled config serves the app's
 * positions.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLocalConfigTest {

    private final List<MJAdView> loaded = new ArrayList<>();
    private final List<ErrorModel> failed = new ArrayList<>();

    private final MJAdListener listener = new MJAdListener() {
        @Override
        public void onAdLoadSuccess(List<MJAdView> list) {
            loaded.addAll(list);
        }

        @Override
        public void onAdLoadFail(ErrorModel errorModel) {
            failed.add(errorModel);
        }
    };

    @Test
    public void toolsPositionLoadsFromTheBundledConfigAndShows() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        App.showAd(new MJAdConfig.Builder().posId("59721430").activity(main), listener);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, loaded.size());
        ViewGroup container = main.findViewById(R.id.main_container);
        loaded.get(0).show(main, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showsText(container, "Ad"));
        assertTrue(failed.isEmpty());
    }

    @Test
    public void memberExemptFromAllAdsGetsNone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SPUtils.getInstance().put("vip_exempt_ad_range", "all");
        com.mivelor.sid.util.SPUtils.put("ad_vip_expire_time",
                String.valueOf(System.currentTimeMillis() + 86_400_000L));
        App.showAd(new MJAdConfig.Builder().posId("59721430").activity(main), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loaded.isEmpty() && failed.isEmpty());

        // Once the membership has run out, the same position shows again.
        com.mivelor.sid.util.SPUtils.put("ad_vip_expire_time",
                String.valueOf(System.currentTimeMillis() - 1000));
        App.showAd(new MJAdConfig.Builder().posId("59721430").activity(main), listener);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loaded.size());
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())
                && view.isShown()) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
