/*
 * Fetches the control config and sends a newUser flag worked out from the stored first-use time.
 * The config is passed to onConfigGet, and a failed request reaches no view method.
 */
package com.mivelor.sid.presenter.impl;

import android.text.format.DateUtils;

import com.mivelor.sid.base.mvp.BaseModel;
import com.mivelor.sid.base.mvp.BaseObserver;
import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.bean.ControlConfigBean;
import com.mivelor.sid.presenter.contract.GetConfigInterface;
import com.library.common.cache.SPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestConfigPresenter extends BasePresenter<GetConfigInterface> {

    public RequestConfigPresenter(GetConfigInterface getConfigInterface) {
        super(getConfigInterface);
    }


    public void requestControlConfig() {
        // new_user_time is read from the library's SPUtils, not the app's own SPUtils, with a
        // default of 0. DateUtils.isToday compares those milliseconds with today's local date. A
        // missing value (0) is not today, so newUser becomes 2. A time stored earlier today gives
        // 1; one stored yesterday gives 2.
        boolean today = DateUtils.isToday(SPUtils.getInstance().getLong("new_user_time", 0L));
        int newUser = today ? 1 : 2;

        JSONObject object = new JSONObject();
        try {
            object.put("appId", "gLcr5PIV");
            object.put("appV", "1.0.0");
            // This body uses the key "channel", while the other presenters send "channal".
            object.put("channel", "android");
            object.put("newUser", newUser);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());


        addDisposable(apiServer.getControlConfig(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The raw observer's payload is cast to ControlConfigBean; any other type throws
                // ClassCastException.
                baseView.onConfigGet((ControlConfigBean) model.getData());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }
}
