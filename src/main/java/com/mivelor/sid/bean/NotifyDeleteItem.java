/*
 * Bundles the key, tag, package name and numeric id of one notification. Implementing Serializable
 * lets it be put into a Bundle or Intent extra, and the getters turn null strings into empty
 * strings.
 */
package com.mivelor.sid.bean;

import java.io.Serializable;

public class NotifyDeleteItem implements Serializable {
    private String key;
    private String tag;
    private String packageName;
    private int notifyId;

    /**
     * All four values are set at once, and there is no no-argument constructor, so each instance
     * needs them up front.
     */
    public NotifyDeleteItem(String key,String tag,String packageName,int notifyId){
        this.key = key;
        this.tag = tag;
        this.packageName = packageName;
        this.notifyId = notifyId;
    }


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

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }
}
