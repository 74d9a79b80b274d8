/*
 * Presenter for the membership screen. It fetches price categories, places a unified order, checks
 * the payment status of an order, and reads ad-VIP info. Each method builds a JSON body and passes
 * the ApiServer call, with a raw BaseObserver, to addDisposable. Each payload is then cast to its
 * bean type and passed to the matching MemberInterface callback. The methods share no state beyond
 * the view held by BasePresenter.
 */
package com.mivelor.sid.presenter.impl;

import android.text.TextUtils;

import com.mivelor.sid.base.mvp.BaseModel;
import com.mivelor.sid.base.mvp.BaseObserver;
import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.bean.AdVipInfoBean;
import com.mivelor.sid.bean.MemberBean;
import com.mivelor.sid.bean.UnifiedOrderBean;
import com.mivelor.sid.presenter.contract.MemberInterface;
import com.mivelor.sid.util.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberPresenter extends BasePresenter<MemberInterface> {

    public MemberPresenter(MemberInterface memberInterface) {
        super(memberInterface);
    }

    public void setMemberInfo() {

        // The price-category body carries only appId, with no channal field, unlike the other
        // requests here.
        JSONObject object = new JSONObject();
        try {
            object.put("appId", "gLcr5PIV");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());


        addDisposable(apiServer.getMemberPriceCate(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The cast assumes the payload is a MemberBean; any other type throws
                // ClassCastException.
                baseView.getMemberInfo((MemberBean) model.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }


    /**
     * Orders one unit (num 1) of product pid for visitor vid with payType WXAPP. The resulting
     * UnifiedOrderBean is passed to getUnifiedOrder.
     */
    public void setUnifiedOrder(String vid, String pid) {

        JSONObject object = new JSONObject();
        try {
            object.put("appId", "gLcr5PIV");
            object.put("channal", "android");
            object.put("num", 1);
            object.put("payType", "WXAPP");
            object.put("pid", pid);
            object.put("vid", vid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());


        addDisposable(apiServer.unifiedOrder(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.getUnifiedOrder((UnifiedOrderBean) model.getData());
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * 商品订单支付状态查询
     *
     * @param vid
     * @param outTradeNo
     */
    public void requestPayment(String vid, String outTradeNo) {

        // The body identifies the order by outTradeNo together with the vid that placed it.
        JSONObject object = new JSONObject();
        try {
            object.put("appId", "gLcr5PIV");
            object.put("channal", "android");
            object.put("outTradeNo", outTradeNo);
            object.put("vid", vid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());


        addDisposable(apiServer.getVipPayment(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The response data is not used; the view only learns that the query succeeded.
                baseView.onRequestPaymentStatus();
            }

            // Not confirmed (msg "unpaid" while the backend has no payment): the view shows its
            // pay-failed dialog.
            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.onDialogError(msg);
                }
            }
        });
    }

    /**
     * Same request as MainActivityPresenter.requestAdVipInfo. It is skipped when no login_vid is
     * stored, and here errors are passed to showError only after a null check on baseView.
     */
    public void requestAdVipInfo() {
        String loginVid = SPUtils.getString("login_vid");
        if (TextUtils.isEmpty(loginVid)) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("appId", "gLcr5PIV");
            object.put("channal", "android");
            object.put("vid", loginVid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());


        addDisposable(apiServer.getAdVipInfo(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                AdVipInfoBean bean = (AdVipInfoBean) model.getData();

                baseView.onAdVipGet(bean);

            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}
