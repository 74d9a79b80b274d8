package com.sdk.clean.picture;

import android.database.Cursor;
import android.provider.MediaStore;

import com.sdk.clean.CleanSdk;

import java.util.Calendar;

/**
 * Counts the pictures of the media store.
 */
public class PictureScanner {

    /**
     * Pictures added to the phone since midnight (local time); 0 when the media store cannot be
     * read (no storage permission).
     */
    public static int getTodayPictureCount() {
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        // DATE_ADDED is in seconds.
        String[] since = {String.valueOf(midnight.getTimeInMillis() / 1000)};
        try (Cursor cursor = CleanSdk.mContext.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATE_ADDED + ">=?", since, null)) {
            return cursor == null ? 0 : cursor.getCount();
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
