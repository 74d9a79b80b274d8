/*
 * Holds one boolean flag, false by default, with getter and setter.
 */
package com.mivelor.sid.event;

public class PermissionEvent {
    private boolean isHasPer;

    public boolean getIsHasPer() {
        return isHasPer;
    }

    public void setIsHasPer(boolean isHasPer) {
        this.isHasPer = isHasPer;
    }
}
