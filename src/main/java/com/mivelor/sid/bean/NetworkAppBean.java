/*
 * Holds per-app traffic figures with the app's name, uid, type, enabled flag, total and package
 * name. equals and hashCode both cover all ten fields, so the two stay consistent. A change to
 * either must be mirrored in the other.
 */
package com.mivelor.sid.bean;

public class NetworkAppBean {
    /**
     * App名字
     */
    private String name;

    private long rx;
    private long tx;
    private long upload, download;

    /**
     * App用户ID
     */
    private int uid;
    /**
     * App类型
     */
    private int appType;
    private boolean enable;
    /**
     * 总共流量大小
     */
    private long all;
    private String packageName;

    /**
     * getName and getPackageName turn null into "", but equals compares the raw fields, so a null
     * name and a "" name are not equal.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRx() {
        return rx;
    }

    public void setRx(long rx) {
        this.rx = rx;
    }

    public long getTx() {
        return tx;
    }

    public void setTx(long tx) {
        this.tx = tx;
    }

    public long getUpload() {
        return upload;
    }

    public void setUpload(long upload) {
        this.upload = upload;
    }

    public long getDownload() {
        return download;
    }

    public void setDownload(long download) {
        this.download = download;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public long getAll() {
        return all;
    }

    public void setAll(long all) {
        this.all = all;
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public String toString() {
        return "NetworkAppBean{" +
                "name='" + name + '\'' +
                ", rx=" + rx +
                ", tx=" + tx +
                ", upload=" + upload +
                ", download=" + download +
                ", uid=" + uid +
                ", appType=" + appType +
                ", enable=" + enable +
                ", all=" + all +
                ", packageName='" + packageName + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass() rather than instanceof, so an instance of a subclass never equals an
        // instance of this class.
        if (o == null || getClass() != o.getClass()) return false;

        NetworkAppBean that = (NetworkAppBean) o;

        if (rx != that.rx) return false;
        if (tx != that.tx) return false;
        if (upload != that.upload) return false;
        if (download != that.download) return false;
        if (uid != that.uid) return false;
        if (appType != that.appType) return false;
        if (enable != that.enable) return false;
        if (all != that.all) return false;
        // Null-safe comparison: two null names match, while null and non-null do not.
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return packageName != null ? packageName.equals(that.packageName) : that.packageName == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 before adding the next field, so field order affects the
        // result.
        int result = name != null ? name.hashCode() : 0;
        // Folds the 64-bit value into 32 bits by xor-ing its high and low halves. Example: rx =
        // 4294967301 (2^32 + 5) gives high half 1 and low half 5, so the int is 5 ^ 1 = 4.
        result = 31 * result + (int) (rx ^ (rx >>> 32));
        result = 31 * result + (int) (tx ^ (tx >>> 32));
        result = 31 * result + (int) (upload ^ (upload >>> 32));
        result = 31 * result + (int) (download ^ (download >>> 32));
        result = 31 * result + uid;
        result = 31 * result + appType;
        result = 31 * result + (enable ? 1 : 0);
        result = 31 * result + (int) (all ^ (all >>> 32));
        result = 31 * result + (packageName != null ? packageName.hashCode() : 0);
        return result;
    }
}
