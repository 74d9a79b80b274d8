package com.renrimex.mjadsdk.ad;

/**
 * Why one ad source failed; an adapter puts it on the {@link AdLoader} ({@code setHelper}) before
 * calling {@code onMJAdError}, which reports it and, when {@link #success} is set, hands the
 * request on to the next source.
 * <p>
 * {@link #code} is the SDK's kind of failure, {@link #subCode} the detail:
 * <ul>
 * <li>201: the network's own error; {@code subCode} is the network's code ({@link #ofError}),</li>
 * <li>1002: no ad came back (no fill),</li>
 * <li>82: render failure, {@code subCode} the network's code ({@link #create}),</li>
 * <li>84: video error,</li>
 * <li>103: the network does not serve this kind of ad.</li>
 * </ul>
 * Every factory sets {@code success}, so each failure moves on to the next source.
 * <p>
 * It extends {@link AdStatus} so that it can also travel where an AdStatus is taken.
 */
public class Result extends AdStatus {

    /** The SDK error kind for a failure the network reported. */
    public static final int CODE_SDK_ERROR = 201;

    public int code;
    public int subCode;
    public String message;
    /** Whether the failure should be handed on (next source tried). */
    public boolean success;

    public Result() {
    }

    public Result(int code, int subCode, String message, boolean success) {
        this.code = code;
        this.subCode = subCode;
        this.message = message;
        this.success = success;
        super.setCode(code);
        super.setMessage(message);
    }

    /** A failure the network reported: code 201, {@code subCode} the network's error code. */
    public static Result ofError(int networkCode, String message) {
        return new Result(CODE_SDK_ERROR, networkCode, message, true);
    }

    /** One of the SDK's own failures (1002, 84, 103, ...), with its standard message. */
    public static Result ofCode(int code) {
        return new Result(code, code, messageOf(code), true);
    }

    public static Result create(int code, int subCode, String message) {
        return new Result(code, subCode, message, true);
    }

    static String messageOf(int code) {
        switch (code) {
            case 80:
                return "load ad time out";
            case 82:
                return "render fail";
            case 84:
                return "video error";
            case 85:
                return "activity is null";
            case 86:
                return "ad instance is null";
            case 87:
                return "context must be activity";
            case 89:
                return "no container";
            case 103:
                return "no support";
            case 104:
                return "not shown";
            case 1002:
                return "ad load fail";
            case 1006:
                return "activity is null";
            default:
                return "error " + code;
        }
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public void setCode(int code) {
        this.code = code;
        super.setCode(code);
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        super.setMessage(message);
    }

    public int getSubCode() {
        return subCode;
    }

    public boolean isSuccess() {
        return success;
    }

    @Override
    public String toString() {
        return "Result{" +
                "code=" + code +
                ", subCode=" + subCode +
                ", message='" + message + '\'' +
                ", success=" + success +
                '}';
    }
}
