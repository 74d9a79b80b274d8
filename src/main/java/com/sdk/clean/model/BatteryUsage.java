package com.sdk.clean.model;

import android.graphics.drawable.Drawable;

/**
 * An app and its share of the battery used since the last charge; checked apps are frozen.
 */
public class BatteryUsage {

    private String pkgName;
    private String appNmae;
    private Drawable icon;
    private float precent;
    private boolean checked;

    public BatteryUsage(String pkgName, String appNmae, Drawable icon, float precent) {
        this.pkgName = pkgName;
        this.appNmae = appNmae;
        this.icon = icon;
        this.precent = precent;
        this.checked = true;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getAppNmae() {
        return appNmae;
    }

    public Drawable getIcon() {
        return icon;
    }

    public float getPrecent() {
        return precent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
