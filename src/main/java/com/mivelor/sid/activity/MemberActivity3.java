/*
 * Shows up to three membership plans, lets the user pick one, and pays for it through the WeChat
 * SDK. A tap on the pay animation, or on the continue or retry button of a dialog, leads into
 * toPay. toPay checks the phone-state permission, WeChat's presence and the selection, then asks
 * the presenter for a unified order. getUnifiedOrder sends the pay request, and the outcome comes
 * back as a WxPayEvent on the main thread. On success the presenter confirms payment, and
 * onRequestPaymentStatus refreshes the VIP info and shows the success dialog. payId, price and
 * cateListBean hold the current selection; the card clicks, getMemberInfo and
 * PermissionDialogCallback all share it.
 */
package com.mivelor.sid.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.mivelor.sid.base.BaseActivity2;
import com.mivelor.sid.bean.AdVipInfoBean;
import com.mivelor.sid.bean.MemberBean;
import com.mivelor.sid.bean.UnifiedOrderBean;
import com.mivelor.sid.dialog.AdVipDetainDialog;
import com.mivelor.sid.dialog.AdVipPayFailDialog;
import com.mivelor.sid.dialog.AdVipPaySuccessfulDialog;
import com.mivelor.sid.dialog.AdVipPermissionDialog;
import com.mivelor.sid.dialog.DialogCallback;
import com.mivelor.sid.event.WxPayEvent;
import com.mivelor.sid.presenter.contract.MemberInterface;
import com.mivelor.sid.presenter.impl.MemberPresenter;
import com.mivelor.sid.util.AppConfigUtil;
import com.mivelor.sid.util.DeviceUtils;
import com.mivelor.sid.util.PermissionUtil;
import com.mivelor.sid.util.SPUtils;
import com.mivelor.sid.util.ToastUitl;
import com.gyf.immersionbar.ImmersionBar;
import com.library.common.app.NetworkUtils;
import com.dorrito.analytics.AnalyticsUtils;
import com.dorrito.sdwifi.R;
import com.dorrito.sdwifi.toastlib.ToastLib;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberActivity3 extends BaseActivity2<MemberPresenter> implements MemberInterface {

    /**
     * Returned by getActivityName and used as the log tag in the payment event handler.
     */
    private static final String TAG = "MemberActivity";
    /**
     * WeChat app id of the payment; WXPayEntryActivity receives the result under the same id.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * cl_vip holds the plans and rl_vip the reload view; onResume, showError and the reload click
     * each set one VISIBLE and the other GONE.
     */
    private RelativeLayout rl_vip;
    private NestedScrollView cl_vip;
    private LinearLayout ll_one, ll_two, ll_three, ll_wx;
    private TextView tv_reload, tv_vip_date, tv_copy, tv_wx;
    private ImageView iv_back, iv_back2, iv_one, iv_two, iv_three;
    private TextView tv_one_month, tv_one_price, tv_one_original_price, tv_two_month,
            tv_two_price, tv_two_original_price, tv_three_month, tv_three_price, tv_three_original_price;
    private LottieAnimationView lav_open;
    /**
     * Each dialog field keeps only the most recent dialog of its kind, so onDestroy can dismiss it
     * while it is still showing.
     */
    private AdVipDetainDialog adVipGuideDialog;
    private AdVipPaySuccessfulDialog adVipPaySuccessfulDialog;
    private AdVipPayFailDialog adVipPayFailDialog;
    private AdVipPermissionDialog adVipPermissionDialog;

    /**
     * Id of the selected plan; toPay and PermissionDialogCallback refuse to order while it is
     * empty. It is package-private so PermissionDialogCallback can read it.
     */
    String payId = "";
    /**
     * Price of the selected plan, used only as an analytics property; some events are skipped
     * while it is empty.
     */
    private String price = "";
    /**
     * 1 when the open click started a first subscription, 2 for a renewal, -1 otherwise;
     * getWxPayStatus resets it after every event, and only 1 adds the subscribe_success event.
     */
    private int payType = -1;
    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected String getActivityName() {
        return TAG;
    }

    @Override
    protected String getEventId() {
        return "page_member";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_member3;
    }

    /**
     * The layout variant named in the subscribe events ("layout"): L3 here, L1 and L2 in
     * MemberActivity and MemberActivity2.
     */
    protected String getLayoutName() {
        return "L3";
    }

    @Override
    protected MemberPresenter createPresenter() {
        return new MemberPresenter(this);
    }

    /**
     * Sent with every unified order and payment confirmation; it is package-private for
     * PermissionDialogCallback.
     */
    String vId;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An empty stored id closes the page, because no order can be placed without it; the
        // return also skips the status bar setup.
        vId = SPUtils.getString("login_vid");
        if (TextUtils.isEmpty(vId)) {
            ToastUitl.showShort("无法获取VID，请尝试重启应用");
            finish();
            return;
        }
        ImmersionBar.with(this).transparentStatusBar().init();
    }


    @Override
    protected void initView() {
        // toPay and getUnifiedOrder use this API object; registerApp is called on it again before
        // each pay request.
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID);

        iv_back = findViewById(R.id.iv_back);
        iv_back2 = findViewById(R.id.iv_back2);

        ll_one = findViewById(R.id.ll_one);
        tv_one_month = findViewById(R.id.tv_one_month);
        tv_one_price = findViewById(R.id.tv_one_price);
        tv_one_original_price = findViewById(R.id.tv_one_original_price);

        ll_two = findViewById(R.id.ll_two);
        tv_two_month = findViewById(R.id.tv_two_month);
        tv_two_price = findViewById(R.id.tv_two_price);
        tv_two_original_price = findViewById(R.id.tv_two_original_price);

        ll_three = findViewById(R.id.ll_three);
        tv_three_month = findViewById(R.id.tv_three_month);
        tv_three_price = findViewById(R.id.tv_three_price);
        tv_three_original_price = findViewById(R.id.tv_three_original_price);

        tv_vip_date = findViewById(R.id.tv_vip_date);
        tv_reload = findViewById(R.id.tv_reload);

        cl_vip = findViewById(R.id.cl_vip);
        rl_vip = findViewById(R.id.rl_vip);

        iv_one = findViewById(R.id.iv_one);
        iv_two = findViewById(R.id.iv_two);
        iv_three = findViewById(R.id.iv_three);

        lav_open = findViewById(R.id.lav_open);

        tv_copy = findViewById(R.id.tv_copy);
        ll_wx = findViewById(R.id.ll_wx);
        tv_wx = findViewById(R.id.tv_wx);
