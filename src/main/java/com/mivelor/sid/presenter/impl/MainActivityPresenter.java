/*
 * Presenter for the main screen. Each request method builds a JSON body and passes the ApiServer
 * call, with a BaseObserver, to addDisposable. The observer's onSuccess hands the response data to
 * the matching MainActivityInterface callback. The static helpers appBody and checkAppUpdate add
 * the shared appId and channal fields and the installed version; SettingsPresenter reuses
 * checkAppUpdate. The search templates are written to SharedPreferences rather than passed to the
 * view.
 */
package com.mivelor.sid.presenter.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mivelor.sid.App;
import com.mivelor.sid.base.mvp.ApiServer;
import com.mivelor.sid.base.mvp.BaseModel;
import com.mivelor.sid.base.mvp.BaseObserver;
import com.mivelor.sid.base.mvp.BasePresenter;
import com.mivelor.sid.bean.AdVipInfoBean;
import com.mivelor.sid.bean.CheckAppUpdateBean;
import com.mivelor.sid.bean.SearchBean;
import com.mivelor.sid.bean.ShortcutConfBean;
import com.mivelor.sid.bean.UserHomeEntity;
import com.mivelor.sid.presenter.contract.MainActivityInterface;
import com.mivelor.sid.util.SPUtils;
import com.mivelor.sid.util.SystemUitls;

import java.util.HashMap;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivityPresenter extends BasePresenter<MainActivityInterface> {

    public MainActivityPresenter(MainActivityInterface mainActivityInterface) {
        super(mainActivityInterface);
    }

    /**
     * Fetches the app's function entries (the shortcut config list) for getConfig.
     */
    public void requestConfig() {
        // This sends the same shortcut-config request as requestShortcutConfig, with a body of
        // just appId and channal. The two methods differ only in which view callback gets the
        // result.
        addDisposable(apiServer.getShortcutConfig(appBody(new JSONObject())),
                new BaseObserver<ShortcutConfBean>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ShortcutConfBean> model) {
                        // Every callback on the typed observers checks baseView for null before
                        // calling it.
                        if (baseView != null) {
                            baseView.getConfig(model.getData());
                        }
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
     * Asks for the newest version on offer, sending the installed one; getUpdate gets the answer
     * and decides whether it is newer.
     */
    public void setUpdate() {
        // The body comes from checkAppUpdate and holds version, appId and channal.
        addDisposable(checkAppUpdate(apiServer),
                new BaseObserver<CheckAppUpdateBean>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<CheckAppUpdateBean> model) {
                        if (baseView != null) {
                            baseView.getUpdate(model.getData());
                        }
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
     * Fetches the shortcut config list for getShortcutConfig.
     */
    public void requestShortcutConfig() {
        addDisposable(apiServer.getShortcutConfig(appBody(new JSONObject())),
                new BaseObserver<ShortcutConfBean>(baseView) {
                    @Override
                    public void onSuccess(BaseModel<ShortcutConfBean> model) {
                        if (baseView != null) {
                            baseView.getShortcutConfig(model.getData());
                        }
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
     * Fetches the search address templates and keeps them where AppUtils.getSearchWeb and
     * getSearchMoHuWeb read them: "search_url" and "search_mohu_url" in AdsSpUtil's preferences
     * file "ad". A template without the {SEARCHKEY} token (AppUtils.SEARCH_PLACEHOLDER) is not
     * kept, so the reader's default stays in use.
     */
    public void getSearchUrl(Context context) {
        // The application context is taken before the request starts because the success callback
        // runs later. Holding the caller's context, which may be an Activity, until then would
        // keep it alive.
        Context appContext = context.getApplicationContext();
        addDisposable(apiServer.getSearchUrl(appBody(new JSONObject())), new BaseObserver<SearchBean>(baseView) {
            @Override
            public void onSuccess(BaseModel<SearchBean> model) {
                SearchBean bean = model.getData();
                // A null payload leaves both stored templates as they were.
                if (bean == null) {
                    return;
                }
                // Both keys go through one editor, so the single apply() writes them together;
                // apply() writes to disk asynchronously.
                SharedPreferences.Editor editor = appContext.getSharedPreferences("ad", Context.MODE_PRIVATE).edit();
                // Each template is checked on its own. For example, if the search URL contains
                // {SEARCHKEY} but the fuzzy-search value does not, only search_url is replaced and
                // search_mohu_url keeps its earlier value.
                if (isSearchTemplate(bean.getSearchUrl())) {
                    editor.putString("search_url", bean.getSearchUrl());
                }
                if (isSearchTemplate(bean.getMohuSerch())) {
                    editor.putString("search_mohu_url", bean.getMohuSerch());
                }
                editor.apply();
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
     * Returns true only for non-null text that contains the literal token {SEARCHKEY}. Null, empty
     * text or text without the token returns false.
     */
    private static boolean isSearchTemplate(String url) {
        return url != null && url.contains("{SEARCHKEY}");
    }

    /**
     * The update check's request, with the installed version (SettingsPresenter asks it too).
     */
    static Observable<BaseModel<CheckAppUpdateBean>> checkAppUpdate(ApiServer apiServer) {
        JSONObject object = new JSONObject();
        try {
            // If put throws, the exception is only printed, and the request goes out without a
            // version field.
            object.put("version", SystemUitls.getVersionName(App.getContext()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // appBody adds appId and channal to this same object, so the final body has three fields.
        return apiServer.checkAppUpdate(appBody(object));
    }

    /**
     * The JSON body of a request: the given fields plus appId and channal.
     */
    private static RequestBody appBody(JSONObject object) {
        // appBody writes into the object it is given rather than a copy. A caller's existing appId
        // or channal value is overwritten.
        try {
            object.put("appId", "gLcr5PIV");
            object.put("channal", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the object's JSON text, sent with the content type application/json;
        // charset=utf-8.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
    }

    /**
     * Builds the visitor-login body from device identifiers, the imei argument, and the oaid and
     * login_vid values read through SPUtils. It sets appId and channal itself instead of calling
     * appBody.
     */
    public void setVisitorLogin(String imei) {


        HashMap<String, String> hashMap = new HashMap<String, String>();
        String android_id = SystemUitls.getAndroidId();
        String system = SystemUitls.getPhoneOs();
        String app_version = SystemUitls.getVersionName(App.getContext());
        String mac = SystemUitls.getMacAddr();
        String oaid = SPUtils.getString("oaid");
        String vid = SPUtils.getString("login_vid");

        JSONObject object = new JSONObject();
        try {
            object.put("channal", "android");
            object.put("androidid", android_id);
            object.put("appId", "gLcr5PIV");
            object.put("system", system);
            object.put("version", "1.0.0");
            object.put("imei", imei);
            object.put("mac", mac);
            object.put("oaid", oaid);
            object.put("vid", vid);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                object.toString());
        // The raw BaseObserver makes getData() return Object, so it is cast to UserHomeEntity; any
        // other payload type throws ClassCastException.
        addDisposable(apiServer.visitorLogin(body), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.getVisitorLogin((UserHomeEntity) model.getData());

            }

            // A failed login reaches no view method.
            @Override
            public void onError(String msg) {

            }
        });
    }

    public void requestAdVipInfo() {
        String loginVid = SPUtils.getString("login_vid");
        // TextUtils.isEmpty is true for both null and "". Without a stored vid the method returns
        // before any request, and onAdVipGet is not called.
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
                // The raw observer again requires a cast; this time the payload must be an
                // AdVipInfoBean.
                AdVipInfoBean bean = (AdVipInfoBean) model.getData();

                baseView.onAdVipGet(bean);

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
