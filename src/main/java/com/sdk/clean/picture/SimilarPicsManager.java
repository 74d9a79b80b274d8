/*
 * Finds groups of similar photos on the device and reports them through a Callback. scan runs on
 * an RxJava io thread: it loads EXIF-dated JPEG and PNG images from MediaStore sorted by time,
 * splits them into bursts whose neighbours are at most 90 seconds apart, then within each burst
 * chains pictures that PHash judges similar and posts each group of two or more through Deliver.
 * Gray arrays and definition scores are cached in a SharedPreferences file and mirrored in
 * hashMap, which a preference listener refreshes after each commit, so later scans can skip
 * decoding. The instance is a lazily created singleton that release detaches.
 */
package com.sdk.clean.picture;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.library.common.threadhelper.Deliver;
import com.sdk.clean.CleanSdk;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SimilarPicsManager {

    /**
     * Receives scan results; every call is queued through Deliver.post rather than made directly
     * from the scanning thread.
     */
    public interface Callback {

        void publishProgress(int progress);

        /**
         * Called once with the number of loaded pictures, before any progress is posted.
         */
        void publishMax(int max);

        void publishFilePath(String filePath);

        /**
         * Receives one group of at least two similar pictures, with its best picture already
         * marked and unchecked.
         */
        void onNext(SimilarPics similarPics);

        /**
         * isSimilarExist is true when at least one group reached onNext, and false when no
         * pictures were loaded at all.
         */
        void onComplete(boolean isSimilarExist);

    }

    /**
     * Name of the SharedPreferences file that caches gray arrays keyed by file path.
     */
    private static final String IMAGE_GRAYARRAY_LIST = "image_grayArray_list";
    /**
     * Suffix appended to a file path to form the key of that file's cached definition score.
     */
    private static final String DEFINATION = "definition";

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private volatile static SimilarPicsManager sInstance;

    /**
     * In-memory copy of the preference entries read by getGrayArray; it only gains keys and never
     * updates a value it already holds.
     */
    private HashMap<String, String> hashMap = new HashMap<>();

    private PHash pHash = new PHash();//pHash包含了生成灰度数组函数，比较哈希函数等。

    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private SharedPreferences sharedPreferences;

    /**
     * Kept in a field so release can unregister the same object; SharedPreferences holds
     * registered listeners only weakly.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;

    private SimilarPicsManager() {
        // Needs CleanSdk.mContext to be set before the first getInstance call.
        sharedPreferences = CleanSdk.mContext.getSharedPreferences(IMAGE_GRAYARRAY_LIST, Context.MODE_PRIVATE);
        // Loads everything cached so far before any scan reads hashMap.
        updateHashMap();
        // Each commit in getGrayArray fires this, copying the newly written keys into hashMap.
        onSharedPreferenceChangeListener = (sharedPreferences, key) -> {
            updateHashMap();
        };
        sharedPreferences.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public static SimilarPicsManager getInstance() {
        if (sInstance == null) {
            synchronized (SimilarPicsManager.class) {
                if (sInstance == null) {
                    sInstance = new SimilarPicsManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * After this hashMap no longer follows preference changes; the next getInstance builds a fresh
     * manager that reloads the cache.
     */
    public void release() {
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        sInstance = null;
    }

    /**
     * Returns at once; the work runs on an io thread and results arrive only through callback. A
     * null or empty picture list leads straight to onComplete(false).
     */
    public void scan(final Callback callback) {
        Observable.create((ObservableOnSubscribe<Object>) subscriber -> {
            final List<ImageFile> pictureList = getPictureList();
            if (pictureList != null && !pictureList.isEmpty()) {
                // Max counts every loaded picture, while the progress posted during grouping
                // counts only pictures that belong to a burst.
                Deliver.post(() -> callback.publishMax(pictureList.size()));
                LinkedHashMap<ImageFile, List<ImageFile>> map = groupImageFileList(pictureList);
                findSimilarPics(map, callback);
                // Raises progress to the full count, since pictures outside bursts were never
                // counted; this is queued after findSimilarPics has queued onComplete.
                Deliver.post(() -> callback.publishProgress(pictureList.size()));
                subscriber.onComplete();
            } else {
                Deliver.post(() -> callback.onComplete(false));
                Log.d("picture_scan", "onComplete no similar pics");
                subscriber.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * 在每一拍的图片中挑出相似的图片组，逐组回调给callback
     */
    private void findSimilarPics(LinkedHashMap<ImageFile, List<ImageFile>> map, final Callback callback) {
        // map 的key是每一拍的第一张照片
        // map 的value是在某一拍里的所有图片
        //读取某一拍的第一张，和该拍里的其他照片比较其相似度，相似的照片挑选出来
        //这里需要适当添加延时，不然ui不会实时显示
        List<SimilarPics> similarPicsList = new ArrayList<SimilarPics>();
        // Running count of burst pictures visited across all bursts, posted as progress.
        int progressTmp = 0;
        ImageFile text;
        for (Map.Entry<ImageFile, List<ImageFile>> entry : map.entrySet()) {
            List<ImageFile> list = map.get(entry.getKey());
            // Marks pictures already placed in an earlier group of this burst, so each picture
            // joins at most one group.
            boolean[] isUseds = new boolean[list.size()];
            for (int i = 0; i < list.size(); i++) {
                text = list.get(i);
                progressTmp++;
                final int finalProgressTmp = progressTmp;
                final String filePath = text.getFilePath();
                Deliver.post(() -> {
                    // Skips the very first picture, so posted progress starts at 2.
                    if (finalProgressTmp > 1) {
                        callback.publishProgress(finalProgressTmp);
                        callback.publishFilePath(filePath);
                    }
                });
                // Only an unused picture starts a new group; grouped ones are still counted for
                // progress above.
                if (!isUseds[i]) {

                    ImageFile text1 = list.get(i);
                    int[] grayArray1 = getGrayArray(text1);
                    SimilarPics similarPics = new SimilarPics();
                    List<ImageFile> currentSameList = new ArrayList<>();
                    currentSameList.add(text1);
                    for (int j = i + 1; j < list.size(); j++) {
                        if (!isUseds[j]) {
                            ImageFile text2 = list.get(j);
                            int[] grayArray2 = getGrayArray(text2);
                            // Comparison is chained: text1 moves to each match, so a picture is
                            // compared with the latest group member, not the first, and if A~B and
                            // B~C then A, B and C form one group even when A and C differ. The
                            // time argument is zero or negative because bursts are in ascending
                            // time order.
                            if (pHash.isSimilar(grayArray1, grayArray2, text1.getTime() - text2.getTime())) {
                                isUseds[j] = true;
                                currentSameList.add(text2);
                                text1 = text2;
                                grayArray1 = grayArray2;
                            }
                        }
                    }
                    //这里过滤掉少于2张的相似组
                    if (currentSameList.size() >= 2) {

                        ImageFile bestPic = null;
                        for (int z = 0; z < currentSameList.size(); z++) {
                            ImageFile imageFile1 = currentSameList.get(z);
                            // bestPic carries the sharpest picture so far and is compared with the
                            // next one. With at least two pictures the z = 0 pass always sets it,
                            // which keeps bestPic non-null below.
                            if ((z + 1) < currentSameList.size()) {
                                ImageFile imageFile2 = currentSameList.get(z + 1);
                                ImageFile sharper = bestPic == null ? imageFile1 : bestPic;
                                //选择目前最清晰的照片与下一张中更清晰的照片
                                if (sharper.getDefinition() > imageFile2.getDefinition()) {
                                    bestPic = sharper;
                                } else {
                                    bestPic = imageFile2;
                                }
                            }
                            try {
                                // Runs for every member, including the last one that has no
                                // comparison above.
                                ExifInterface exif = new ExifInterface(imageFile1.getFilePath());
                                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                                // Only the three rotations are stored; normal, undefined and
                                // mirrored values leave the picture's orientation unchanged.
                                switch (orientation) {
                                    case ExifInterface.ORIENTATION_ROTATE_90: //6
                                    case ExifInterface.ORIENTATION_ROTATE_180: //3
                                    case ExifInterface.ORIENTATION_ROTATE_270: //8
                                        imageFile1.setOrientation(orientation);
                                        break;
                                }
                            } catch (Exception e) {
                                Log.d("picture_scan", "ExifInterface error: " + e);
                            }
                        }
                        similarPics.setSamePics(currentSameList);
                        similarPics.calculateSize();
                        // The group is named after its earliest picture, formatted to the minute.
                        similarPics.setTimeName(simpleDateFormat.format(new Date(currentSameList.get(0).getTime())));
                        //最清晰的图片默认不勾选
                        bestPic.setChecked(false);

                        bestPic.setIsBestPicture(true);
                        similarPicsList.add(similarPics);
                        List<ImageFile> samePics = similarPics.getSamePics();

                        StringBuilder logStr = new StringBuilder().append(similarPics.getTimeName()).append(" size=").append(samePics.size()).append("\n");
                        for (ImageFile imageFile : samePics) {
                            logStr.append(imageFile.getFilePath()).append(" ").append(imageFile.getTime()).append("\n");
                        }
                        Log.d("picture_scan", "onNext: " + logStr);
                        Deliver.post(() -> callback.onNext(similarPics));
                        // The pause applies only when the cache map has entries: 400 ms for up to
                        // five pictures, otherwise 60 ms per picture, so a group of 8 sleeps 480
                        // ms.
                        if (hashMap != null && hashMap.size() > 0) {
                            try {
                                if (currentSameList.size() <= 5) {
                                    Thread.sleep(400);
                                } else {
                                    Thread.sleep(currentSameList.size() * 60);
                                }
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // true when at least one group reached onNext.
        Deliver.post(() -> callback.onComplete(!similarPicsList.isEmpty()));
    }

    /**
     * Returns null when the query yields no cursor, otherwise a list that may be empty; any other
     * failure stops the loop and returns what was collected so far.
     */
    private List<ImageFile> getPictureList() {
        List<ImageFile> images = new ArrayList<>();
        String sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " desc";
        ContentResolver contentResolver = CleanSdk.mContext.getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            final String mime = MediaStore.Images.Media.MIME_TYPE;
            final String data = MediaStore.Images.Media.DATA;
            final String size = MediaStore.Images.Media.SIZE;
            final String date_modified = MediaStore.Images.Media.DATE_MODIFIED;
            final String displayName = MediaStore.Images.Media.DISPLAY_NAME;
            // Selects JPEG and PNG rows only; the descending order requested here is replaced by
            // the sort below.
            cursor = contentResolver.query(uri, new String[]{
                            MediaStore.Images.Media._ID, data, size, displayName, date_modified},
                    mime + "=? or " + mime + "=?",
                    new String[]{"image/jpeg", "image/png"}, sortOrder);
            if (cursor == null) {
                return null;
            }
            String path, time;
            while (cursor.moveToNext()) {
                path = cursor.getString(cursor.getColumnIndex(data));
                String name = cursor.getString(cursor.getColumnIndex(displayName));
                time = cursor.getString(cursor.getColumnIndex(date_modified));
                long fileSize = cursor.getLong(cursor.getColumnIndex(size));
                String str = null;
                try {
                    ExifInterface exif = new ExifInterface(path);
                    str = exif.getAttribute(ExifInterface.TAG_DATETIME);//拍摄时间
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Pictures without an EXIF capture time are skipped; that value only filters, and
                // the time used for grouping comes from DATE_MODIFIED.
                if (!TextUtils.isEmpty(str)) {
                    ImageFile imageFile = new ImageFile();
                    imageFile.setFilePath(path);
                    imageFile.setSize(fileSize);
                    try {
                        // DATE_MODIFIED is in seconds; multiplying by 1000 gives the milliseconds
                        // used by Date and the 90-second gap. An unparsable value leaves the time
                        // unset.
                        imageFile.setTime(Long.valueOf(time) * 1000L);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    images.add(imageFile);
                    // Re-sorts the whole list after every insert, leaving it in ascending time
                    // order as groupImageFileList expects.
                    Collections.sort(images, (o1, o2) -> Long.compare(o1.getTime(), o2.getTime()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return images;
    }

    /**
     * 将已按时间排序的图片分组，相邻的间隔在90秒以上，则判定为两拍。
     */
    private LinkedHashMap<ImageFile, List<ImageFile>> groupImageFileList(List<ImageFile> list) {
        // Insertion order keeps bursts in time order for findSimilarPics.
        LinkedHashMap<ImageFile, List<ImageFile>> map = new LinkedHashMap<ImageFile, List<ImageFile>>();
        // Requires a non-empty list, which scan checks first.
        ImageFile previousImageFile = list.get(0);
        long previousPictureTime = previousImageFile.getTime();
        for (int i = 1; i < list.size(); i++) {
            ImageFile imageFile = list.get(i);
            long imageFileTime = imageFile.getTime();
            // The gap is measured between neighbours, since previousPictureTime advances every
            // step while the key only moves on a break. Example: times 0, 60, 130 and 300 seconds
            // give one burst keyed by the first picture holding the first three; the 300-second
            // picture becomes the new key but, with no neighbour within 90 s, never enters the
            // map.
            if (Math.abs(previousPictureTime - imageFileTime) <= 3 * 30 * 1000) {
                //如果两张图片时间间隔小于或等于90秒，则建立合并关系
                if (map.containsKey(previousImageFile)) {
                    //如果前面的关系存在，则添加
                    map.get(previousImageFile).add(imageFile);
                } else {
                    //否则的话，就建立新的关系
                    List<ImageFile> relationList = new ArrayList<ImageFile>();
                    relationList.add(previousImageFile);
                    relationList.add(imageFile);
                    //建立新的关系，添加入map里，新的关系以该拍的第一张图片作为key
                    map.put(previousImageFile, relationList);
                }
            } else {
                // A lone picture never gets a map entry, so it is never compared.
                previousImageFile = imageFile;
            }
            previousPictureTime = imageFileTime;
        }
        return map;
    }


    /**
     * 缩略图比较耗时，该结果会保存到sharedpreference,后面检索不需要读图,sharedpreference这里需要考虑内存释放的问题
     */
    private int[] getGrayArray(ImageFile image) {
        // An array already held by the image is returned unchanged.
        int[] grayArray = image.getGrayArry();
        if (grayArray != null && grayArray.length > 0) {

        } else {
            // Sixty-four entries; left all zeros and returned without caching when the path is
            // empty.
            grayArray = new int[64];
            double tempDeafinition = 0;

            String filePath = image.getFilePath();
            if (!TextUtils.isEmpty(filePath) && !filePath.equals("")) {
                // Both keys must be present; a path with only one of them is decoded again.
                if (hashMap.containsKey(filePath) && hashMap.containsKey(filePath + DEFINATION)) {
                    String text2 = hashMap.get(filePath);
                    // Reads one character per element, mirroring the digit-by-digit string written
                    // below.
                    char[] ii = text2.toCharArray();
                    for (int i = 0; i < ii.length; i++) {
                        grayArray[i] = Integer.parseInt(ii[i] + "");
                    }
                    // An unparsable definition string leaves the score at 0.
                    try {
                        tempDeafinition = Double.parseDouble(hashMap.get(filePath + DEFINATION));
                    } catch (Exception e) {

                    }

                } else {
                    Bitmap bitmap = pHash.decodeThumbBitmapForFile(filePath);
                    // An undecodable file gets an all-3 array that is neither cached nor kept on
                    // the image, so it is decoded again on each call and its definition is not set
                    // here.
                    if (bitmap == null) {
                        for (int i = 0; i < grayArray.length; i++) {
                            grayArray[i] = 3;
                        }
                        return grayArray;
                    }
                    Bitmap bitmap2 = pHash.compressBitmap(bitmap);
                    //生成灰度数组
                    grayArray = pHash.getGrayArray(bitmap2);

                    tempDeafinition = pHash.getDefinition(bitmap2);
                }
                // Runs for cache hits as well, writing the same values back.
                StringBuilder stringBuilder = new StringBuilder();
                //保存该数组到sharedpreference
                SharedPreferences.Editor editor = sharedPreferences.edit();
                for (int i = 0; i < grayArray.length; i++) {
                    stringBuilder.append(grayArray[i]);
                }
                editor.putString(filePath, stringBuilder.toString());
                editor.putString(filePath + DEFINATION, String.valueOf(tempDeafinition));
                // commit writes synchronously and fires the listener, which adds the new keys to
                // hashMap.
                editor.commit();
                // Storing the results on the image lets later comparisons in the same scan skip
                // both the map and the preferences.
                image.setGrayArry(grayArray);
                image.setDefinition(tempDeafinition);
            }

        }
        return grayArray;
    }

    private void updateHashMap() {
        HashMap<String, ?> hashMap2 = (HashMap<String, ?>) sharedPreferences.getAll();

        // Copies only keys not yet present, so a value rewritten for an existing key is not picked
        // up.
        for (Map.Entry<String, ?> entry : hashMap2.entrySet()) {
            if (!hashMap.containsKey(entry.getKey())) {
                ((HashMap) hashMap).put(entry.getKey(), entry.getValue());
            }
        }
    }
}
