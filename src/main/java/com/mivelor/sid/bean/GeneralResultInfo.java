/*
 * Room entity for rows of a result list, stored in table general_result_infos. A row is either a
 * function entry (TYPE_FUNCTION) with a target class name, resource ids and a source, or an ad
 * entry (TYPE_AD) that carries a View. Room builds rows through the no-arg constructor; the two
 * @Ignore constructors are for code.
 */
package com.mivelor.sid.bean;

import android.view.View;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * <pre>
 *     desc  : 清理结束后的结果列表项的实体类
 * </pre>
 */
@Entity(tableName = "general_result_infos")
public class GeneralResultInfo {

    public static final int TYPE_FUNCTION = 1;
    public static final int TYPE_AD = 2;

    @PrimaryKey
    @ColumnInfo(name = "id")
    private int mId;

    @ColumnInfo(name = "type")
    private int mType;

    @Ignore
    private View mAdView;

    /**
     * 要跳转到的activity对应的className
     */
    @ColumnInfo(name = "class_name")
    private String mClassName;
    /**
     * 标题
     */
    @ColumnInfo(name = "title_res")
    private int mTitle;
    /**
     * 描述
     */
    @ColumnInfo(name = "description_res")
    private int mDesc;
    /**
     * 图标
     */
    @ColumnInfo(name = "icon_res")
    private int mIcon;
    /**
     * 来源
     */
    @ColumnInfo(name = "source")
    private String mSource;

    /**
     * 记录用户点击该项的时间戳
     * 如果为默认值 -1，则表示用户没有点击过
     */
    @ColumnInfo(name = "clicked_timestamp")
    private long mClickedTimeStamp = -1;

    public GeneralResultInfo() {
    }

    /**
     * Always makes a function row. mClickedTimeStamp keeps its -1 "never clicked" default.
     */
    @Ignore
    public GeneralResultInfo(int id, String className, int title, int desc, int icon,
                             String source) {
        this.mId = id;
        this.mType = TYPE_FUNCTION;
        this.mClassName = className;
        this.mTitle = title;
        this.mDesc = desc;
        this.mIcon = icon;
        this.mSource = source;
    }

    /**
     * Makes an ad row with id 0 and no class name, resources or source.
     */
    @Ignore
    public GeneralResultInfo(View adView) {
        this.mType = TYPE_AD;
        this.mAdView = adView;
    }

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        this.mType = type;
    }

    public View getAdView() {
        return mAdView;
    }

    public void setAdView(View adView) {
        this.mAdView = adView;
    }

    public String getClassName() {
        // Null is read back as "", and getSource does the same.
        return mClassName == null ? "" : mClassName;
    }

    public void setClassName(String className) {
        this.mClassName = className;
    }

    public int getTitle() {
        return mTitle;
    }

    public void setTitle(int title) {
        this.mTitle = title;
    }

    public int getDesc() {
        return mDesc;
    }

    public void setDesc(int desc) {
        this.mDesc = desc;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        this.mIcon = icon;
    }

    public long getClickedTimeStamp() {
        return mClickedTimeStamp;
    }

    public void setClickedTimeStamp(long clickedTimeStamp) {
        this.mClickedTimeStamp = clickedTimeStamp;
    }

    public String getSource() {
        return mSource == null ? "" : mSource;
    }

    public void setSource(String source) {
        this.mSource = source;
    }

    @Override
    public String toString() {
        return "GeneralResultInfo{" +
                "mId=" + mId +
                ", mType=" + mType +
                ", mAdView=" + mAdView +
                ", mClassName='" + mClassName + '\'' +
                ", mTitle=" + mTitle +
                ", mDesc=" + mDesc +
                ", mIcon=" + mIcon +
                ", mClickedTimeStamp=" + mClickedTimeStamp +
                '}';
    }
}
