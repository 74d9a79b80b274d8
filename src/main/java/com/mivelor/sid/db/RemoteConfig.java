/*
 * Keeps a process-wide configuration that answers string lookups from values fetched over HTTP and
 * falls back to defaults parsed from an XML resource. instance() lazily builds the single object,
 * and its constructor loads the defaults. sync() then requests the remote config and, on a NORMAL
 * status, swaps in the fetched map. Both maps are static, so every caller shares them, and each is
 * replaced as a whole rather than merged.
 */
package com.mivelor.sid.db;

import com.mivelor.sid.App;
import com.mivelor.sid.bean.RemoteData;
import com.library.common.LogUtils;
import com.library.common.convert.GsonUtils;
import com.library.common.http.OKHttpUtils;
import com.library.common.io.DefaultsXmlParser;
import com.dorrito.sdwifi.R;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    public static Map<String, String> defaultMaps = new HashMap<>();
    public static Map<String, Object> netWorkMaps = new HashMap<>();

    /**
     * Declared volatile so that the double-checked locking in instance() publishes a fully
     * constructed object.
     */
    private static volatile RemoteConfig sInstance;

    public static final String CONFIG_HOST = "https://api.xxxxxxxx";

    /**
     * Holds -1 until a sync response is parsed, then the server status, which getString checks
     * against CLOSED.
     */
    private int adState = -1;

    private RemoteConfig() {
        defaultMaps = DefaultsXmlParser.getDefaultsFromXml(App.getContext(), R.xml.default_ad);
        LogUtils.e("local config:" + GsonUtils.toJson(defaultMaps));
    }

    public static RemoteConfig instance() {
        if (sInstance == null) {
            synchronized (RemoteConfig.class) {
                if (sInstance == null) {
                    sInstance = new RemoteConfig();
                }
            }
        }
        return sInstance;
    }

    public void sync() {
        String url = getUrl(CONFIG_HOST);
        OKHttpUtils.instance().get(url, new OKHttpUtils.ISyncCallBack() {
            @Override
            public void onFailed(Exception e) {
                LogUtils.e("remoteconfig error:" + e.getMessage());
            }

            @Override
            public void onSuccess(String body) {
                LogUtils.e("remoteconfig:" + body);
                RemoteData remoteData = GsonUtils.fromJson(body, RemoteData.class);
                if (remoteData == null) return;

                // The status is stored before the NORMAL check, so a CLOSED reply takes effect
                // even though its data is ignored.
                adState = remoteData.getStatus();

                if (remoteData.getStatus() != RemoteData.NORMAL) {
                    return;
                }
                if (remoteData.getData() != null) {
                    // A null data field keeps the previous map, whether that is the initial empty
                    // map or an earlier fetch.
                    netWorkMaps = remoteData.getData();
                }
            }
        });

    }

    public String getUrl(String url) {
        // Appends fixed query parameters for package, key, version name, version code and channel
        // to the given host.
        return MessageFormat.format("{0}?pkgName={1}&key={2}&versionName={3}&versionCode={4}&channel={5}",
                url,
                "com.dorrito.sdwifi",
                Integer.valueOf(1),
                "1.0.0",
                Integer.valueOf(100),
                "sdwifi_360");
    }

    public String getString(String key) {
        try {
            // When the server reports CLOSED, every key yields an empty string, whatever either
            // map holds.
            if (adState == RemoteData.CLOSED) return "";

            // Network values take precedence over defaults and are returned through toString;
            // defaults are trimmed, network values are not.
            if (netWorkMaps.containsKey(key)) {
                String value = netWorkMaps.get(key).toString();
                LogUtils.e(key + " from network string :" + value);
                return value;
            }

            if (defaultMaps.containsKey(key)) {
                String value = defaultMaps.get(key);
                LogUtils.e(key + " from default string :" + value);
                return value.trim();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e(key + " is empty");
        return "";
    }
}
