package com.hzy.lib7z;

/**
 * Stand-in for AndroidUn7zip's lib7z (com.hzy:un7zip), which is not served here: the callback of
 * Z7Extractor, as in the library. The calls come on the extracting thread.
 */
public interface IExtractCallback {
    void onStart();

    void onGetFileNum(int fileNum);

    void onProgress(String name, long size);

    void onError(int errorCode, String message);

    void onSucceed();
}
