/*
 * Formats epoch timestamps as date strings.
 */
package com.mivelor.sid.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public static final SimpleDateFormat FORMAT_DATE2 = new SimpleDateFormat("yyyy/MM/dd", Locale.CHINA);

    /**
     * 按给定格式格式化时间戳，非13位的时间戳按秒处理
     */
    public static String formatDate(SimpleDateFormat formatDate, Long timeLong) {
        if (timeLong != null && timeLong > 0) {
            // Only a 13-digit value is taken as milliseconds, so a 10-digit seconds value is
            // multiplied by 1000; null or non-positive input returns an empty string.
            long time = String.valueOf(timeLong).length() == 13 ? timeLong : timeLong * 1000;
            return formatDate.format(new Date(time));
        }
        return "";
    }
}
