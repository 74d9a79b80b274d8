package com.library.common.io;

import java.io.File;
import java.io.IOException;

/**
 * File deletion. Each method returns whether the path is gone afterwards, so a path that never
 * existed counts as deleted.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Delete a file.
     *
     * @param filePath the path, may be null
     * @return the result of deleteFile(File); {@code false} for a null path
     */
    public static boolean deleteFile(String filePath) {
        return filePath != null && deleteFile(new File(filePath));
    }

    /**
     * Delete a file. A directory is deleted with everything in it, as by deleteDir.
     *
     * @param file the file, may be null
     * @return {@code true}: deleted or absent<br>{@code false}: null file or the delete failed
     */
    public static boolean deleteFile(File file) {
        if (file == null) return false;
        if (!file.exists()) return true;
        if (file.isDirectory()) return deleteDir(file);
        return file.delete();
    }

    /**
     * Delete a directory with everything in it. A symbolic link, the given one or one inside, is
     * removed itself; what it points to is left alone.
     *
     * @param dirPath the path, may be null
     * @return {@code true}: deleted or absent<br>{@code false}: null path, not a directory, or some
     * delete failed (what could be deleted is gone)
     */
    public static boolean deleteDir(String dirPath) {
        return dirPath != null && deleteDir(new File(dirPath));
    }

    private static boolean deleteDir(File dir) {
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        if (isSymlink(dir)) return dir.delete();
        boolean deleted = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleted &= deleteDir(file);
                } else {
                    deleted &= file.delete();
                }
            }
        }
        return dir.delete() && deleted;
    }

    /**
     * java.nio.file is missing before API 26, so a link is found by its canonical path differing
     * from the one built from its parent's canonical path. When that cannot be read, the entry is
     * treated as a link and not entered.
     */
    private static boolean isSymlink(File file) {
        try {
            File parent = file.getParentFile();
            File inCanonicalParent = parent == null
                    ? file : new File(parent.getCanonicalFile(), file.getName());
            return !inCanonicalParent.getCanonicalFile().equals(inCanonicalParent.getAbsoluteFile());
        } catch (IOException e) {
            return true;
        }
    }
}
