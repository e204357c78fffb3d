/*
 * File helpers that copy an asset into app-private storage, split a path into its name or
 * extension, choose a cache directory and delete a file by path. The methods share no state and do
 * not depend on each other.
 */
package com.rental.theme.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {

    /**
     * 将assets目录下的文件复制到目标路径
     */
    public static void writeMapStyleToFolder(Context context,
                                             String styleName, String fromPath, String toPath) {

        InputStream inputStream;
        try {
            // The target is filesDir/toPath/styleName; mkdir creates only the last folder, so any
            // parent folders in toPath must already exist.
            File filePath = context.getFilesDir();
            File targetFolder = new File(filePath.getAbsoluteFile(), toPath);
            if (!targetFolder.exists()) {
                targetFolder.mkdir();
            }
            File targetFile = new File(
                    targetFolder.getAbsoluteFile(),
                    styleName);
            // Any earlier copy is deleted so the asset content fully replaces it.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            // The asset is read from fromPath + "/" + styleName, so "styles" and "night.data" open
            // "styles/night.data".
            inputStream = context.getResources().getAssets()
                    .open(fromPath + "/" + styleName);
            // The nested finally blocks close the output stream first and then the asset stream,
            // even when copying fails.
            try {
                targetFile.createNewFile();
                // 将inputstream写入目标文件
                FileOutputStream output = new FileOutputStream(targetFile);
                try {
                    byte[] buffer = new byte[1024];
                    int len = 0;
                    while ((len = inputStream.read(buffer)) != -1) {
                        output.write(buffer, 0, len);
                    }
                    output.flush();
                } finally {
                    output.close();
                }
            } finally {
                inputStream.close();
            }
        }catch (IOException e){
            e.printStackTrace();
        }

    }

    /**
     * 获取文件类型
     *
     */
    public static String getFileType(String filePath) {
        // Returns the text after the last dot: "a/b.tar.gz" gives "gz", and no dot or empty input
        // gives "".
        if (TextUtils.isEmpty(filePath)) return "";
        int typeIndex = filePath.lastIndexOf('.');
        if (typeIndex > -1) {
            return filePath.substring(typeIndex + 1);
        } else {
            return "";
        }
    }

    /**
     * 获取文件名称
     *
     */
    public static String getFileName(String filePath) {
        // Returns the text after the last '/': "/sdcard/pic/a.jpg" gives "a.jpg", while a bare
        // "a.jpg" with no slash gives "".
        if (TextUtils.isEmpty(filePath)) return "";
        int typeIndex = filePath.lastIndexOf('/');
        if (typeIndex > -1) {
            return filePath.substring(typeIndex + 1);
        } else {
            return "";
        }
    }

    public static String getCachePath(Context context) {
        String cachePath = context.getCacheDir().getPath();
        // The external cache is chosen when external storage is mounted or is built in and not
        // removable; otherwise the internal getCacheDir path is kept.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            cachePath = context.getExternalCacheDir().getPath();
        }
        return cachePath;
    }

    /**
     * 通过文件路径删除文件
     * @param filePath
     * @return true 文件已经被删除 ,false 文件无法被删除
     */
    public static boolean removeLocalFile(String filePath) {
        File file = new File(filePath);
        boolean deletedFile = true;
        // A file that does not exist counts as removed, so the result is true.
        if (file.exists()) {
            deletedFile = file.delete();
        }
        return deletedFile;
    }
}
