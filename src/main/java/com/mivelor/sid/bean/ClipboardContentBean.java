/*
 * Serializable record of one clipboard text with an id, a creation time and a selection flag. Two
 * records count as equal when their text matches.
 */
package com.mivelor.sid.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * <pre>
 *     desc  : 剪贴板内容对应的实体类
 * </pre>
 */
public class ClipboardContentBean implements Serializable {

    private int id;
    /**
     * 剪贴板内容
     */
    private String text;
    /**
     * 记录的创建时间
     */
    private long createdTimestamp;

    /**
     * 被选中的状态
     */
    private boolean selected;

    /**
     * Leaves text null and createdTimestamp 0. Callers set the fields through the setters.
     */
    public ClipboardContentBean() {
    }

    /**
     * Stamps the record with the current wall-clock time in milliseconds and starts it unselected.
     */
    public ClipboardContentBean(String text) {
        this.text = text;
        this.createdTimestamp = System.currentTimeMillis();
        this.selected = false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        // A null text is read back as "", so callers never get null here.
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 按剪贴板内容判断是否相同
     */
    @Override
    public final boolean equals(Object o) {
        // Only text is compared; id, timestamp and selection are ignored. When this text is null
        // or "", the result is false for any argument, including this object itself.
        return o instanceof ClipboardContentBean && !TextUtils.isEmpty(text) && text.equals
                (((ClipboardContentBean) o).text);
    }

    @Override
    public String toString() {
        return "ClipboardContentBean{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", createdTimestamp=" + createdTimestamp +
                ", selected=" + selected +
                '}';
    }
}
