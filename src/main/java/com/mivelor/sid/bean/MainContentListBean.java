/*
 * Holds one main-screen list row: a raw target Class, annotated string and drawable resource ids,
 * a source, a click point, a whichButton value, a red-dot flag and an optional ad View. The class,
 * title, description, icon, source and click point are fixed at construction; only whichButton,
 * the red-dot flag and the ad View have setters.
 */
package com.mivelor.sid.bean;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

public class MainContentListBean {
    /**
     * A raw Class, so any class can be passed, not only an Activity.
     */
    private Class mClazz;
    /**
     * 标题
     */
    @StringRes
    private int mTitle;
    /**
     * 描述
     */
    @StringRes
    private int mDesc;
    /**
     * 图标
     */
    @DrawableRes
    private int mIcon;
    /**
     * 来源
     */
    private String mSource;
    /**
     * 点击事件
     */
    private String clickPoint;
    /**
     * 单个点击事件
     */
    private String whichButton;

    private boolean isRed;//本地记录红点。

    public MainContentListBean(Class className, int title, int desc, int icon, String source, String clickPoint, String whichButton, boolean isRed) {
        this.mClazz = className;
        this.mTitle = title;
        this.mDesc = desc;
        this.mIcon = icon;
        this.mSource = source;
        this.clickPoint = clickPoint;
        this.whichButton = whichButton;
        this.isRed = isRed;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean red) {
        isRed = red;
    }

    /**
     * Not set by the constructor, so it stays null until setADView is called.
     */
    private View ADView;

    public void setADView(View ADView) {
        this.ADView = ADView;
    }

    public View getADView() {
        return ADView;
    }

    public Class getClazz() {
        return mClazz;
    }

    public int getTitle() {
        return mTitle;
    }

    public int getDesc() {
        return mDesc;
    }

    public int getIcon() {
        return mIcon;
    }

    /**
     * Null is read back as "".
     */
    public String getSource() {
        return mSource == null ? "" : mSource;
    }

    public String getClickPoint() {
        return clickPoint;
    }

    public String getWhichButton() {
        return whichButton;
    }

    public void setWhichButton(String whichButton) {
        this.whichButton = whichButton;
    }
}
