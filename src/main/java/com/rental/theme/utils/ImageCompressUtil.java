/*
 * Shrinks and re-encodes photos as JPEG, writes raw image bytes to files, and turns file or
 * content URIs into file-system paths. Compression first reads only the image bounds to choose a
 * power-of-two sample size, then decodes at that reduced size.
 */
package com.rental.theme.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.rental.theme.enu.PhotoFromWhere;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与保存
 */
public class ImageCompressUtil {

    /**
     * 按长边不超过 1280 像素缩小并以 JPEG 质量 reqSize 写入 outPath，返回 outPath
     */
    public static String compressImage(String srcPath, String outPath, int reqSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // The sample doubles until the long side divided by it is at most 1280. For a 4000 x 3000
        // image, 4000/2 is 2000 and 4000/4 is 1000, so the sample is 4.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            // A source that fails to decode returns outPath without writing anything.
            return outPath;
        }
        File out = new File(outPath);
        if (out.getParentFile() != null) {
            out.getParentFile().mkdirs();
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // reqSize is the JPEG quality passed to compress, from 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, reqSize, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return outPath;
    }

    /**
     * 把图片数据写入 dir + name，返回文件路径；失败时返回 null
     */
    public static String saveImage(byte[] data, String dir, String name) {
        if (data == null) {
            return null;
        }
        File folder = new File(dir);
        folder.mkdirs();
        // dir and name are joined with no separator, so one of them must supply the slash; the
        // cache overload does this by prefixing name.
        File file = new File(dir + name);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(data);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把人脸图片数据写入应用缓存目录，返回文件路径；文件名为 PhotoFromWhere.FROM_NET，上传时据此认出人脸照片
     */
    public static String saveImage(Context context, byte[] data) {
        return saveImage(data, context.getCacheDir().getAbsolutePath(), "/" + PhotoFromWhere.FROM_NET.getName());
    }

    /**
     * file:// 与 content:// 地址转为文件路径
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A URI with no scheme is treated like a file URI, and its path is returned unchanged.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // Queries only the DATA column; if the row or column is missing, the result stays
            // null.
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return path;
    }
}
