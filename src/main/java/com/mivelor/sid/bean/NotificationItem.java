/*
 * Maps one stored notification record to the Room table notification_items, with id, package name,
 * title, content, post time and a checked byte as columns. Key, tag and the PendingIntent are
 * marked @Ignore, so Room neither writes nor reads them and they live only on the object in
 * memory.
 */
package com.mivelor.sid.bean;

import android.app.PendingIntent;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "notification_items")
public class NotificationItem {
    /**
     * Primary key without autoGenerate, so the caller must assign the id before an insert; two
     * items with the same id share one row key.
     */
    @ColumnInfo(name = "id")
    @PrimaryKey
    private int mId;
    @ColumnInfo(name = "package_name")
    private String mPackageName;
    @ColumnInfo(name = "title")
    private String mTitle;
    @ColumnInfo(name = "content")
    private String mContent;
    @ColumnInfo(name = "post_time")
    private long mWhen;
    /**
     * Stored as a byte rather than a boolean; the accessors pass the raw value through without
     * limiting it to 0 or 1.
     */
    @ColumnInfo(name = "checked")
    private byte checked;
    @Ignore
    private String mKey;
    @Ignore
    private String mTag;

    @Ignore
    private PendingIntent mPendingIntent;

    public int getId() {
        return mId;
    }

    public void setId(int id) {
        mId = id;
    }

    /**
     * Null becomes an empty string here, as in getContent and getPackageName, so readers never get
     * null for these three columns.
     */
    public String getTitle() {
        return mTitle == null ? "" : mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent == null ? "" : mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public long getWhen() {
        return mWhen;
    }

    public void setWhen(long when) {
        mWhen = when;
    }

    public String getPackageName() {
        return mPackageName == null ? "" : mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    public String getTag() {
        return mTag;
    }

    public void setTag(String tag) {
        mTag = tag;
    }

    public PendingIntent getPendingIntent() {
        return mPendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        mPendingIntent = pendingIntent;
    }

    public byte getChecked() {
        return checked;
    }

    public void setChecked(byte checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so an unset title shows as null here even though getTitle returns
        // an empty string.
        return "NotificationItem{" +
                "mId=" + mId +
                ", mPackageName='" + mPackageName + '\'' +
                ", mTitle='" + mTitle + '\'' +
                ", mContent='" + mContent + '\'' +
                ", mWhen=" + mWhen +
                ", checked=" + checked +
                ", mKey='" + mKey + '\'' +
                ", mTag='" + mTag + '\'' +
                ", mPendingIntent=" + mPendingIntent +
                '}';
    }
}
