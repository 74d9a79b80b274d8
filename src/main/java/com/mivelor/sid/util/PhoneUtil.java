/*
 * Copies the device's phone contacts into the local SortBean table and provides small device
 * helpers. getPhone reads every phone row through the ContentResolver. It updates stored beans
 * whose content id matches the row and passes the remaining rows to saveDB, which builds a new
 * bean with default flags; both paths write through the SortBean DAO's saveOrUpdate. The static
 * helpers check screen and foreground state, match the device brand against a fixed list and
 * convert the display width from pixels to dp.
 */
package com.mivelor.sid.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.view.WindowManager;

import com.mivelor.sid.App;
import com.mivelor.sid.bean.SortBean;
import com.privara.PrivaRaUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PhoneUtil {
    /**
     * Brand names checked by isPhoneOV; the comparison with Build.BRAND is case-sensitive.
     */
    private static final String[] BRAND_NOT_SUPPORT_FLAG = new String[]{"vivo", "OPPO"};
    /**
     * Content URI of phone data rows, where each row is one number of one contact, so a contact
     * with two numbers gives two rows.
     */
    private Uri phoneUri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    private Context context;

    public static final String NAME = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    public static final String LOOKUP_KEY = ContactsContract.Data.LOOKUP_KEY;
    //电话号码
    public static final String NUM = ContactsContract.CommonDataKinds.Phone.NUMBER;

    public PhoneUtil(Context context) {
        this.context = context;
    }

    /**
     * 获取手机联系人
     */
    public boolean getPhone() {
        // Any exception, such as a refused contacts query, ends in false; true means the cursor
        // was walked to the end.
        try {
            // Stored beans are loaded once before the loop, and a null result is treated as an
            // empty table.
            List<SortBean> list = (List<SortBean>) PrivaRaUtils.getInstance().getDao(SortBean.class).queryAll();
            if (list == null) {
                list = new ArrayList<>();
            }
            Cursor phoneCursor = null;
            ContentResolver contentResolver = context.getContentResolver();
            if (contentResolver == null) {
                return false;
            }
            // The projection holds only the four columns read below, and getColumnIndex finds them
            // by name, so their order does not matter.
            phoneCursor = contentResolver.query(phoneUri, new String[]{NUM, NAME, ContactsContract.Contacts._ID, LOOKUP_KEY}, null, null, null);

            if (phoneCursor == null) {
                return false;
            }
            // With an empty table every row is inserted directly, with no per-row search.
            if (list.size() < 1) {
                while (phoneCursor.moveToNext()) {
                    saveDB(phoneCursor, 0);
                }
                phoneCursor.close();
            } else {
                // The label lets a match jump straight to the next cursor row instead of falling
                // through to the insert.
                out2:
                while (phoneCursor.moveToNext()) {
                    // Linear search by content id, so n stored beans and m rows cost at most n*m
                    // comparisons, e.g. 200 by 300 gives 60000.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getContentId() == phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID))) {
                            // Name, lookup key and number are refreshed from the row; fields not
                            // set here, such as the flags and media paths, keep their stored
                            // values.
                            list.get(i).setContentId(phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID)));
                            list.get(i).setName(phoneCursor.getString(phoneCursor.getColumnIndex(NAME)));
                            list.get(i).setLookupKey(phoneCursor.getString(phoneCursor.getColumnIndex(LOOKUP_KEY)));
                            list.get(i).setPhoneNum(phoneCursor.getString(phoneCursor.getColumnIndex(NUM)));
                            PrivaRaUtils.getInstance().getDao(SortBean.class).saveOrUpdate(list.get(i));
                            continue out2;
                        }
                    }
                    // No stored bean has this content id, so a new one is inserted.
                    saveDB(phoneCursor, list.size() + 1);
                }
                phoneCursor.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds a bean with unchecked, unselected flags, audio type "2" and empty media paths, then
     * fills the contact fields from the cursor's current row, so the caller must already have
     * moved the cursor onto a valid row.
     */
    private void saveDB(Cursor phoneCursor, int id) {
        SortBean sortBean = new SortBean();
        sortBean.setId(id);
        sortBean.setChecked(false);
        sortBean.setSelect(false);
        sortBean.setAudioType("2");
        sortBean.setSetCall(false);
        sortBean.setVideoPath("");
        sortBean.setAudioPath("");
        sortBean.setLookupKey(phoneCursor.getString(phoneCursor.getColumnIndex(LOOKUP_KEY)));
        sortBean.setContentId(phoneCursor.getInt(phoneCursor.getColumnIndex(ContactsContract.Contacts._ID)));
        sortBean.setName(phoneCursor.getString(phoneCursor.getColumnIndex(NAME)));
        sortBean.setPhoneNum(phoneCursor.getString(phoneCursor.getColumnIndex(NUM)));
        // Overrides the id argument, so the stored id always equals the row's _ID and the value
        // passed in has no effect.
        sortBean.setId(sortBean.getContentId());
        PrivaRaUtils.getInstance().getDao(SortBean.class).saveOrUpdate(sortBean);
    }

    /**
     * 屏幕亮着且应用不在前台时返回 true
     */
    public static boolean isInOwnApp(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isScreenOn();
        // True only when App reports the app not in the foreground and the screen is on.
        return !App.get().isForeground() && isScreenOn;
    }

    public static boolean isPhoneOV() {
        String deviceBrand = Build.BRAND;
        // Arrays.toString joins the array into one bracketed, comma-separated string, so this is a
        // case-sensitive substring test of the brand against that text.
        if (Arrays.toString(BRAND_NOT_SUPPORT_FLAG).contains(deviceBrand)) {
            return true;
        }
        return false;
    }

    //获取屏幕宽度
    public static int getWindowWidth(Context context) {
        try {

            WindowManager wm = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);

            // The display width in pixels goes through px2dip, so the result is in dp.
            return px2dip(context, wm.getDefaultDisplay().getWidth());

        } catch (Exception e) {

            // Falls back to 320 when the window service or display lookup throws.
            return 320;
        }
    }

    /**
     * 像素和密度单位之间转换
     */
    public static int px2dip(Context context, float pxValue) {

        // density is the dp-to-pixel factor, 1.0 at baseline density.
        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the int cast rounds to the nearest value; e.g. 1080 px at density 2.75
        // gives 392.73, plus 0.5 is 393.23, which truncates to 393.
        return (int) (pxValue / scale + 0.5f);

    }
}
