package com.sdk.clean;

/**
 * Type names that CleanMaster.clear switches on to pick a delete method, and sort priorities for
 * scan results.
 */
public interface Rubbish {

    /**
     * 100 × 1024 × 1024 = 104,857,600 bytes.
     */
    long LARGE_FILE_LIMIT = 100 * 1024 * 1024;

    interface TYPE {
        String MEMORY_CACHE = "memory_cache";
        String APP_CACHE = "app_cache";
        String REDISUAL = "redisual";
        String AD = "ad";
        String APK = "apk";
        String BIG_FILE = "big_file";
    }

    /**
     * 结果排序优先级，值越小越靠前
     */
    interface PRIORITY {
        int MEMORY_CACHE = 0;
        int APP_CACHE = 1;
        int REDISUAL = 2;
        int AD = 3;
        int APK = 4;
        int BIG_FILE = 5;
    }

}
