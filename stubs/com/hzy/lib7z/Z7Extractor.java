package com.hzy.lib7z;

import android.content.res.AssetManager;
import android.text.TextUtils;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for AndroidUn7zip's lib7z (com.hzy:un7zip), which is not served here. It keeps the one
 * call the app makes, extractAsset, and hands the archive on to Apache Commons Compress
 * (SevenZFile; LZMA/LZMA2 through XZ for Java) instead of the library's native LZMA SDK. As in the
 * library it runs on the calling thread and reports through the callback; each file is written
 * to a temporary name first and renamed when complete, so no reader sees half a file.
 */
public class Z7Extractor {

    private Z7Extractor() {
    }

    /**
     * Extracts every entry of the 7z archive fileName of the assets into outPath (made when
     * missing).
     *
     * @return ErrorCode.SZ_OK, or the code also given to callback.onError
     */
    public static int extractAsset(AssetManager assetManager, String fileName, String outPath,
                                   IExtractCallback callback) {
        if (assetManager == null || TextUtils.isEmpty(fileName) || TextUtils.isEmpty(outPath)
                || !prepareOutPath(outPath)) {
            return fail(callback, ErrorCode.ERROR_CODE_PATH_ERROR, "File Path Error!");
        }
        if (callback != null) {
            callback.onStart();
        }
        byte[] archive;
        try (InputStream in = assetManager.open(fileName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            archive = bytes.toByteArray();
        } catch (IOException e) {
            return fail(callback, ErrorCode.SZ_ERROR_NO_ARCHIVE, "asset " + fileName + ": " + e);
        }

        File outDir = new File(outPath);
        try (SevenZFile sevenZ = new SevenZFile(new SeekableInMemoryByteChannel(archive))) {
            int count = 0;
            for (SevenZArchiveEntry ignored : sevenZ.getEntries()) {
                count++;
            }
            if (callback != null) {
                callback.onGetFileNum(count);
            }
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(outDir.getCanonicalPath() + File.separator)) {
                    return fail(callback, ErrorCode.SZ_ERROR_DATA, "entry outside the out path: " + entry.getName());
                }
                if (callback != null) {
                    callback.onProgress(entry.getName(), entry.getSize());
                }
                if (entry.isDirectory()) {
                    if (!target.isDirectory() && !target.mkdirs()) {
                        return fail(callback, ErrorCode.SZ_ERROR_WRITE, "can't make " + target);
                    }
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    return fail(callback, ErrorCode.SZ_ERROR_WRITE, "can't make " + parent);
                }
                File temp = new File(target.getPath() + ".tmp");
                try (OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = sevenZ.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
                if (!temp.renameTo(target)) {
                    temp.delete();
                    return fail(callback, ErrorCode.SZ_ERROR_WRITE, "can't write " + target);
                }
            }
        } catch (IOException e) {
            return fail(callback, ErrorCode.SZ_ERROR_DATA, "7z " + fileName + ": " + e);
        }
        if (callback != null) {
            callback.onSucceed();
        }
        return ErrorCode.SZ_OK;
    }

    private static boolean prepareOutPath(String outPath) {
        File outDir = new File(outPath);
        if (!outDir.exists()) {
            outDir.mkdirs();
        }
        return outDir.isDirectory();
    }

    private static int fail(IExtractCallback callback, int code, String message) {
        if (callback != null) {
            callback.onError(code, message);
        }
        return code;
    }
}
