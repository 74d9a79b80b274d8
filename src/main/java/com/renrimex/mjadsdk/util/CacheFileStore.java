package com.renrimex.mjadsdk.util;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small UTF-8 file helpers for the SDK's caches (the report retry files, the config cache).
 * None of them throws; failures give "" or false.
 */
public final class CacheFileStore {

    private CacheFileStore() {
    }

    /** The whole file as UTF-8 text, or "" when it is missing, a directory or unreadable. */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    /**
     * Replaces the file's content with the text (null writes an empty file), creating missing
     * parent directories.
     */
    public static boolean writeFile(File file, String content) {
        if (file == null) {
            return false;
        }
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            Files.write(file.toPath(), (content == null ? "" : content).getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    /** Deletes a single file. True when it is gone afterwards (also when it never existed). */
    public static boolean deleteFile(String path) {
        if (path == null || path.trim().isEmpty()) {
            return false;
        }
        File file = new File(path);
        if (!file.exists()) {
            return true;
        }
        return file.isFile() && file.delete();
    }

    /** Deletes the directory with everything in it. True when it is gone afterwards. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteDir(child);
                } else {
                    child.delete();
                }
            }
        }
        return dir.delete();
    }
}
