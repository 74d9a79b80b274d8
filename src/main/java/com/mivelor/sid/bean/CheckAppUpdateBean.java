package com.mivelor.sid.bean;

/**
 * Result of an app update check: the newest version on offer. versionName is compared with the
 * installed one (AppUtils.compareWithNewVersionName); url is where its APK is downloaded; desc is
 * the text shown to the user; forcedUpdates 1 means the update cannot be declined.
 */
public class CheckAppUpdateBean {
    private String versionName;
    private String url;
    private String desc;
    private int forcedUpdates;

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public int getForcedUpdates() {
        return forcedUpdates;
    }

    @Override
    public String toString() {
        return "CheckAppUpdateBean{" +
                "versionName='" + versionName + '\'' +
                ", url='" + url + '\'' +
                ", desc='" + desc + '\'' +
                ", forcedUpdates=" + forcedUpdates +
                '}';
    }
}
