/*
 * Holds one main-screen grid item: the Activity class to open, drawable and title resource ids, a
 * source, a click point and a description string. Each field set through the constructor has two
 * getters, getmX and getX, returning the same field; only getSource turns null into "".
 */
package com.mivelor.sid.bean;

import android.app.Activity;

import com.mivelor.sid.base.BaseActivity;

public class MainContentGridBean {
    /**
     * Can hold any Activity subclass through the constructor, while setmClazz accepts only
     * BaseActivity subclasses.
     */
    private Class<? extends Activity> mClazz;
    /**
     * 主页图标
     */
    private int mDrawableRes;
    /**
     * 主页小标题
     */
    private int mTitleRes;
    /**
     * 来源
     */
    private String mSource;
    /**
     * 点击事件
     */
    private String clickPoint;
    /**
     * 主页底部标题
     */
    private String mDesc;

    public Class<? extends Activity> getmClazz() {
        return mClazz;
    }

    public void setmClazz(Class<? extends BaseActivity> mClazz) {
        this.mClazz = mClazz;
    }

    public int getmDrawableRes() {
        return mDrawableRes;
    }

    public void setmDrawableRes(int mDrawableRes) {
        this.mDrawableRes = mDrawableRes;
    }

    public int getmTitleRes() {
        return mTitleRes;
    }

    public void setmTitleRes(int mTitleRes) {
        this.mTitleRes = mTitleRes;
    }

    /**
     * Unlike getSource, this returns null as-is.
     */
    public String getmSource() {
        return mSource;
    }

    public void setmSource(String mSource) {
        this.mSource = mSource;
    }

    public String getmDesc() {
        return mDesc;
    }

    public void setmDesc(String mDesc) {
        this.mDesc = mDesc;
    }

    /**
     * resId and resId1 become the drawable and title resources. resId2 is a String and is stored
     * as the description text, not as a resource id.
     */
    public MainContentGridBean(Class<? extends Activity> clazz, int resId, int resId1, String source, String clickPoint, String resId2) {
        this.mClazz = clazz;
        this.mDrawableRes = resId;
        this.mTitleRes = resId1;
        this.mSource = source;
        this.clickPoint = clickPoint;
        this.mDesc = resId2;
    }

    public Class<? extends Activity> getClazz() {
        return mClazz;
    }

    public int getDrawableRes() {
        return mDrawableRes;
    }

    public int getTitleRes() {
        return mTitleRes;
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

    public void setClickPoint(String clickPoint) {
        this.clickPoint = clickPoint;
    }
}
