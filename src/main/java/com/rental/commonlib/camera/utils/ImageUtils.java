/*
 * Writes Bitmaps to files and turns NV21 camera preview bytes into Bitmaps. Every save overload
 * resolves its target through FileUtils and ends in the four-argument save. That save creates the
 * file, compresses at quality 100 into a buffered stream and closes the stream in finally.
 */
package com.rental.commonlib.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        return save(src, FileUtils.getFileByPath(filePath), format, false);
    }

    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format) {
        return save(src, file, format, false);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        return save(src, FileUtils.getFileByPath(filePath), format, recycle);
    }

    /**
     * Returns false without writing for a null or zero-sized bitmap, or when FileUtils cannot
     * create the file; an IOException while opening the stream is printed and also yields false.
     */
    public static boolean save(Bitmap src, File file, Bitmap.CompressFormat format, boolean recycle) {
        if (isEmptyBitmap(src) || !FileUtils.createOrExistsFile(file)) {
            return false;
        }
        System.out.println(src.getWidth() + ", " + src.getHeight());
        BufferedOutputStream os = null;
        boolean ret = false;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            ret = src.compress(format, 100, os);
            // Recycling happens only after compress has finished with the pixels, and only when
            // the caller asked for it.
            if (recycle && !src.isRecycled()) {
                src.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeIO(os);
        }
        return ret;
    }

    private static boolean isEmptyBitmap(Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    /**
     * Wraps the whole frame as NV21, encodes it to JPEG at quality 100, then decodes that JPEG;
     * the result is null if encoding fails.
     */
    public static Bitmap getBitmapFromByte(byte[] temp, int previewWidth, int previewHeight) {
        YuvImage image = new YuvImage(temp, ImageFormat.NV21, previewWidth, previewHeight, null);
        ByteArrayOutputStream stream = new ByteArrayOutputStream(temp.length);
        Bitmap bitmap = null;// 将获取到的NV21格式的图片转换为bitmap
        if (image.compressToJpeg(new Rect(0, 0, image.getWidth(), image.getHeight()), 100, stream)) {
            byte[] rawImage = stream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(rawImage, 0, rawImage.length);
        }
        return bitmap;
    }
}
