/*
 * Describes one status-bar notification: title, content, app name and small icon, flags, id, post
 * time, PendingIntent and an isComplete flag. Identity is the pair of package name and notify id.
 * equals, hashCode and isExit all compare only these two fields, so items with different titles or
 * keys still count as the same notification. That makes the class usable as a HashSet member or
 * HashMap key, where a repeat of the same pair matches the existing entry.
 */
package com.mivelor.sid.bean;

import android.app.PendingIntent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * 通知栏信息实体类
 */
public class NotifyItem {


    private String title;

    private String key;
    private String tag;
    private String content;

    private String packageName;
    private String appName;
    private Drawable smallIcon;
    private int flags;
    private int notifyId;
    /**
     * Starts false; the no-argument constructor sets it again, and the second constructor lets the
     * caller choose.
     */
    private boolean isComplete = false;
    private PendingIntent pendingIntent;
    private long when;

    public NotifyItem(){
        isComplete = false;
    }

    public NotifyItem(boolean isComplete){
        this.isComplete = isComplete;
    }


    public long getWhen() {
        return when;
    }

    public void setWhen(long when) {
        this.when = when;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public Drawable getSmallIcon() {
        return smallIcon;
    }

    public void setSmallIcon(Drawable smallIcon) {
        this.smallIcon = smallIcon;
    }

    public int getFlags() {
        return flags;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public boolean isComplete() {
        return isComplete;
    }

    public void setComplete(boolean complete) {
        isComplete = complete;
    }

    /**
     * Runs the same test as equals against a bare package name and id, so a caller can look for a
     * match without building an item; TextUtils.equals treats two nulls as equal.
     */
    public boolean isExit(String packageName,int id){
       return TextUtils.equals(packageName,this.packageName) && id == this.notifyId;
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj){
            return true;
        }

        // Package names are compared with TextUtils.equals, so two items with a null package and
        // the same id are equal.
        if(obj instanceof  NotifyItem){
            NotifyItem temp = (NotifyItem) obj;
            return TextUtils.equals(getPackageName(),temp.getPackageName()) && getNotifyId() == temp.getNotifyId();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Standard 17/31 hash over the same two fields equals uses, so equal items always hash
        // alike. Example: a null package and id 5 give 31*17 + 0 = 527, then 31*527 + 5 = 16342.
        int result =17;
        result = 31 * result + (getPackageName() == null ? 0 : getPackageName().hashCode());
        result = 31 * result + getNotifyId();
        return result;
    }

    @Override
    public String toString() {
        return "NotifyItem{" +
                "isComplete=" + isComplete +
                ", title='" + title + '\'' +
                ", key='" + key + '\'' +
                ", tag='" + tag + '\'' +
                ", content='" + content + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appName='" + appName + '\'' +
                ", smallIcon=" + smallIcon +
                ", flags=" + flags +
                ", notifyId=" + notifyId +
                ", pendingIntent=" + pendingIntent +
                ", when=" + when +
                '}';
    }

    /**
     * Key and tag return an empty string for null, unlike title and content, which return null as
     * stored.
     */
    public String getKey() {
        return key == null ? "" : key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTag() {
        return tag == null ? "" : tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
