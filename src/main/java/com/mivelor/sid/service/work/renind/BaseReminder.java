/*
 * Shared helper for reminders: tells whether the time stored under a key falls on the current day.
 */
package com.mivelor.sid.service.work.renind;

import com.mivelor.sid.util.TimeUtils;
import com.library.common.cache.SPUtils;

public class BaseReminder {

    boolean isTodayRemind(String spKey) {
        // The default of 0 means a key never written counts as the epoch day, so it reads as not
        // reminded today.
        long remindTime = SPUtils.getInstance().getLong(spKey, 0);
        long currentTime = System.currentTimeMillis();
        return TimeUtils.isSameDay(currentTime, remindTime);
    }
}
