package com.hzy.lib7z;

/**
 * Stand-in for AndroidUn7zip's lib7z (com.hzy:un7zip), which is not served here: the status codes
 * Z7Extractor returns and passes to onError, with the library's values.
 */
public class ErrorCode {

    public static final int SZ_OK = 0;
    public static final int SZ_ERROR_DATA = 1;
    public static final int SZ_ERROR_WRITE = 9;
    public static final int SZ_ERROR_NO_ARCHIVE = 17;
    public static final int ERROR_CODE_PATH_ERROR = 999;
}
