package com.renrimex.mjadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.dorrito.sdwifi.R;
import com.mivelor.sid.App;
import com.mivelor.sid.main.MainActivity;
import com.renrimex.adserver.AdServer;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.ErrorModel;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.config.AppConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.renrimex.mjadsdk.worker.RetryFailWorker;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * The SDK against the ad server stand-in, whose config replaces the bundled one: activation,
 * fallback between sources, the daily limit and the resend of failed reports.
 */
@RunWith(RobolectricTestRunner.class)
public class AdServerTest {

    private static final String GDT = "\"platform\":1,\"appId\":\"gdt-app\",\"adapterName\":\"com.renrimex.mjadsdk.adapters.GDTAdapter\"";
    private static final String TT = "\"platform\":4,\"appId\":\"tt-app\",\"adapterName\":\"com.renrimex.mjadsdk.adapters.TTAdapter\"";

    private static String source(String network, String codeId, int priority, int limit) {
        return "{" + network + ",\"id\":\"" + codeId + "\",\"codeId\":\"" + codeId + "\",\"adId\":\"" + priority
                + "\",\"type\":6,\"method\":1,\"priority\":" + priority + ",\"weight\":100,\"limit\":" + limit + "}";
    }

    private static String position(String posId, String... sources) {
        return "{\"posId\":\"" + posId + "\",\"adData\":[" + String.join(",", sources) + "]}";
    }

    @BeforeClass
    public static void startServer() {
        AdServer.start().setConfig("{\"apps\":[{\"clsName\":\"com.qq.e.comm.managers.GDTADManager\"," + GDT
                + "},{\"clsName\":\"com.bytedance.sdk.openadsdk.TTAdSdk\"," + TT + "}],\"ads\":["
                + position("fallback", source(GDT, "fail-gdt", 1, 0), source(TT, "tt-ok", 2, 0)) + ","
                + position("nofill", source(GDT, "fail-gdt", 1, 0), source(TT, "fail-tt", 2, 0)) + ","
                + position("limited", source(GDT, "gdt-once", 1, 1), source(TT, "tt-after", 2, 0)) + "]}");
    }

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

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    private MainActivity showAd(String posId) throws InterruptedException {
        assertTrue("server config and activation", await(MJAd::isHavePlan));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        App.showAd(new MJAdConfig.Builder().posId(posId).activity(main), listener);
        await(() -> !loaded.isEmpty() || !failed.isEmpty());
        return main;
    }

    @Test
    public void activationAnswerGivesThePlan() throws InterruptedException {
        assertTrue(await(MJAd::isHavePlan));
    }

    @Test
    public void failingSourceFallsThroughToTheNextThenToLoadFail() throws InterruptedException {
        showAd("fallback");
        assertEquals(1, loaded.size());
        assertTrue(loaded.get(0).getInfo().contains("codeId=tt-ok"));

        loaded.clear();
        showAd("nofill");
        assertTrue(loaded.isEmpty());
        assertEquals(1, failed.size());
    }

    @Test
    public void dailyLimitPassesToTheNextSource() throws InterruptedException {
        MainActivity main = showAd("limited");
        assertTrue(loaded.get(0).getInfo().contains("codeId=gdt-once"));
        loaded.get(0).show(main, main.findViewById(R.id.main_container));
        shadowOf(Looper.getMainLooper()).idle();

        loaded.clear();
        showAd("limited");
        assertTrue(loaded.get(0).getInfo().contains("codeId=tt-after"));
    }

    @Test
    public void failedReportIsCachedThenResentByTheWorker() throws Exception {
        File cache = new File(AppConfig.reportFilePath);
        MainActivity main = showAd("fallback");
        AdServer.start().stop();
        loaded.get(0).show(main, main.findViewById(R.id.main_container));
        assertTrue("cached", await(() -> cache.list() != null && cache.list().length > 0));

        AdServer server = AdServer.start();
        server.clearReports();
        new RetryFailWorker(RuntimeEnvironment.getApplication(), new WorkerParameters(UUID.randomUUID(),
                Data.EMPTY, Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0,
                Runnable::run, null, null, null, null)).doWork();
        assertTrue("resent", await(() -> !server.reports().isEmpty() && cache.list().length == 0));
        assertFalse(server.reports().get(0).isEmpty());
    }
}
