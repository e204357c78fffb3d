/*
 * Appends text lines to a log file, reads a file back as one string, and deletes a file, all
 * through static methods. Before writing, writeTxtToFile runs makeFilePath, which creates the
 * directory and the file and stores the file in the shared static field. The write then uses that
 * field, and removeLocalLogFile also overwrites it. The public methods are synchronized on the
 * class, so two threads cannot interleave on that shared field.
 */
package com.rental.log.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    /**
     * Shared by makeFilePath, writeTxtToFile and removeLocalLogFile, and only touched from inside
     * synchronized methods.
     */
    private static File file;

    /**
     * 从文件读入
     *
     * @param path     路径
     * @param fileName 文件名
     * @return 读出文件内容
     */
    public static synchronized String readTxtFromFile(String path, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();

        // path and fileName are concatenated directly, so path must end with a separator, e.g.
        // "/logs/" + "a.txt".
        File file = new File(path + fileName);
        try {
            FileInputStream fis = new FileInputStream(file);
            BufferedReader bf = new BufferedReader(new InputStreamReader(fis, StandardCharsets.UTF_8));
            String line;
            while ((line = bf.readLine()) != null) {
                // readLine strips line endings and none are added back, so lines come back joined,
                // e.g. "a\r\nb" reads as "ab". A missing file is caught and yields an empty
                // string.
                stringBuilder.append(line);
            }
            fis.close();
            bf.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 写入txt文件
     *
     * @param content  写入的内容
     * @param path     路径
     * @param fileName 文件名
     */
    public static synchronized void writeTxtToFile(String content, String path, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        Log.d("log-write", "thread==" + Thread.currentThread().getName() + "==content==" + content + "==fileName==" + fileName);
        makeFilePath(path, fileName);
        // Each entry ends with CRLF so the file holds one record per line.
        String strContent = content + "\r\n";
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }

            // Mode rwd writes content synchronously to the storage device, and seeking to the
            // current length appends instead of overwriting.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            raf.seek(file.length());
            raf.write(strContent.getBytes(StandardCharsets.UTF_8));
            raf.close();
        } catch (Exception e) {
            Log.e("log-write", "Error on write File:" + e);
        }
    }

    // 生成文件
    private static void makeFilePath(String filePath, String fileName) {
        makeRootDirectory(filePath);
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            Log.e("log-write", "Error on make File:" + e);
        }
    }

    // 生成文件夹
    private static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            Log.e("log-write", "Error on make Dir:" + e);
        }
    }

    /**
     * 从本地删除日志文件
     */
    public static synchronized boolean removeLocalLogFile(String filePath) {
        file = new File(filePath);
        if (file.exists()) {
            return file.delete();
        }
        // A file that does not exist counts as removed.
        return true;
    }
}
