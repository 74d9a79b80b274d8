package com.library.common.basead.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One ad or reminder display. Room entity for table DisplayRecord (AdDatabase): id INTEGER PRIMARY
 * KEY AUTOINCREMENT NOT NULL, position TEXT, category TEXT, showTime INTEGER NOT NULL.
 * showTime is in epoch SECONDS, which the DAO's date(showTime,'unixepoch') and
 * DBHelper.deleteDueData expect.
 */
@Entity
public class DisplayRecord {

    /** 0 until inserted; Room then assigns the next id. */
    @PrimaryKey(autoGenerate = true)
    private int id;

    private String position;

    private String category;

    private long showTime;

    /** A display happening now: showTime is set to the current time in seconds. */
    public DisplayRecord(String position, String category) {
        this.position = position;
        this.category = category;
        this.showTime = System.currentTimeMillis() / 1000;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPosition() {
        return position;
    }

    public String getCategory() {
        return category;
    }

    /** Epoch seconds. */
    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    @Override
    public String toString() {
        return "DisplayRecord{id=" + id + ", position='" + position + "', category='" + category
                + "', showTime=" + showTime + "}";
    }
}
