/*
 * Reports whether a path names an existing file.
 */
package com.rental.commonlib.picture.utils;

import java.io.File;

public class FileUtils {
    public static boolean fileIsExists(String filePath) {
        // Null, empty or whitespace-only paths return false before the file system is touched, and
        // any exception also yields false.
        if (filePath == null || !(filePath.trim().length() > 0)) {
            return false;
        }
        File f = null;
        try {
            f = new File(filePath);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
