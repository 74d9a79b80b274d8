/*
 * Builds the contents of five kinds of reminder notification through static factories. Each
 * factory fills one bean with a title, message, action label, notification id, target activity
 * class, small and large icon, request code and source tag. Texts come from string resources
 * reached through Utils.getApp(), and the clean and WeChat factories pick between two text
 * variants at random. The CPU factory also reads a saved unit preference to format the
 * temperature. The getters simply hand the stored values back.
 */
package com.mivelor.sid.bean;

import android.text.Html;

import com.mivelor.sid.activity.SplashActivity;
import com.mivelor.sid.cpucooler.CpuCoolerActivity;
import com.mivelor.sid.util.TemperatureUtils;
import com.mivelor.sid.util.Utils;
import com.library.common.cache.SPUtils;
import com.dorrito.sdwifi.R;

import java.util.Random;

public class NotificationRemindBean {
    /**
     * Each factory sets exactly one of these ids, so two reminders of the same kind share an id
     * while different kinds never collide.
     */
    public static final int NOTIFICATION_ID_CLEAN = 2;
    public static final int NOTIFICATION_ID_CPU_COOLER = 3;
    public static final int NOTIFICATION_ID_BOOST = 4;
    public static final int NOTIFICATION_ID_WECHAT_CLEAN = 5;
    public static final int NOTIFICATION_ID_SIMILAR_PHOTO = 6;
    private CharSequence mTitle;
    private CharSequence mMessage;
    private int mNotificationId;
    private CharSequence mAction;
    /**
     * Raw Class for the activity the reminder points at: SplashActivity in every factory except
     * the CPU one, which uses CpuCoolerActivity.
     */
    private Class mClazz;
    private String mSource;
    private int mNotificationSmallIconRes;
    private int mIcon;
    private int mRequestCode;

    public static NotificationRemindBean createCleanNotification() {
        NotificationRemindBean cleanRemindBean = new NotificationRemindBean();
        // Title and message each call nextBoolean separately, so all four pairings of the normal
        // and duplicate texts can occur.
        cleanRemindBean.setTitle(
                nextBoolean()
                        ? Utils.getApp().getString(R.string.notification_clean_text)
                        : Utils.getApp().getString(R.string.notification_clean_text_duplicate));
        cleanRemindBean.setMessage(
                nextBoolean()
                        ? Utils.getApp().getString(R.string.notification_clean_message)
                        : Utils.getApp().getString(R.string.notification_clean_message_duplicate));
        cleanRemindBean.setAction(Utils.getApp().getString(R.string.notification_clean_action));
        cleanRemindBean.setNotificationId(NOTIFICATION_ID_CLEAN);
        cleanRemindBean.setClazz(SplashActivity.class);
        cleanRemindBean.setNotificationSmallIconRes(R.drawable.notification_remind_clean_small_icon);
        // Each factory uses a different request code (23, 24, 33, 34 and 32), kept separate from
        // the notification id.
        cleanRemindBean.setRequestCode(23);
        cleanRemindBean.setIcon(R.drawable.notification_remind_clean);
        cleanRemindBean.setSource("remind_notification_junk_files");
        return cleanRemindBean;
    }

    /**
     * cpuTemp is taken as Celsius and is converted only when the stored unit setting asks for
     * Fahrenheit.
     */
    public static NotificationRemindBean createCpuNotification(double cpuTemp) {
        NotificationRemindBean cpuRemindBean = new NotificationRemindBean();
        String cpuString;
        // The preference key_is_celsius_unit defaults to true, so Celsius is used until it is
        // saved as false. For example, 45.0 is passed as the text "45.0" into
        // cpu_cooler_unit_celsius.
        if (SPUtils.getInstance().getBoolean("key_is_celsius_unit", true)) {
            cpuString = Utils.getApp().getResources().getString(R.string.cpu_cooler_unit_celsius, String.valueOf(cpuTemp));
        } else {
            cpuString = Utils.getApp().getResources().getString(R.string.cpu_cooler_unit_fahrenheit, String.valueOf(TemperatureUtils.celsius2Fahrenheit(cpuTemp)));
        }

        // The formatted temperature is inserted into the title template and the result is parsed
        // as HTML, which is why the title is held as a CharSequence: it can carry styled spans.
        cpuRemindBean.setTitle(Html.fromHtml(Utils.getApp().getString(R.string.notification_cpu_cooler_text, cpuString)));
        cpuRemindBean.setMessage(Utils.getApp().getString(R.string.notification_cpu_cooler_message));
        cpuRemindBean.setNotificationId(NOTIFICATION_ID_CPU_COOLER);
        cpuRemindBean.setAction(Utils.getApp().getString(R.string.notification_cpu_cooler_action));
        cpuRemindBean.setClazz(CpuCoolerActivity.class);
        cpuRemindBean.setNotificationSmallIconRes(R.drawable.notification_remind_cpu_small_icon);
        cpuRemindBean.setSource("remind_notification_cpu_cooler");
        cpuRemindBean.setIcon(R.drawable.notification_remind_cpu);
        cpuRemindBean.setRequestCode(24);
        return cpuRemindBean;
    }

