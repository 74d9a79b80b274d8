/*
 * Posts the picture reminder when PictureScanner reports more than ten pictures taken today. The
 * count runs on an RxJava io thread, and the result is handled on the main thread. There
 * showRemind asks the gate and stores the show time that isTodayReminded and the gate both read.
 */
package com.mivelor.sid.service.work.renind;

import com.mivelor.sid.bean.NotificationRemindBean;
import com.mivelor.sid.service.work.RemindPeriodWorker;
import com.mivelor.sid.util.NotificationUtils;
import com.library.common.LogUtils;
import com.library.common.cache.SPUtils;
import com.sdk.clean.picture.PictureScanner;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PictureReminder extends BaseReminder implements RemindListener {

    public static final String TAG = "PictureReminder";
    /**
     * The comparison is strict, so eleven or more pictures are needed.
     */
    private static final int MIN_PICTURE_COUNT = 10; //最小提醒图片张数

    @Override
    public boolean isTodayReminded() {
        return isTodayRemind("remind_picture_time");
    }

    @Override
    public void checkRemindCondition(ShowRemindListener listener) {
        // Any error from the count goes to printStackTrace and produces no notice.
        Single.create((SingleOnSubscribe<Integer>) emitter -> {
            LogUtils.iTag(TAG, "checkRemindCondition start scan picture");
            emitter.onSuccess(PictureScanner.getTodayPictureCount());
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    LogUtils.iTag(TAG, "checkRemindCondition picture count = " + integer);
                    if (integer > MIN_PICTURE_COUNT) {
                        showRemind(listener);
                    }
                }, Throwable::printStackTrace);
    }

    private void showRemind(ShowRemindListener listener) {
        if (listener.canShowRemindCondition(RemindPeriodWorker.TYPE_PICTURE_REMIND)) {
            NotificationUtils.getInstance().showRemindNotification(NotificationRemindBean.createPictureRemindBean());
            // Storing the time after notifying is what makes isTodayReminded true for the rest of
            // the day.
            SPUtils.getInstance().put("remind_picture_time", System.currentTimeMillis());
        }
    }
}
