package com.mivelor.sid.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.dorrito.ad.AdPosId;
import com.dorrito.sdwifi.R;
import com.library.common.cache.SPUtils;
import com.mivelor.sid.AD.RoachActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The home key (HomeKeyWatcher, registered by App) opens the ad page through TaskHandler. */
@RunWith(RobolectricTestRunner.class)
public class HomeKeyTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private RoachActivity pressHome() {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(RoachActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AdPosId.FULL_INTERSTITIAL_AD_ID, page.getStringExtra("ad_position"));
        RoachActivity roach = Robolectric.buildActivity(RoachActivity.class, page).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return roach;
    }

    @Test
    public void homeKeyOpensThePageWithTheAdOfItsPosition() {
        RoachActivity roach = pressHome();
        ViewGroup ad = roach.findViewById(R.id.fl_roach_ad);
        assertEquals(1, ad.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse("stays while the ad shows", roach.isFinishing());
        roach.findViewById(R.id.iv_roach_close).performClick();
        assertTrue(roach.isFinishing());
    }

    @Test
    public void memberExemptFromAdsGetsNoAdAndThePageCloses() {
        SPUtils.getInstance().put("vip_exempt_ad_range", "all");
        com.mivelor.sid.util.SPUtils.put("ad_vip_expire_time", String.valueOf(System.currentTimeMillis() + 86_400_000L));
        RoachActivity roach = pressHome();
        assertEquals(0, ((ViewGroup) roach.findViewById(R.id.fl_roach_ad)).getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(roach.isFinishing());
    }
}
