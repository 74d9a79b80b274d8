package com.mivelor.sid.ashelp.bean;

/**
 * The parts of an intent to a system permission page (JumpPermissionUtils): "scheme&part" data,
 * a full data URI, a "key&value" extra, an action, a component and a category. Empty parts are
 * left out of the intent.
 */
public class ASIntentBean {
    private String uriData;
    private String uriDataFull;
    private String extra;
    private String actionName;
    private String componenPkg;
    private String componenCls;
    private String category;

    public String getUriData() {
        return uriData;
    }

    public void setUriData(String uriData) {
        this.uriData = uriData;
    }

    public String getUriDataFull() {
        return uriDataFull;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getActionName() {
        return actionName;
    }

    public void setActionName(String actionName) {
        this.actionName = actionName;
    }

    public String getComponenPkg() {
        return componenPkg;
    }

    public void setComponenPkg(String componenPkg) {
        this.componenPkg = componenPkg;
    }

    public String getComponenCls() {
        return componenCls;
    }

    public void setComponenCls(String componenCls) {
        this.componenCls = componenCls;
    }

    public String getCategory() {
        return category;
    }
}
