package com.renrimex.mjadsdk.ad;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The ad config: which network apps to start ({@link AppModel}) and, per ad position
 * ({@link AdModel}), the ad sources to try ({@link AdDataModel}). The server's answer and the
 * bundled asset {@code mj_ad_config.json} are the same plain JSON:
 * <pre>
 * {"mjid":"optional id the server gives this device",
 *  "apps":[{"platform":1,"clsName":"com.qq.e.comm.managers.GDTADManager","appId":"gdt-app",
 *           "adapterName":"com.renrimex.mjadsdk.adapters.GDTAdapter"}, ...],
 *  "ads":[{"posId":"59721430","params":{},
 *          "adData":[{"id":"59721430-1","codeId":"gdt-59721430","appId":"gdt-app","adId":"1",
 *                     "adapterName":"com.renrimex.mjadsdk.adapters.GDTAdapter","type":6,"method":1,
 *                     "platform":1,"priority":1,"weight":100,"adWidth":0,"adHeight":0,"limit":0},
 *                    ...]}, ...]}
 * </pre>
 * An answer wrapped as {@code {"data":{...}}} (without top-level "apps"/"ads") is unwrapped.
 */
public class ConfigModel {

    /** The device id the server gave with this config, or null. The caller stores it. */
    public String mjid;
    public List<AppModel> apps;
    public List<AdModel> ads;

    public ConfigModel() {
    }

    /**
     * Parses a config (server answer, cached answer or asset; all plain JSON, so
     * {@code isLocal} only changes the log). Returns null when the text is blank or not a config
     * object. Null list entries are dropped, a missing "adData" becomes an empty list and missing
     * ids become "".
     */
    public static ConfigModel parseConfig(String text, boolean isLocal) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        try {
            Object parsed = JSON.parse(text.trim());
            if (!(parsed instanceof JSONObject)) {
                LogUtils.w("config is not a json object (local " + isLocal + ")");
                return null;
            }
            JSONObject json = (JSONObject) parsed;
            if (!json.containsKey("apps") && !json.containsKey("ads")
                    && json.get("data") instanceof JSONObject) {
                JSONObject data = json.getJSONObject("data");
                if (!data.containsKey("mjid") && json.containsKey("mjid")) {
                    data.put("mjid", json.get("mjid"));
                }
                json = data;
            }
            ConfigModel model = json.toJavaObject(ConfigModel.class);
            if (model == null) {
                return null;
            }
            model.normalise();
            return model;
        } catch (Exception e) {
            LogUtils.w("config parse error (local " + isLocal + "): " + e.getMessage());
            return null;
        }
    }

    private void normalise() {
        if (apps != null) {
            for (Iterator<AppModel> it = apps.iterator(); it.hasNext(); ) {
                AppModel app = it.next();
                if (app == null) {
                    it.remove();
                } else if (app.appId == null) {
                    app.appId = "";
                }
            }
        }
        if (ads != null) {
            for (Iterator<AdModel> it = ads.iterator(); it.hasNext(); ) {
                AdModel ad = it.next();
                if (ad == null) {
                    it.remove();
                    continue;
                }
                if (ad.adData == null) {
                    ad.adData = new ArrayList<>();
                }
                for (Iterator<AdDataModel> dit = ad.adData.iterator(); dit.hasNext(); ) {
                    AdDataModel data = dit.next();
                    if (data == null) {
                        dit.remove();
                        continue;
                    }
                    if (data.appId == null) {
                        data.appId = "";
                    }
                    if (data.codeId == null) {
                        data.codeId = "";
                    }
                    if (data.posId == null) {
                        data.posId = ad.posId;
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        return "ConfigModel{" +
                "mjid='" + mjid + '\'' +
                ", apps=" + apps +
                ", ads=" + ads +
                '}';
    }

    /** One ad network app: started when its SDK class {@code clsName} is present. */
    public static class AppModel {
        /** 1 GDT, 2 BD, 4 TT, 6 KS (3 is not served). */
        public int platform;
        public String clsName;
        public String appId;
        public String adapterName;

        public AppModel() {
        }

        @Override
        public String toString() {
            return "AppModel{" +
                    "platform=" + platform +
                    ", clsName='" + clsName + '\'' +
                    ", appId='" + appId + '\'' +
                    ", adapterName='" + adapterName + '\'' +
                    '}';
        }
    }

    /** One ad position and its sources. */
    public static class AdModel {
        public String posId;
        /** The position's free-form parameters (a JSON object), kept as given. */
        public Object params;
        public ArrayList<AdDataModel> adData;

        public AdModel() {
        }

        @Override
        public String toString() {
            return "AdModel{" +
                    "posId='" + posId + '\'' +
                    ", params=" + params +
                    ", adData=" + adData +
                    '}';
        }
    }

    /** One ad source of a position. */
    public static class AdDataModel {
        public String id;
        /** The network's slot id. */
        public String codeId;
        public String appId;
        public String adId;
        public String adapterName;
        /** The position (set by the SDK when the source is picked). */
        public String posId;
        /** 1 banner, 2 splash, 4 interstitial, 6 feed, 7 reward, 8 draw, 9 full-screen video. */
        public int type;
        /** 2 custom render, anything else template. */
        public int method;
        public int platform;
        /** Lower first. */
        public int priority;
        /** Share within the same priority. */
        public int weight;
        public int adWidth;
        public int adHeight;
        /** Shows per day of this source; 0 = no limit. */
        public int limit;

        public AdDataModel() {
        }

        @Override
        public String toString() {
            return "AdDataModel{" +
                    "id='" + id + '\'' +
                    ", codeId='" + codeId + '\'' +
                    ", appId='" + appId + '\'' +
                    ", adId='" + adId + '\'' +
                    ", adapterName='" + adapterName + '\'' +
                    ", posId='" + posId + '\'' +
                    ", type=" + type +
                    ", method=" + method +
                    ", platform=" + platform +
                    ", priority=" + priority +
                    ", weight=" + weight +
                    ", adWidth=" + adWidth +
                    ", adHeight=" + adHeight +
                    ", limit=" + limit +
                    '}';
        }
    }
}
