/*
 * Lists seven constants: TYPE_IDLE plus six feature kinds, in declaration order.
 */
package com.mivelor.sid.bean;

public enum HomeType {
    TYPE_IDLE,
    VIRUS_SCAN,
    WECHAT,
    IMAGE_CLEAN,
    MEMORY_BOOST,
    CPU_COOLER,
    BATTERY_SAVER;

}
