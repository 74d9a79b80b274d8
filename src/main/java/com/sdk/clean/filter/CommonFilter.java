/*
 * Accepts regular files with nonzero length, rejecting directories and empty files.
 */
package com.sdk.clean.filter;

import java.io.File;
import java.io.FileFilter;

public class CommonFilter implements FileFilter {
    @Override
    public boolean accept(File file) {
        if (file.isFile() && file.length() > 0) {
            return true;
        }
        return false;
    }
}
