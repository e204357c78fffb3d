/*
 * Turns a photo on disk into a smaller JPEG. getSmallBitmap decodes it downsampled toward 480x800,
 * using calculateInSampleSize to pick the factor. readPictureDegree reads its EXIF rotation,
 * rotateBitmap turns the pixels, and compressImage or compressImage1 write the result to a target
 * path at a given JPEG quality. getFileSize and formetFileSize report a file's size as text in B,
 * KB, MB or GB. The methods are static and share no state.
 */
package com.rental.deta.util.aliyunoss;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class ImageCompressUtil {

    private ImageCompressUtil(){
    }

    /** 创建并获取一个图片文件路径*/
    public static String compressImage(String oldFileName, String fileDir, int reqSize){
        Bitmap bitmap = getSmallBitmap(oldFileName);
        // 判断手机旋转角度
        int degree = readPictureDegree(oldFileName);
        // Only a nonzero EXIF angle triggers a rotation, so untagged photos and photos tagged
        // normal are written as decoded.
        if (degree != 0){
            // 旋转图片
            bitmap = rotateBitmap(bitmap, degree);
        }

        // fileDir is used as the full path of the output file.
        File imgFile = new File(fileDir);
        FileOutputStream out = null;

        try {
            // An existing file is deleted, and a missing one gets its parent folders created. The
            // stream is opened in both cases, so a null bitmap still leaves an empty file.
            if (!imgFile.exists()){
                // 如果目标文件不存在，则新建其父目录
                imgFile.getParentFile().mkdirs();
            } else {
                // 删除已存在的同名文件
                imgFile.delete();
            }
            // 新建输出流
            out = new FileOutputStream(imgFile);
            // 将bitmap压缩写入输出流(Bitmap对象，输出格式，压缩比，输出流)
            if (bitmap != null){
                // reqSize is passed straight to compress as the JPEG quality, from 0 to 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, reqSize, out);
            }
        } catch (Exception e){
        } finally {
            if (out != null){
                try {
                    out.close();
                } catch (IOException e){
                }
            }
        }
        // Exceptions during writing are swallowed, so the path is returned whether or not the JPEG
        // was written.
        return imgFile.getPath();
    }

    /** 创建并获取一个图片文件路径*/
    public static String compressImage1(String oldFileName, String fileDir, int reqSize){
        Bitmap bitmap = getSmallBitmap(oldFileName);

        // 判断手机旋转角度
        int degree = readPictureDegree(oldFileName);
        // Unlike compressImage, a photo whose EXIF angle is 0 is turned 90 degrees, and a photo
        // with any other angle is written without rotation.
        if (degree == 0){
            // 旋转图片
            bitmap = rotateBitmap(bitmap, 90);
        }

        File imgFile = new File(fileDir);
        FileOutputStream out = null;

        try {
            if (!imgFile.exists()){
                // 如果目标文件不存在，则新建其父目录
                imgFile.getParentFile().mkdirs();
            } else {
                // 删除已存在的同名文件
                imgFile.delete();
            }
            // 新建输出流
            out = new FileOutputStream(imgFile);
            // 将bitmap压缩写入输出流(Bitmap对象，输出格式，压缩比，输出流)
            if (bitmap != null){
                bitmap.compress(Bitmap.CompressFormat.JPEG, reqSize, out);
            }
        } catch (Exception e){
        } finally {
            if (out != null){
                try {
                    out.close();
                } catch (IOException e){
                }
            }
        }
        return imgFile.getPath();
    }

    /** 通过内存优化，根据传进来的文件计算缩放比例，获得图片缩略图*/
    public static Bitmap getSmallBitmap(String filePath){
        // 设置inJustDecodeBounds为true后，decodeFile并不分配空间，但是可计算出原始图片的长度和宽度
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode only fills outWidth and outHeight, so the sample size is chosen before
        // any pixel memory is allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 根据目标宽高计算缩放比例
        options.inSampleSize = (int) calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        // The second decode reads pixels at the chosen sample size and returns null if the file
        // cannot be decoded.
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** 读取照片旋转角度*/
    public static int readPictureDegree(String path){
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            //Orientation标签定义了图像的方向，使用getAttributeInt()方法获取值，若获取失败则使用第二个参数设置默认值
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotation tags map to an angle. Any other orientation, a missing
            // tag or an unreadable file leaves 0.
            switch (orientation){
                //90度旋转
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;

                //180度旋转
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;

                //270度旋转
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e){
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * 旋转图片
     * @param angle
     * @param bitmap
     * @return Bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int angle){
        if (null != bitmap){
            Matrix matrix = new Matrix();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            matrix.postRotate(angle);
            // Returns a new rotated copy with filtering on. For 90 or 270 degrees, its width and
            // height are swapped relative to the source.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        }
        return bitmap;
    }

    /**
     *   根据运算获取合适的缩放比例
     */
    public static long calculateInSampleSize(BitmapFactory.Options options,
                                             int reqWidth, int reqHeight){
        //得到图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        long inSampleSize = 1;
        // 如果图片的宽高超过指定的宽高，就是要压缩
        if (height > reqHeight || width > reqWidth){
            //计算图片高度和宽高是目标的宽高的几倍（四舍五入）
            final long heightRatio = Math.round((double) height / (double) reqHeight);
            // Example: a 3000 wide, 4000 high photo gives heightRatio round(4000/800)=5 and
            // widthRatio round(3000/480)=6, and the smaller value, 5, is returned.
            final long widthRatio = Math.round((double) width / (double) reqWidth);
            //选择宽高中最小的比率作为inSampleSize的值，这样可以保证最终的宽高比目标大
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        // When neither side exceeds its target, 1 is kept.
        return inSampleSize;
    }

    /**
     * 获取指定文件大小
     * @param file
     * @return
     * @throws Exception
     */
    @SuppressWarnings("resource")
    public static String getFileSize(File file) throws Exception {
        long size = 0;
        if (file.exists()){
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // available() on the freshly opened stream is taken as the file size in bytes.
                size = fis.available();
            } catch (FileNotFoundException e){
            } finally {
                if (fis != null){
                    fis.close();
                }
            }
        } else {
            // A missing file is created empty and reported with size 0, so the result is "0B".
            file.createNewFile();
            Log.e("获取文件大小", "文件不存在!");
        }
        return formetFileSize(size);
    }

    /**
     * 转换文件大小
     * @param fileS
     * @return
     */
    public static String formetFileSize(long fileS){
        // The pattern always shows two decimals. For example, 1536 bytes gives 1536/1024=1.5 and
        // the text "1.50KB".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        // Forcing '.' keeps a dot as the separator even under a locale that uses a comma.
        decimalFormatSymbols.setDecimalSeparator('.');
        df.setDecimalFormatSymbols(decimalFormatSymbols);

        if (fileS == 0){
            return "0B";
        } else if (fileS < 1024){
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576){
            // Units step by powers of 1024, and rounding can reach the next unit's size. For
            // example, 1048575 bytes stays in KB and shows as "1024.00KB".
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824){
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "GB";
        }
        return fileSizeString;
    }
}
