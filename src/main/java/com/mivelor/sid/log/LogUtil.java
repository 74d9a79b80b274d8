package com.mivelor.sid.log;

import androidx.annotation.IntDef;

import com.mivelor.sid.log.klog.BaseLog;
import com.mivelor.sid.log.klog.JsonLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Logcat output in the KLog manner: long messages are split (BaseLog), JSON is pretty-printed in
 * a box (JsonLog), and a head "[ (File.java:line)#Method ] " can point at the calling line.
 */
public class LogUtil {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final String TAG_DEFAULT = "LogUtil";
    private static final String SUFFIX = ".java";

    public static final int V = 0x1;
    public static final int D = 0x2;
    public static final int I = 0x3;
    public static final int W = 0x4;
    public static final int E = 0x5;
    public static final int A = 0x6;
    public static final int JSON = 0x7;

    @IntDef({V, D, I, W, E, A, JSON})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogType {
    }

    /**
     * Debug log under the default tag, headed by the calling line.
     */
    public static void d(String msg) {
        printLog(true, D, TAG_DEFAULT, msg);
    }

    /**
     * Logs msg under tag (the default tag when null). V to A log at that level; JSON logs msg
     * pretty-printed when it is a JSON object or array. With showHeadString the calling line is
     * named in front of the message.
     */
    public static void printLog(boolean showHeadString, @LogType int type, String tag, String msg) {
        String logTag = tag == null ? TAG_DEFAULT : tag;
        String message = msg == null ? "null" : msg;
        String headString = showHeadString ? getHeadString() : "";
        if (type == JSON) {
            JsonLog.printJson(logTag, message, headString);
        } else {
            BaseLog.printDefault(type, logTag, headString + message);
        }
    }

    // The first stack frame outside this class is the caller.
    private static String getHeadString() {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        for (StackTraceElement element : stackTrace) {
            String className = element.getClassName();
            if (className.equals(LogUtil.class.getName()) || className.startsWith("java.lang.Thread")
                    || className.startsWith("dalvik.")) {
                continue;
            }
            String[] parts = className.split("\\.");
            String fileName = parts[parts.length - 1];
            if (fileName.contains("$")) {
                fileName = fileName.split("\\$")[0];
            }
            String methodName = element.getMethodName();
            String shortMethod = methodName.isEmpty() ? methodName
                    : methodName.substring(0, 1).toUpperCase() + methodName.substring(1);
            return "[ (" + fileName + SUFFIX + ":" + Math.max(element.getLineNumber(), 0) + ")#" + shortMethod + " ] ";
        }
        return "";
    }
}
