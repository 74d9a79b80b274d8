/*
 * Holds total and free SD card capacity as two public long fields.
 */
package com.mivelor.sid.bean;

public class SDCardInfo {
    /** sd卡总容量 */
    public long total;
    /** sd卡可用容量 */
    public long free;
}
