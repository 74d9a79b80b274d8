/*
 * Room entity, one row per position, storing a last operation time and an enabled flag.
 */
package com.library.common.basead.bean;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class RemindSate {
    /**
     * Primary key and non-null, so saving a second row with the same position targets the same
     * record.
     */
    @NonNull
    @PrimaryKey
    @ColumnInfo(name = "position")
    private String position;
    @ColumnInfo(name = "operateTime")
    private long operateTime;
    /**
     * The column is named enable even though the field is isEnable; queries must use the column
     * name.
     */
    @ColumnInfo(name = "enable")
    private boolean isEnable;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
