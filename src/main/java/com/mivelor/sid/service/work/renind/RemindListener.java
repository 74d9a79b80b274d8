/*
 * Contract between the periodic worker and each reminder: the worker skips reminders already shown
 * today, and a reminder asks the gate before notifying.
 */
package com.mivelor.sid.service.work.renind;

public interface RemindListener {

    boolean isTodayReminded();

    void checkRemindCondition(ShowRemindListener listener);

    interface ShowRemindListener {
        boolean canShowRemindCondition(int type);
    }
}