    public static NotificationRemindBean createWeChatCleanRemindBean() {
        NotificationRemindBean remindBean = new NotificationRemindBean();
        remindBean.setTitle(
                nextBoolean()
                        ? Utils.getApp().getString(R.string.notification_wechat_clean_title)
                        : Utils.getApp().getString(R.string.notification_wechat_clean_title_duplicate));
        remindBean.setMessage(
                nextBoolean()
                        ? Utils.getApp().getString(R.string.notification_wechat_clean_message)
                        : Utils.getApp().getString(R.string.notification_wechat_clean_message_duplicate));
        remindBean.setAction(Utils.getApp().getString(R.string.notification_wechat_clean_action));
        remindBean.setNotificationId(NOTIFICATION_ID_WECHAT_CLEAN);
        remindBean.setClazz(SplashActivity.class);
        remindBean.setNotificationSmallIconRes(R.drawable.notification_remind_clean_small_icon);
        remindBean.setRequestCode(33);
        remindBean.setIcon(R.drawable.notification_remind_wechat_clean);
        remindBean.setSource("remind_notification_wechat_clean");
        return remindBean;
    }

    /**
     * Unlike the clean and WeChat factories, the picture and boost texts are fixed, with no random
     * variant.
     */
    public static NotificationRemindBean createPictureRemindBean() {
        NotificationRemindBean remindBean = new NotificationRemindBean();
        remindBean.setTitle(Utils.getApp().getString(R.string.notification_picture_title));
        remindBean.setMessage(Utils.getApp().getString(R.string.notification_picture_message));
        remindBean.setAction(Utils.getApp().getString(R.string.notification_picture_action));
        remindBean.setNotificationId(NOTIFICATION_ID_SIMILAR_PHOTO);
        remindBean.setClazz(SplashActivity.class);
        remindBean.setNotificationSmallIconRes(R.drawable.notification_remind_clean_small_icon);
        remindBean.setRequestCode(34);
        remindBean.setIcon(R.drawable.notification_remind_picture);
        remindBean.setSource("remind_notification_similar_picture");
        return remindBean;
    }

    public static NotificationRemindBean createBoostRemindBean() {
        NotificationRemindBean remindBean = new NotificationRemindBean();
        remindBean.setTitle(Utils.getApp().getString(R.string.notification_boost_title));
        remindBean.setMessage(Utils.getApp().getString(R.string.notification_boost_message));
        remindBean.setAction(Utils.getApp().getString(R.string.notification_boost_action));
        remindBean.setNotificationId(NOTIFICATION_ID_BOOST);
        remindBean.setClazz(SplashActivity.class);
        // Boost reuses the clean small icon and the clean large icon rather than drawables of its
        // own.
        remindBean.setNotificationSmallIconRes(R.drawable.notification_remind_clean_small_icon);
        remindBean.setRequestCode(32);
        remindBean.setSource("remind_notification_boost");
        remindBean.setIcon(R.drawable.notification_remind_clean);

        return remindBean;
    }

    /**
     * A fresh Random per call gives an even coin flip; callers use only the single true or false
     * result, never a sequence.
     */
    private static boolean nextBoolean() {
        Random random = new Random();
        return random.nextBoolean();
    }

    public CharSequence getTitle() {
        return mTitle;
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public CharSequence getMessage() {
        return mMessage;
    }

    public void setMessage(CharSequence message) {
        mMessage = message;
    }

    public int getNotificationId() {
        return mNotificationId;
    }

    public void setNotificationId(int notificationId) {
        mNotificationId = notificationId;
    }

    public CharSequence getAction() {
        return mAction;
    }

    public void setAction(CharSequence action) {
        mAction = action;
    }

    public int getRequestCode() {
        return mRequestCode;
    }

    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    public Class getClazz() {
        return mClazz;
    }

    public void setClazz(Class clazz) {
        mClazz = clazz;
    }

    /**
     * Returns an empty string when no source was set, so callers get a non-null tag even for a
     * bean built with the implicit no-argument constructor.
     */
    public String getSource() {
        return mSource == null ? "" : mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    public int getNotificationSmallIconRes() {
        return mNotificationSmallIconRes;
    }

    public void setNotificationSmallIconRes(int notificationSmallIconRes) {
        mNotificationSmallIconRes = notificationSmallIconRes;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }
}
