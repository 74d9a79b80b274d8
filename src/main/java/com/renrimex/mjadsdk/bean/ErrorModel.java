package com.renrimex.mjadsdk.bean;

/**
 * Why an ad request (or one of its sources) failed, as the caller's
 * {@code MJAdListener.onAdLoadFail} receives it.
 * <p>
 * {@code platform} is the ad network (1 GDT, 2 BD, 4 TT, 6 KS; -1 when the SDK itself refused the
 * request), {@code codeId} the network's slot id ("" when none), {@code code} the error code and
 * {@code message} its text.
 */
public class ErrorModel {

    public int platform;
    public String codeId;
    public int code;
    public String message;

    public ErrorModel() {
    }

    public ErrorModel(int platform, String codeId, int code, String message) {
        this.platform = platform;
        this.codeId = codeId;
        this.code = code;
        this.message = message;
    }

    public int getPlatform() {
        return platform;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrorModel{" +
                "platform=" + platform +
                ", codeId='" + codeId + '\'' +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
