/*
 * Mutable holder for two independent boolean flags, both starting false, each read and written
 * through its own plain getter and setter with no checks or side effects.
 */
package com.mivelor.sid.event;

public class PermissionGuideEvent {
    private boolean isShowWallDialog = false;

    private boolean canPermissionGuide = false;

    public boolean isCanPermissionGuide() {
        return canPermissionGuide;
    }

    public void setCanPermissionGuide(boolean canPermissionGuide) {
        this.canPermissionGuide = canPermissionGuide;
    }

    public boolean isShowWallDialog() {
        return isShowWallDialog;
    }

    public void setShowWallDialog(boolean isShowWallDialog) {
        this.isShowWallDialog = isShowWallDialog;
    }
}
