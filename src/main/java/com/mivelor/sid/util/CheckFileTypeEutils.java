/*
 * Classifies a file path by its extension. Extension lists for images, video, music, documents and
 * packages come from string-array resources, and ".apk" and ".obb" are fixed suffixes.
 * isNeedFileType and isFileType run the same checks in the same order, so the first list that
 * matches decides the answer.
 */
package com.mivelor.sid.util;

import com.dorrito.sdwifi.R;

public class CheckFileTypeEutils {
    /**
     * The path and each entry are both lowercased, so "A.JPG" matches an entry ".jpg". The array
     * is read from resources on every call. Matching is by suffix alone, so an entry without a dot
     * also matches names that merely end with it.
     */
    public static boolean isImgFile(String path){
        // A path that EmptyUtils treats as empty returns false without reading the array.
        if (!EmptyUtils.isEmpty(path)){
            String[] strings = StringUtils.getResStrArray(R.array.img_type);
            for (String s : strings){
                if (path.toLowerCase().endsWith(s.toLowerCase())){
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    /**
     * Same case-insensitive suffix test, against the video_type array.
     */
    public static boolean isVideoFile(String path){
        if (!EmptyUtils.isEmpty(path)){
            String[] strings = StringUtils.getResStrArray(R.array.video_type);
            for (String s : strings){
                if (path.toLowerCase().endsWith(s.toLowerCase())){
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    /**
     * Same suffix test, against music_type.
     */
    public static boolean isMusicFile(String path){
        if (!EmptyUtils.isEmpty(path)){
            String[] strings = StringUtils.getResStrArray(R.array.music_type);
            for (String s : strings){
                if (path.toLowerCase().endsWith(s.toLowerCase())){
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    /**
     * Same suffix test, against doc_type.
     */
    public static boolean isDocFile(String path){
        if (!EmptyUtils.isEmpty(path)){
            String[] strings = StringUtils.getResStrArray(R.array.doc_type);
            for (String s : strings){
                if (path.toLowerCase().endsWith(s.toLowerCase())){
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    /**
     * Same suffix test, against package_type.
     */
    public static boolean isPackageTypeFile(String path){
        if (!EmptyUtils.isEmpty(path)){
            String[] strings = StringUtils.getResStrArray(R.array.package_type);
            for (String s : strings){
                if (path.toLowerCase().endsWith(s.toLowerCase())){
                    return true;
                }
            }
            return false;
        }
        return false;
    }
    /**
     * Fixed ".apk" suffix, case-insensitive.
     */
    public static boolean isApkTypeFile(String path){
        if (!EmptyUtils.isEmpty(path)){
           return path.toLowerCase().endsWith(".apk");
        }
        return false;
    }

    /**
     * Fixed ".obb" suffix, case-insensitive.
     */
    public static boolean isGameCacheFile(String path){
        if (!EmptyUtils.isEmpty(path)){
            return path.toLowerCase().toLowerCase().endsWith(".obb");
        }
        return false;
    }


    /**
     * True when any category matches; the checks stop at the first match.
     */
    public static boolean isNeedFileType(String path){
        if (!EmptyUtils.isEmpty(path)){
            if (isImgFile(path)){
                return true;
            }
            if (isVideoFile(path)){
                return true;
            }
            if (isMusicFile(path)){
                return true;
            }

            if (isDocFile(path)){
                return true;
            }
            if (isPackageTypeFile(path)){
                return true;
            }
            if (isApkTypeFile(path)){
                return true;
            }
            if (isGameCacheFile(path)){
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     *  1表示图片格式
     *  2表示视频格式
     * 其他自定数字
     * @param path
     * @return
     */
    public static int isFileType(String path){
        // Codes follow the check order: 1 image, 2 video, 3 music, 4 document, 5 package, 6 apk, 7
        // obb, and 0 for no match or an empty path. A path found in both the image and video lists
        // gets 1.
        if (!EmptyUtils.isEmpty(path)){
            if (isImgFile(path)){
                return 1;
            }
            if (isVideoFile(path)){
                return 2;
            }
            if (isMusicFile(path)){
                return 3;
            }

            if (isDocFile(path)){
                return 4;
            }
            if (isPackageTypeFile(path)){
                return 5;
            }
            if (isApkTypeFile(path)){
                return 6;
            }

            if (isGameCacheFile(path)){
                return 7;
            }
            return 0;
        }
        return 0;
    }
}
