/*
 * Accepts regular files longer than one byte, rejecting directories and files of 0 or 1 bytes.
 */
package com.sdk.clean.filter;

import java.io.File;
import java.io.FileFilter;

public class ApkFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        if (file.isFile() && file.length() > 1) {
            return true;
        }
        return false;
    }
}
