/*
 * Holds one row of a per-app notification setting list: icon, app name, package name, a checked
 * flag and the mSystemed flag. Name and package are never returned as null.
 */
package com.mivelor.sid.bean;

import android.graphics.drawable.Drawable;

public class NotificationSettingItem {

    private Drawable mIcon;
    private String mAppName;
    private String mPackageName;
    private boolean mChecked;
    /**
     * Named as it stands; isSystemed and setSystemed only store and return it.
     */
    private boolean mSystemed;

    public Drawable getIcon() {
        return mIcon;
    }

    public void setIcon(Drawable icon) {
        mIcon = icon;
    }

    public String getAppName() {
        return mAppName == null ? "" : mAppName;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public String getPackageName() {
        return mPackageName == null ? "" : mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public boolean isChecked() {
        return mChecked;
    }

    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    public boolean isSystemed() {
        return mSystemed;
    }

    public void setSystemed(boolean systemed) {
        mSystemed = systemed;
    }
}
