/*
 * Adapts the HTTP logging interceptor's logger callback to LogUtil, sending each message under a
 * shared tag.
 */
package com.mivelor.sid.log.okHttpLog;

import com.mivelor.sid.log.LogUtil;

@SuppressWarnings("all")
public class LogInterceptor implements HttpLoggingInterceptorM.Logger {

    /**
     * This field is static, so constructing any instance with a tag changes the tag for all
     * instances.
     */
    public static String INTERCEPTOR_TAG_STR = "OkHttp";

    public LogInterceptor() {
    }

    public LogInterceptor(String tag) {
        INTERCEPTOR_TAG_STR = tag;
    }

    @Override
    public void log(String message, @LogUtil.LogType int type) {
        LogUtil.printLog(false, type, INTERCEPTOR_TAG_STR, message);
    }
}
