package com.mivelor.sid.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.wxapi.WXPayEntryActivity;
import com.mivelor.backend.BackendServer;
import com.mivelor.sid.App;
import com.mivelor.sid.bean.MemberBean;
import com.mivelor.sid.dialog.AdVipPayFailDialog;
import com.mivelor.sid.main.MainActivity;
import com.mivelor.sid.util.AppConfigUtil;
import com.mivelor.sid.util.SPUtils;
import com.renrimex.mjadsdk.adline.interfaces.MJAdListener;
import com.renrimex.mjadsdk.bean.MJAdConfig;
import com.renrimex.mjadsdk.view.MJAdView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The membership purchase against the backend stand-in, from the app's start (MainActivity's
 * visitor login and config) to the member page, WeChat Pay's request and the pay result.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    private final List<PayReq> payRequests = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        BackendServer.start();
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return condition.getAsBoolean();
    }

    /** Starts the app's main screen (visitor login, config), then the member page with WeChat. */
    private MemberActivity3 openMemberPage() throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue("login", await(() -> !SPUtils.getString("login_vid").isEmpty()));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);

        MemberActivity3 member = Robolectric.buildActivity(MemberActivity3.class).setup().get();
        member.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(),
                new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        payRequests.add((PayReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                });
        TextView price = member.findViewById(R.id.tv_one_price);
        assertTrue("plans", await(() -> price.getText().toString().contains("9.9")));
        return member;
    }

    /** Chooses the first plan and presses open: the order goes to WeChat Pay. */
    private PayReq order(MemberActivity3 member) throws InterruptedException {
        member.findViewById(R.id.ll_one).performClick();
        member.findViewById(R.id.lav_open).performClick();
        assertTrue("order", await(() -> !payRequests.isEmpty()));
        return payRequests.get(0);
    }

    private static void payResult(int errCode) {
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        entry.onResp(resp);
    }

    @Test
    public void memberPageShowsTheBackendPlansAndOrdersThroughWeChatPay() throws InterruptedException {
        MemberActivity3 member = openMemberPage();
        assertTrue(((TextView) member.findViewById(R.id.tv_three_price)).getText().toString().contains("49.9"));

        PayReq request = order(member);
        assertEquals("wx00000000sdwifi0", request.appId);
        assertEquals("1900000109", request.partnerId);
        assertEquals("Sign=WXPay", request.packageValue);
        assertTrue(request.prepayId.startsWith("wx"));
        assertFalse(request.sign.isEmpty());
    }

    @Test
    public void twoPlansAreShownAndTheMarkedOneOrdered() throws InterruptedException {
        MemberActivity3 member = openMemberPage();
        List<MemberBean.CateListBean> plans = new ArrayList<>();
        for (String id : new String[]{"1", "2"}) {
            MemberBean.CateListBean plan = new MemberBean.CateListBean();
            plan.setId(id);
            plan.setTimes(id + "个月");
            plan.setPrice(id + "9.5");
            plan.setOriginal_price("59.7");
            plan.setIs_mr(id.equals("2") ? 1 : 0);
            plans.add(plan);
        }
        MemberBean bean = new MemberBean();
        bean.setCateList(plans);
        member.getMemberInfo(bean);
        assertEquals("29.5", ((TextView) member.findViewById(R.id.tv_two_price)).getText().toString());

        member.findViewById(R.id.lav_open).performClick();
        assertTrue("order", await(() -> !payRequests.isEmpty()));
    }

    @Test
    public void unpaidResultShowsTheFailDialog() throws InterruptedException {
        MemberActivity3 member = openMemberPage();
        order(member);
        payResult(0);
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AdVipPayFailDialog
                && ShadowDialog.getLatestDialog().isShowing()));
        assertFalse(AppConfigUtil.isInAdVipState());
    }

    @Test
    public void paidOrderMakesTheUserVipAndHidesAds() throws InterruptedException {
        MemberActivity3 member = openMemberPage();
        PayReq request = order(member);
        assertTrue(BackendServer.start().markPaid(request.prepayId));
        payResult(0);
        assertTrue("vip", await(AppConfigUtil::isInAdVipState));

        List<MJAdView> ads = new ArrayList<>();
        App.showAd(new MJAdConfig.Builder().posId("59721430").activity(member), new MJAdListener() {
            @Override
            public void onAdLoadSuccess(List<MJAdView> list) {
                ads.addAll(list);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ads.isEmpty());
    }

    @Test
    public void noVisitorIdClosesThePageWithItsMessage() {
        SPUtils.put("login_vid", "");
        MemberActivity3 member = Robolectric.buildActivity(MemberActivity3.class).setup().get();
        assertTrue(member.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertEquals("无法获取VID，请尝试重启应用", ShadowToast.getTextOfLatestToast());
    }
}
