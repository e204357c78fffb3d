/*
 * Null-tolerant file helpers: one turns a path into a File, one makes sure a file exists, and one
 * closes streams without throwing.
 */
package com.rental.commonlib.camera.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 照片文件
 */
public class FileUtils {

    public static File getFileByPath(String filePath) {
        // A null, empty or whitespace-only path gives null, which createOrExistsFile then turns
        // into false.
        return filePath == null || filePath.trim().isEmpty() ? null : new File(filePath);
    }

    //文件已存在或新建成功时返回 true（同时建好上级目录）
    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }
        if (file.exists()) {
            // An existing directory at this path gives false, not true.
            return file.isFile();
        }
        File parent = file.getParentFile();
        // If the parent directories cannot be made, the method stops before trying to create the
        // file.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            // This returns false if the file appeared between the exists check and this call.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        // Each stream is closed on its own, so a failure or a null entry does not stop the rest
        // from closing.
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
