/*
 * Decides whether to post the storage cleanup notification. It first checks the share of free
 * storage and notifies at once when that share is low. Otherwise it runs a junk scan and notifies
 * when the summed cache size reaches 50 MiB. Both paths go through showRemind, which asks the gate
 * and then stores the show time that isTodayReminded and the gate both read.
 */
package com.mivelor.sid.service.work.renind;

import com.mivelor.sid.bean.NotificationRemindBean;
import com.mivelor.sid.service.work.RemindPeriodWorker;
import com.mivelor.sid.util.NotificationUtils;
import com.library.common.LogUtils;
import com.library.common.cache.SPUtils;
import com.sdk.clean.CleanMaster;
import com.sdk.clean.model.RubbishCategory;
import com.sdk.clean.model.SDCardInfo;
import com.sdk.clean.utils.StorageUtil;

import java.util.List;

public class AppCleanReminder extends BaseReminder implements RemindListener {

    private static final String TAG = "AppCleanReminder";

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes.
     */
    private static final int APP_CACHE_LIMIT = 50 * 1024 * 1024;
    /**
     * Free share below which the scan is skipped: 0.1 means under 10% free.
     */
    private static final float SDCARD_FREE_RATE = 0.1F;

    @Override
    public boolean isTodayReminded() {
        return isTodayRemind("remind_app_clean_time");
    }

    @Override
    public void checkRemindCondition(ShowRemindListener listener) {
        //如果存储空间小于10%直接弹出提示
        SDCardInfo sdCardInfo = StorageUtil.getSDCardInfo();
        // A total of zero is skipped so the division never divides by it. Example: 5 GB free of 64
        // GB gives 0.078, which is under 0.1, so the notice goes up without scanning.
        if (sdCardInfo != null && sdCardInfo.total != 0) {
            float freeRate = (float) sdCardInfo.free / sdCardInfo.total;
            if (freeRate < SDCARD_FREE_RATE) {
                LogUtils.iTag(TAG, "checkRemindCondition freeRate < 0.1");
                showRemind(listener);
                return;
            }
        }
        //app缓存超过50MB显示提示
        LogUtils.iTag(TAG, "checkRemindCondition start scan app Junk");
        // The callback is registered under TAG. Only onComplete acts, and it unregisters that TAG
        // before anything else.
        CleanMaster.getInstance().scan(TAG, new CleanMaster.ScanCallback() {
            @Override
            public void publishScanPat(String path) {

            }

            @Override
            public void publishSize(long size) {

            }

            @Override
            public void onNext(RubbishCategory category) {

            }

            @Override
            public void onComplete(List<RubbishCategory> list) {
                CleanMaster.getInstance().unregisterListener(TAG);
                // A null or empty result ends the check without notifying.
                if (list == null || list.isEmpty()) {
                    return;
                }
                long appJunkSize = 0;
                for (RubbishCategory category : list) {
                    // Categories named "big_file" are left out, so only the cache sizes of the
                    // other categories count toward the limit.
                    if ("big_file".equals(category.getTypeName()))
                        continue;
                    appJunkSize += category.getCacheSize();
                }
                LogUtils.iTag(TAG, "checkRemindCondition appCacheSize = " + appJunkSize);
                // The limit is inclusive: exactly 52,428,800 bytes already notifies.
                if (appJunkSize >= APP_CACHE_LIMIT) {
                    showRemind(listener);
                }
            }
        });
    }

    /**
     * Notifies only if the gate allows. The stored time then marks today as reminded and starts
     * the thirty-minute hold for every reminder.
     */
    private void showRemind(ShowRemindListener listener) {
        if (listener.canShowRemindCondition(RemindPeriodWorker.TYPE_APP_REMIND)) {
            LogUtils.iTag(TAG, "showRemind");
            NotificationUtils.getInstance().showRemindNotification(NotificationRemindBean.createCleanNotification());
            SPUtils.getInstance().put("remind_app_clean_time", System.currentTimeMillis());
        }
    }
}
