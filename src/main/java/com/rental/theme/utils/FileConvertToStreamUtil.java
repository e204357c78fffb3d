/*
 * Reads local files into memory, either as a raw byte array or as the text that Base64.encode
 * produces from the bytes. getBase64 chains path to File to encoded text.
 */
package com.rental.theme.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 文件与流相互转换的工具类
 * 
 */
public class FileConvertToStreamUtil {
    /**
     * 从本地读取文件转换为byte字节流
     *
     * @param path
     * @return
     */
    public static byte[] readStream(String path)
            throws Exception {
        // A missing path throws FileNotFoundException here, and every exception in this method
        // reaches the caller.
        FileInputStream fs = new FileInputStream(path);
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Copies in 1024-byte chunks until read returns -1 at end of file, so the returned array
        // holds the whole file.
        while (-1 != (len = fs.read(buffer))) {
            outStream.write(buffer, 0, len);
        }
        outStream.close();
        fs.close();
        return outStream.toByteArray();
    }
    /**将文件转化为字符串
     * @param file
     * @return
     */
    public static String file2Base64(File file) {
        // A null file gives null. A missing file or read error is printed and also gives null,
        // because encodedFile is set only after reading works.
        if (file==null){
            return null;
        }
        FileInputStream inputStream = null;
        String encodedFile = null;
        try {
            inputStream = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read call before it is
            // encoded.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            encodedFile = Base64.encode(buffer);
        } catch (FileNotFoundException fe) {
            fe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }finally {
            // The stream is closed whether or not reading failed.
            if (inputStream!=null){
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return encodedFile;
    }
    /**
     * file=new File(path)
     *
     * @param path
     * @return
     */
    public static File pathConvertToFile(String path) {
        return new File(path);
    }

    public static String getBase64(String pathFile) {
        return file2Base64(pathConvertToFile(pathFile));
    }
}
