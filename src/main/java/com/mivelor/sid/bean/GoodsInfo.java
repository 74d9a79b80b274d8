package com.mivelor.sid.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Impression and click counts of one news item, table goods_info (schema in AppDatabase_Impl).
 */
@Entity(tableName = "goods_info")
public class GoodsInfo {

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int mId;

    @ColumnInfo(name = "news_id")
    private String mNewsId;

    @ColumnInfo(name = "impress_count")
    private int mImpressCount;

    @ColumnInfo(name = "click_count")
    private int mClickCount;

    /**
     * Time of the last change, epoch milliseconds.
     */
    @ColumnInfo(name = "update_time")
    private long mUpdateTime;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public String getNewsId() {
        return mNewsId;
    }

    public void setNewsId(String newsId) {
        this.mNewsId = newsId;
    }

    public int getImpressCount() {
        return mImpressCount;
    }

    public void setImpressCount(int impressCount) {
        this.mImpressCount = impressCount;
    }

    public int getClickCount() {
        return mClickCount;
    }

    public void setClickCount(int clickCount) {
        this.mClickCount = clickCount;
    }

    public long getUpdateTime() {
        return mUpdateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.mUpdateTime = updateTime;
    }

    @Override
    public String toString() {
        return "GoodsInfo{" +
                "mId=" + mId +
                ", mNewsId='" + mNewsId + '\'' +
                ", mImpressCount=" + mImpressCount +
                ", mClickCount=" + mClickCount +
                ", mUpdateTime=" + mUpdateTime +
                '}';
    }
}