//下划线
        tv_copy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

//抗锯齿
        tv_copy.getPaint().setAntiAlias(true);


        // This is the common library's SPUtils, not the imported one; the default applies when no
        // contact is stored, and tv_copy copies the same value.
        wx = com.library.common.cache.SPUtils.getInstance().getString("customer_wx_num","support_contact_01");
        tv_wx.setText(wx);
        ll_wx.setVisibility(View.VISIBLE);

        // Puts a strike-through on the original prices.
        setTextViewStyles2(tv_one_original_price);
        setTextViewStyles2(tv_two_original_price);
        setTextViewStyles2(tv_three_original_price);

        // The presenter answers these two requests through getMemberInfo and onAdVipGet.
        mPresenter.setMemberInfo();

        mPresenter.requestAdVipInfo();

        // Each card click restyles all three cards so that only the tapped one looks selected,
        // then takes the plan at the same index. If that plan is missing, the highlight still
        // moves, a toast is shown, and the previous payId, price and cateListBean stay.
        ll_one.setOnClickListener(v -> {
            setView(R.drawable.shape_member_select3, R.color.color_5e3706, R.color.color_af8831,
                    R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999,
                    R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999);

            // size() != 0 is the index-0 form of the size() >= 2 and >= 3 checks in the other
            // cards.
            if (mBean != null && mBean.getCateList() != null && mBean.getCateList().size() != 0) {
                payId = mBean.getCateList().get(0).getId();
                cateListBean = mBean.getCateList().get(0);
                price = mBean.getCateList().get(0).getPrice();
            } else
                ToastUitl.showShort("没有有效数据，请尝试重新打开此页面！");
        });

        ll_two.setOnClickListener(v -> {
            setView(R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999,
                    R.drawable.shape_member_select3, R.color.color_5e3706, R.color.color_af8831,
                    R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999);

            if (mBean != null && mBean.getCateList() != null && mBean.getCateList().size() >= 2) {
                payId = mBean.getCateList().get(1).getId();
                cateListBean = mBean.getCateList().get(1);
                price = mBean.getCateList().get(1).getPrice();
            } else
                ToastUitl.showShort("没有有效数据，请尝试重新打开此页面！");
        });

        ll_three.setOnClickListener(v -> {
            setView(R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999,
                    R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999,
                    R.drawable.shape_member_select3, R.color.color_5e3706, R.color.color_af8831);

            if (mBean != null && mBean.getCateList() != null && mBean.getCateList().size() >= 3) {
                payId = mBean.getCateList().get(2).getId();
                cateListBean = mBean.getCateList().get(2);
                price = mBean.getCateList().get(2).getPrice();
            } else
                ToastUitl.showShort("没有有效数据，请尝试重新打开此页面！");
        });

        // The current VIP state decides between renewal (payType 2, logged only with a non-empty
        // price) and first subscription (payType 1, always logged with the layout name).
        lav_open.setOnClickListener(v -> {
            if (AppConfigUtil.isInAdVipState()) {
                payType = 2;
                if (!TextUtils.isEmpty(price))AnalyticsUtils.log3("WiFiKey_vip_subscribe_continue", "price", price);
            } else {
                payType = 1;
                AnalyticsUtils.log4("WiFiKey_vip_subscribe", "price", price, "layout", getLayoutName());
            }

            toPay();
        });

        // Only a connected device swaps back to the plans and requests the data again; otherwise
        // the reload view stays and a bottom toast appears.
        tv_reload.setOnClickListener(v -> {
            boolean connected = NetworkUtils.isConnected();
            if (connected) {
                cl_vip.setVisibility(View.VISIBLE);
                rl_vip.setVisibility(View.GONE);

                mPresenter.setMemberInfo();

                mPresenter.requestAdVipInfo();
            } else {
                ToastLib.showShortBottomToast(MemberActivity3.this, "请检查网络是否连接");
            }
        });

        // Copies the contact shown in tv_wx to the clipboard as plain text.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", wx);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUitl.showLong("复制成功！");
            }
        });
        // Records the page view with the intent's "ref" extra, which may be absent.
        AnalyticsUtils.form2Ref("WiFiKey_vip_page",getIntent().getStringExtra("ref"));
    }

    /**
     * Takes three triples, one per card: background drawable, month text color and original-price
     * color. The price text color is never changed here.
     */
    private void setView(int item1, int color1, int color11, int item2, int color2, int color22, int item3, int color3, int color33) {
        ll_one.setBackground(getResources().getDrawable(item1));
        tv_one_month.setTextColor(getResources().getColor(color1));
        tv_one_original_price.setTextColor(getResources().getColor(color11));

        ll_two.setBackground(getResources().getDrawable(item2));
        tv_two_month.setTextColor(getResources().getColor(color2));
        tv_two_original_price.setTextColor(getResources().getColor(color22));

        ll_three.setBackground(getResources().getDrawable(item3));
        tv_three_month.setTextColor(getResources().getColor(color3));
        tv_three_original_price.setTextColor(getResources().getColor(color33));
    }

    /**
     * VIP users leave directly; others first see the detain dialog, whose confirm calls toPay and
     * whose cancel finishes the page.
     */
    @Override
    public void onBackPressedSupport() {
        if (AppConfigUtil.isInAdVipState()) {
            super.onBackPressedSupport();
        } else {
            showDetain();
        }
    }

    /**
     * Each call builds a new dialog and overwrites the field, so onDestroy dismisses only the
     * latest one.
     */
    private void showDetain() {
        adVipGuideDialog = new AdVipDetainDialog(this);
        adVipGuideDialog.setDialogCallback(new DialogCallback() {
            @Override
            public void onConfirmButtonClicked() {
                AnalyticsUtils.log2("WiFiKey_vip_back_dialog_continue");
                toPay();
            }

            @Override
            public void onCancelButtonClicked() {
                finish();
            }
        });
        adVipGuideDialog.show();
    }

    /**
     * iv_back follows the same VIP rule as the system back key, while iv_back2 always finishes.
     */
    @Override
    protected void initData() {
        iv_back.setOnClickListener(v -> {
            if (AppConfigUtil.isInAdVipState()) {
                finish();
            } else {
                showDetain();
            }
        });

        iv_back2.setOnClickListener(v -> finish());
    }

    /**
     * The gradient runs from x 0 to the text length times the text size, a width estimate. For
     * example, 4 characters at 40px give 0..160, and text past that point is clamped to the end
     * color.
     */
    private void setTextViewStyles(TextView tv) {
        int[] colours = {getResources().getColor(R.color.color_e0c99a), getResources().getColor(R.color.color_cfa328)};
        float[] positions = new float[]{0, 1};
        float v = tv.getPaint().getTextSize();
        int length = tv.getText().length();

        LinearGradient shader = new LinearGradient(0, 0,
                (length * v), 0,
                colours,
                positions,
                Shader.TileMode.CLAMP);

        tv.getPaint().setShader(shader);
        tv.invalidate();
    }

    /**
     * setFlags replaces the paint's whole flag set with strike-through rather than adding to it.
     */
    private void setTextViewStyles2(TextView tv) {
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.invalidate();
    }

    /**
     * Last plan list that had at least one plan; it stays null until then, which the card clicks
     * check.
     */
    private MemberBean mBean;
    @Override
    public void getMemberInfo(MemberBean bean) {
        // A null bean, or one without plans, keeps the previous plans and selection. With fewer
        // than three plans the cards beyond them keep their texts and are never chosen.
        if (bean == null || bean.getCateList() == null || bean.getCateList().isEmpty()) return;
        mBean = bean;
        int count = bean.getCateList().size();
        TextView[][] cards = {{tv_one_month, tv_one_price, tv_one_original_price},
                {tv_two_month, tv_two_price, tv_two_original_price},
                {tv_three_month, tv_three_price, tv_three_original_price}};
        // Fills min(3, count) cards; for example, two plans fill cards one and two and leave card
        // three untouched.
        for (int i = 0; i < cards.length && i < count; i++) {
            cards[i][0].setText(bean.getCateList().get(i).getTimes());
            cards[i][1].setText(bean.getCateList().get(i).getPrice());
            cards[i][2].setText(bean.getCateList().get(i).getOriginal_price());
        }

        // Only the first plan in list order whose is_th is 1 gets its image shown. If none has it,
        // the three images keep their current visibility.
        if (bean.getCateList().get(0).getIs_th() == 1) {
            iv_one.setVisibility(View.VISIBLE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);
        } else if (count > 1 && bean.getCateList().get(1).getIs_th() == 1) {
            iv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.VISIBLE);
            iv_three.setVisibility(View.GONE);
        } else if (count > 2 && bean.getCateList().get(2).getIs_th() == 1) {
            iv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.VISIBLE);
        }

        // Only the first plan in order with is_mr 1 becomes the selection. If none has it, payId
        // keeps its earlier value, empty on first load, so toPay shows a toast until a card is
        // tapped.
        if (bean.getCateList().get(0).getIs_mr() == 1) {
            setView(R.drawable.shape_member_select3, R.color.color_5e3706, R.color.color_af8831,
                    R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999,
                    R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999);
            payId = mBean.getCateList().get(0).getId();
            cateListBean = mBean.getCateList().get(0);
            price = mBean.getCateList().get(0).getPrice();
        } else if (count > 1 && bean.getCateList().get(1).getIs_mr() == 1) {
            setView(R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999,
                    R.drawable.shape_member_select3, R.color.color_5e3706, R.color.color_af8831,
                    R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999);
            payId = mBean.getCateList().get(1).getId();
            cateListBean = mBean.getCateList().get(1);
            price = mBean.getCateList().get(1).getPrice();
        } else if (count > 2 && bean.getCateList().get(2).getIs_mr() == 1) {
            setView(R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999,
                    R.drawable.shape_member_unselect, R.color.color_dfc59c, R.color.color_999999,
                    R.drawable.shape_member_select3, R.color.color_5e3706, R.color.color_af8831);
            payId = mBean.getCateList().get(2).getId();
            cateListBean = mBean.getCateList().get(2);
            price = mBean.getCateList().get(2).getPrice();
        }
    }

    /**
     * Saved from the last unified order and sent back by the success branch of getWxPayStatus; it
     * is empty before any order.
     */
    private String out_trade_no = "";
    @Override
    public void getUnifiedOrder(UnifiedOrderBean bean) {
        out_trade_no = bean.getOut_trade_no();

        wxApi.registerApp(WX_APP_ID);
        PayReq request = new PayReq();
        request.appId = bean.getAppid();
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        request.packageValue = bean.getAppPackage();
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp() + "";
        request.sign = bean.getSign();
        wxApi.sendReq(request);
    }

    /**
     * Called after the presenter has confirmed the payment. Asking for VIP info again lets
     * onAdVipGet update the date and animation, and the dialog names the duration of cateListBean
     * when one is selected; confirm finishes the page.
     */
    @Override
    public void onRequestPaymentStatus() {
        mPresenter.requestAdVipInfo();
        adVipPaySuccessfulDialog = new AdVipPaySuccessfulDialog(this); //这里传入的是上下文
        if (cateListBean != null) {
            adVipPaySuccessfulDialog.setTv_desc("您将享受以下权益：" + cateListBean.getTimes() + "免广告");
        }
        adVipPaySuccessfulDialog.setDialogCallback(new DialogCallback() {
            @Override
            public void onConfirmButtonClicked() {
                finish();
            }

            @Override
            public void onCancelButtonClicked() {
            }
        });
        adVipPaySuccessfulDialog.show();
    }

    @Override
    public void onDialogError(String errorMsg) {
        setDialogFail();
    }

    /**
     * A null info clears the stored expiry and shows the activate animation. Otherwise the expiry
     * string is stored first, empty when missing, and the VIP state picks the date text and renew
     * animation or hides the date.
     */
    @Override
    public void onAdVipGet(AdVipInfoBean info) {
        if (info == null) {
            SPUtils.put("ad_vip_expire_time", "");
            tv_vip_date.setVisibility(View.GONE);
            lav_open.setAnimation("activate_now2.json");
            lav_open.playAnimation();
        } else {
            String expireTime = info.getExpireTime();

            Log.e("aaaa", "aaa   " + expireTime);
            if (!TextUtils.isEmpty(expireTime)) {
                SPUtils.put("ad_vip_expire_time", expireTime);
            } else {
                SPUtils.put("ad_vip_expire_time", "");
            }

            if (AppConfigUtil.isInAdVipState()) {
                AnalyticsUtils.log3("WiFiKey_vip_subscribe_isnt", "member", "true");
                tv_vip_date.setVisibility(View.VISIBLE);
                // timeStamp2Date reads expireTime as epoch milliseconds; an empty value leaves
                // nothing inside the parentheses.
                tv_vip_date.setText("(会员截止到" + timeStamp2Date(expireTime, "") + ")");
                lav_open.setAnimation("renew2.json");
                lav_open.playAnimation();
            } else {
                AnalyticsUtils.log3("WiFiKey_vip_subscribe_isnt", "member", "false");
                tv_vip_date.setVisibility(View.GONE);
                lav_open.setAnimation("activate_now2.json");
                lav_open.playAnimation();
            }
        }
    }

    private MemberBean.CateListBean cateListBean;
    private String wx;

    /**
     * Codes 0, -2 and -1 are handled, as the log texts show, and any other code only resets
     * payType. Success asks the presenter to confirm the order, which leads to
     * onRequestPaymentStatus; cancel and error both open the fail dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxPayStatus(WxPayEvent event) {
        switch (event.getPayStatus()) {
            case 0:
                Log.e(TAG, "onResp: resp.errCode = 0   支付成功");
                // vId is non-empty here because onCreate finishes otherwise; a null out_trade_no
                // is sent as an empty string.
                mPresenter.requestPayment(String.valueOf(vId), out_trade_no == null ? "" : out_trade_no);
                if (!TextUtils.isEmpty(price)){
                    AnalyticsUtils.log3("WiFiKey_vip_subscribe_continue_success", "price", price);
                    if (payType == 1){
                        AnalyticsUtils.log4("WiFiKey_vip_subscribe_success", "price", price, "layout", getLayoutName());
                    }
                }

                break;
            case -2:
                Log.e(TAG, "onResp: resp.errCode = -2  用户取消");
                AnalyticsUtils.log3("WiFiKey_vip_subscribe_fail", "message", "cancel");
                setDialogFail();
                break;
            case -1:
                Log.e(TAG, "onResp: resp.errCode = -1  支付错误");
                AnalyticsUtils.log3("WiFiKey_vip_subscribe_fail", "message", "fail");
                setDialogFail();
                break;
        }
        payType = -1;
    }

    IWXAPI wxApi;

    /**
     * Connectivity is checked on each resume to choose between the plans and the reload view; no
     * data is requested here, only by initView and the reload click.
     */
    @Override
    protected void onResume() {
        super.onResume();

        boolean connected = NetworkUtils.isConnected();
        if (connected) {
            cl_vip.setVisibility(View.VISIBLE);
            rl_vip.setVisibility(View.GONE);
        } else {
            cl_vip.setVisibility(View.GONE);
            rl_vip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Retry calls toPay again with the same selection, and cancel only closes the dialog.
     */
    private void setDialogFail() {
        adVipPayFailDialog = new AdVipPayFailDialog(this);
        adVipPayFailDialog.setDialogCallback(new DialogCallback() {
            @Override
            public void onConfirmButtonClicked() {
                AnalyticsUtils.log2("WiFiKey_vip_subscribe_fail_retry");
                toPay();
            }

            @Override
            public void onCancelButtonClicked() {
            }
        });
        adVipPayFailDialog.show();
    }

    /**
     * Three gates run in order: the phone-state permission, WeChat both reported installed by the
     * SDK and present as a package, and a non-empty payId. A missing permission opens the
     * permission dialog, whose callback repeats the other two gates after the permission is
     * granted.
     */
    private void toPay() {
        if (PermissionUtil.lacksPermission(this, Manifest.permission.READ_PHONE_STATE)) {
            adVipPermissionDialog = new AdVipPermissionDialog(this);
            adVipPermissionDialog.setDialogCallback(new PermissionDialogCallback(this));
            adVipPermissionDialog.show();
        } else {
            boolean isWXInstall = wxApi.isWXAppInstalled() && DeviceUtils.isApkAvailable(this, "com.tencent.mm");
            if (isWXInstall) {
                if (TextUtils.isEmpty(payId)) {
                    ToastUitl.showShort("获取订单失败，请稍后再试！");
                } else {
                    mPresenter.setUnifiedOrder(vId, payId);
                }
            } else {
                ToastUitl.showShort("请先安装微信");
            }
        }
    }

    /**
     * Dismisses any dialog still showing so none stays attached to the destroyed activity's
     * window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (adVipGuideDialog != null && adVipGuideDialog.isShowing()) adVipGuideDialog.dismiss();
        if (adVipPaySuccessfulDialog != null && adVipPaySuccessfulDialog.isShowing())
            adVipPaySuccessfulDialog.dismiss();
        if (adVipPayFailDialog != null && adVipPayFailDialog.isShowing())
            adVipPayFailDialog.dismiss();
        if (adVipPermissionDialog != null && adVipPermissionDialog.isShowing())
            adVipPermissionDialog.dismiss();
    }

    /**
     * 根据时间戳获取时间字符串
     *
     * @param stampStr 时间戳
     * @param mode     格式
     * @return 时间字符串
     */
    public static String timeStamp2Date(String stampStr, String mode) {
        // Null, empty or the literal "null" give "". Any other value is parsed by Long.valueOf,
        // which throws NumberFormatException for non-digits, and is formatted in the device's
        // default time zone. For example, "86400000" with an empty mode gives 1970-01-02 00:00:00
        // in UTC.
        if (stampStr == null || stampStr.isEmpty() || stampStr.equals("null")) {
            return "";
        }

        if (mode == null || mode.isEmpty()) {
            mode = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(mode);
        long stamp = Long.valueOf(stampStr);
        return format.format(new Date(stamp));
    }

    /**
     * After the base handling, any presenter error switches to the reload view.
     */
    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        cl_vip.setVisibility(View.GONE);
        rl_vip.setVisibility(View.VISIBLE);
    }
}
