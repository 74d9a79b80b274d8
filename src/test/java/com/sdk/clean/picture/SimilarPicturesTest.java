package com.sdk.clean.picture;

import static com.mivelor.sid.Flows.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pictures planted on the storage and listed in the media store as its scanner would: a burst of
 * three shots today, two of one scene (the second blurred) and one of another, and yesterday's
 * shot of the first scene.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarPicturesTest {

    /** The system's media store (Robolectric has none): its images table. */
    public static class MediaStoreImages extends ContentProvider {
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override
        public boolean onCreate() {
            db.execSQL("create table images (_id integer primary key, _data text, _size integer,"
                    + " _display_name text, mime_type text, date_added integer, date_modified integer)");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return db.query("images", projection, selection, args, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            db.insert("images", null, values);
            return uri;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private MediaStoreImages mediaStore;

    /** A 256x256 picture: a dark disc and bar with fine lines on light (scene 1) or its negative turned. */
    private static Bitmap scene(boolean first) {
        Bitmap bitmap = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawColor(first ? Color.WHITE : Color.BLACK);
        paint.setColor(first ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(first ? 80 : 176, first ? 80 : 190, 60, paint);
        canvas.drawRect(first ? 140 : 20, first ? 160 : 30, first ? 240 : 90, first ? 220 : 230, paint);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 256; i += 6) {
            canvas.drawLine(i, 0, i, 256, paint);
        }
        return bitmap;
    }

    /** Writes the picture as a camera JPEG (EXIF DateTime) and lists it, added dayOffset days ago. */
    private File shoot(String name, Bitmap bitmap, long takenMs, int dayOffset) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_DATETIME, "2024:05:01 10:00:00");
        exif.saveAttributes();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.SIZE, file.length());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        row.put(MediaStore.Images.Media.DATE_ADDED, (System.currentTimeMillis() - dayOffset * 86_400_000L) / 1000);
        row.put(MediaStore.Images.Media.DATE_MODIFIED, takenMs / 1000);
        mediaStore.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Runs the similar-pictures scan and returns the groups that it found. */
    private static List<SimilarPics> scanGroups() throws InterruptedException {
        List<SimilarPics> groups = new ArrayList<>();
        Boolean[] found = new Boolean[1];
        SimilarPicsManager.getInstance().scan(new SimilarPicsManager.Callback() {
            public void publishProgress(int progress) {
            }

            public void publishMax(int max) {
            }

            public void publishFilePath(String filePath) {
            }

            public void onNext(SimilarPics similarPics) {
                groups.add(similarPics);
            }

            public void onComplete(boolean isSimilarExist) {
                found[0] = isSimilarExist;
            }
        });
        assertTrue("scan", await(() -> found[0] != null));
        assertTrue(found[0]);
        return groups;
    }

    @Test
    public void burstOfOneSceneIsGroupedAndTodaysPicturesCounted() throws Exception {
        mediaStore = Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        long now = System.currentTimeMillis();
        Bitmap sharp = scene(true);
        Bitmap blurred = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(sharp, 24, 24, true), 256, 256, true);
        File first = shoot("IMG_1.jpg", sharp, now - 20_000, 0);
        File second = shoot("IMG_2.jpg", blurred, now - 15_000, 0);
        shoot("IMG_3.jpg", scene(false), now - 10_000, 0);
        shoot("IMG_0.jpg", sharp, now - 86_400_000L, 1);

        assertEquals(3, PictureScanner.getTodayPictureCount());

        List<SimilarPics> groups = scanGroups();
        assertEquals(1, groups.size());
        List<ImageFile> pictures = groups.get(0).getSamePics();
        assertEquals(Arrays.asList(first.getPath(), second.getPath()),
                Arrays.asList(pictures.get(0).getFilePath(), pictures.get(1).getFilePath()));
        assertEquals(first.length() + second.length(), groups.get(0).getSize());
        // The sharp shot is kept, the blurred one chosen for deletion.
        assertTrue(pictures.get(0).isBestPicture());
        assertFalse(pictures.get(0).isChecked());
        assertTrue(pictures.get(1).isChecked());
    }

    @Test
    public void theSharpestShotOfABurstIsKeptWhereverItStands() throws Exception {
        mediaStore = Robolectric.setupContentProvider(MediaStoreImages.class, MediaStore.AUTHORITY);
        long now = System.currentTimeMillis();
        Bitmap sharp = scene(true);
        shoot("IMG_1.jpg", sharp, now - 20_000, 0);
        shoot("IMG_2.jpg", Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(sharp, 24, 24, true), 256, 256, true), now - 15_000, 0);
        shoot("IMG_3.jpg", Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(sharp, 64, 64, true), 256, 256, true), now - 10_000, 0);

        List<SimilarPics> groups = scanGroups();
        assertEquals(1, groups.size());
        List<ImageFile> pictures = groups.get(0).getSamePics();
        assertEquals(3, pictures.size());
        assertTrue(pictures.get(0).isBestPicture());
        assertFalse(pictures.get(0).isChecked());
        assertTrue(pictures.get(1).isChecked());
        assertTrue(pictures.get(2).isChecked());
    }
}
