/*
 * Static helpers for the personal module: null-or-empty checks for strings, collections, arrays
 * and maps; toast display; SIM, network, storage and soft-keyboard queries through Android system
 * services; date, unit and number conversions; bitmap scaling and encoding; and file deletion. The
 * class holds no state, so the methods can be called in any order. Most methods that take a
 * Context return early or give a neutral value when it is null. Many helpers use isEmpty as their
 * guard, so changing its meaning affects toasts, phone checks, date parsing and toContentValues.
 */
package com.rental.personal.tools;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>文件描述：<p> 工具类
 * 包括判断字符为空、吐司提示、软键盘收起
 */
public final class CommonUtils {

    /**
     * Throwing instead of leaving the body empty makes even a reflective instantiation fail, so
     * the class is used only through its static methods.
     */
    private CommonUtils()
    {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * 判断字符串是否为空
     *
     * @param info
     * @return
     */

    public static boolean isEmpty(String info) {
        // Only null and the zero-length string count as empty; a string of spaces does not, which
        // is what isEmptyTrim adds.
        return info == null || "".equals(info);
    }

    public static boolean isEmpty(List<?> list) {
        return (list == null || list.isEmpty());
    }

    public static boolean isEmpty(Set<?> list) {
        return (list == null || list.isEmpty());
    }

    public static boolean isEmpty(Object[] objarr) {
        // The length check treats a zero-length array like null; toContentValues also lands here,
        // because a String[][] is an Object[].
        return (objarr == null || objarr.length <= 0);
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return (map == null || map.size() <= 0);
    }

    public static boolean isEmptyTrim(String info) {
        // The extra trim() check means input made only of spaces or other characters up to U+0020
        // also counts as empty.
        return info == null || "".equals(info) || "".equals(info.trim());
    }


    /**
     * A null context and an empty message both end the call silently, so callers need not guard
     * either one.
     */
    public static void showToastLong(Context context, String info) {
        if (context == null) {
            return;
        }
        if (!isEmpty(info)) {
            showToast(context, info, Toast.LENGTH_LONG);
        }

    }

    public static void showToastLong(Context context, int infoId) {
        if (context == null) {
            return;
        }
        // The resource id is resolved to text here; an unknown id makes getString throw
        // Resources.NotFoundException instead of being skipped.
        showToastLong(context, context.getResources().getString(infoId));
    }

    public static void showToastShort(Context context, String info) {
        if (context == null) {
            return;
        }
        if (!isEmpty(info)) {
            showToast(context, info, Toast.LENGTH_LONG);
        }
    }

    public static void showToastShort(Context context, int infoId) {
        if (context == null) {
            return;
        }
        showToastShort(context, context.getResources().getString(infoId));
    }

    /**
     * Shared sink for the other toast helpers; Toast.makeText needs a thread with a Looper,
     * normally the main thread.
     */
    public static void showToast(Context contex, String msg, int duration) {
        if (contex == null) {
            return;
        }
        if (!isEmpty(msg)) {
            Toast.makeText(contex, msg, duration).show();
        }
    }




    /**
     * Returns the MCC+MNC operator code reported by the SIM, or an empty string when context is
     * null; the code itself may be empty when no SIM is ready.
     */
    public static String getSimOperator(Context context) {
        if (context == null) {
            return "";
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        return telephonyManager.getSimOperator();
    }

    /**
     * Returns whatever line number the SIM stores, which Android may report as null or empty, so
     * the result still needs an isEmpty check.
     */
    public static String getTelNum(Context context) {
        if (context == null) {
            return "";
        }

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getLine1Number();
    }

    public static boolean hasSimCard(Context context) {
        if (context == null) {
            return false;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        int simState = telephonyManager.getSimState();
        // A card counts as present unless the SIM state is UNKNOWN or ABSENT.
        return !(simState == TelephonyManager.SIM_STATE_UNKNOWN || simState == TelephonyManager.SIM_STATE_ABSENT);

    }

    /**
     * True only in the MEDIA_MOUNTED state; read-only and shared states count as no card.
     */
    public static boolean hasSdcard() {

        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());

    }

    /**
     * 校验手机号
     * @param phoneNum
     * @return
     */
    public static boolean isMobilePhoneNum(String phoneNum)
    {
        // The empty check runs first so the matcher never receives null.
        if (isEmpty(phoneNum)){
            return false;
        }
        // matches() tests the whole string, so the input must be exactly 11 ASCII digits with no
        // spaces, dashes or country prefix; 10 or 12 digits give false.
        Pattern r = Pattern.compile("[0-9]{11}");
        Matcher m = r.matcher(phoneNum);
        return m.matches();

    }

    /**
     * 关闭输入框光标
     * @param mActivity
     */
    public static void closeSoftKeyboard(Activity mActivity) {
       // The window token comes from the focused view, so when nothing has focus there is no token
       // and the call returns.
       if(mActivity==null || mActivity.getCurrentFocus()==null){
          return;
       }
       InputMethodManager imm = (InputMethodManager) mActivity
               .getSystemService(Context.INPUT_METHOD_SERVICE);
       imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
               0);

    }

    /**
     * 删除文件
     * @param str 文件路径
     * @return
     */
    public static boolean deleteFile(String str){
         // Returns true once delete() has been called on an existing regular file, whatever
         // delete() itself reports; directories and missing paths give false.
         boolean b = false;
         File file = new File(str);
         // 路径为文件且不为空则进行删除
         if (file.isFile() && file.exists()) {
             file.delete();
             b = true;
         }
         return b;
     }




//  获取String型二维数组的数据库内将向对应关系ContentValues类
    public static ContentValues toContentValues(String[][] colVals)
    {
        // Null or empty input yields an empty ContentValues instead of null, so callers can pass
        // the result straight to an insert or update.
        if (isEmpty(colVals))
        {
            return new ContentValues();
        }

        ContentValues cv = new ContentValues();
        // Each row is a pair, index 0 the column name and index 1 its value, so
        // {{"name","a"},{"age","3"}} gives name=a and age=3; a repeated column keeps the later
        // value, and a row with fewer than two elements throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < colVals.length; i++)
        {
            String[] colVal_i = colVals[i];
            cv.put(colVal_i[0], colVal_i[1]);
        }

        return cv;
    }


    public static Date str2Date(String strDate)
    {
        if (isEmpty(strDate)) return null;
        // Expects the compact yyyyMMdd form with no separators; a parse failure is printed and
        // null is returned, the same result as empty input.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date date = null;
        try
        {
            date = df.parse(strDate);
        }
        catch (ParseException e)
        {
           e.printStackTrace();
        }
        return date;
    }

    /**
     * dip或者dp值转像素px值
     */
    public static int dip2px(float dpValue, DisplayMetrics dm) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10.3 dp at
        // density 2.0 is 20.6 + 0.5 = 21.1, giving 21.
        return (int) ((double) dpValue * dm.density + 0.5);
    }

    /**
     * px值转为dip或者dp值
     */
    public static int px2dip(float pxValue, DisplayMetrics dm) {

        // Same rounding in reverse: 45 px at density 3.0 is 15.0 + 0.5 = 15.5, truncated to 15.
        return (int) ((double) pxValue / dm.density + 0.5);
    }

    /**
     * 判断网络是否连接
     * @param mContext
     * @return
     */
    public static boolean isConnectInternet(Context mContext) {
        // Only the mobile-data entry is examined, and only its CONNECTED state returns true; Wi-Fi
        // is checked by isWifiConnected.
        ConnectivityManager connectivity = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (info != null && info.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        return false;
    }

    public static boolean isWifiConnected(Context mContext) {
        if (mContext == null) {
            return false;
        }
        ConnectivityManager connMgr = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Uses isAvailable rather than the CONNECTED state used for mobile data, so this reports
        // whether Wi-Fi can be used, not whether a connection is established.
        return info != null && info.isAvailable();
    }

    /**
     *   获取SD 卡路径
     */
    public static  String getSdcardPath() {
        File SDdir = null;
        String SDPath = null;
        // Null is returned unless the storage is mounted, so callers must handle a null path.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED); // 判断sd卡是否存在
        if (sdCardExist) {
            SDdir = Environment.getExternalStorageDirectory();//获取跟目录
        }
        if ( SDdir!=null)
        {
            SDPath = SDdir.toString();
        }
        return SDPath;
    }

    /**
     * 判断字符串是否是中文
     * @param str
     * @return
     */
    public static boolean isCnorEn(String str) {
        // str must not be null. The last character that falls in a range decides the result: above
        // 913 sets false, 0 to 255 sets true, and 256 to 913 or above 65509 leave the flag
        // unchanged. So "a中" gives false, "中a" gives true and an empty string gives true.
        char[] chars = str.toCharArray();
        boolean isGB2312 = true;
        for (char c : chars) {
            if (c > 913 && c <= 65509) {// 中文的范围
                isGB2312 = false;
            } else if (c >= 0 && c <= 255) {// 英文的范围
                isGB2312 = true;
            }
        }
        return isGB2312;
    }

    /**
     * 检查文件要创建于SD卡的位置上是否有足够的容量
     *
     * @param fileSize  the size of the file that will be written to sdcard
     * @return if there is enough space for the size of the file.
     */
    public static boolean enoughSpaceOnSdCard(long fileSize) {
        boolean sdState = android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
        if (!sdState) {
            return false;
        }
        // The comparison is strict, so a file exactly as large as the free space is reported as
        // not fitting.
        return fileSize < getRealSizeOnSdcard() ? true : false;
    }

    /** Get the real size on SD */
    public static long getRealSizeOnSdcard() {
        File path = new File(Environment.getExternalStorageDirectory().getAbsolutePath());
        StatFs stat = new StatFs(path.getPath());
        // Both values are held as long before multiplying, so large volumes do not overflow int;
        // for example 4096-byte blocks × 1000 free blocks = 4,096,000 bytes.
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();

        return blockSize * availableBlocks;
    }

    /** 检查文件要创建于手机上是否有足够的容量 */
    public static boolean enoughSpaceOnPhone(long fileSize) {
        // Strictly greater, as in enoughSpaceOnSdCard, but measured on the internal data partition
        // instead of external storage.
        return getRealSizeOnPhone() > fileSize ? true : false;
    }

    /** 获取手机可用空间(单位:B) */
    public static long getRealSizeOnPhone() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());

        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return blockSize * availableBlocks;
    }

    /**
     * 转化Integer型,Null型转为0
     * @param i
     * @return
     */
    public static int nullToInt(Integer i) {
        // Lets callers unbox a nullable Integer without a NullPointerException, treating a missing
        // value as 0.
        if (null == i) {
            return 0;
        }
        return i;
    }

    /**
     * 转化Double型,Null型转为0
     * @param i
     * @return
     */
    public static double nullToDouble(Double i) {
        if (null == i) {
            return 0;
        }
        return i;
    }

    public static String dateToString(Date date, String formatStyle) {
        if (date == null) {
            return null;
        }
        // A new formatter is built per call because one SimpleDateFormat must not be used by
        // several threads at once; an invalid pattern throws IllegalArgumentException.
        SimpleDateFormat formatter = new SimpleDateFormat(formatStyle);
        return formatter.format(date);
    }

    /**
     * 将图片缩放到指定的宽高
     *
     * @param bitmap 原图片
     * @param width  目标宽度
     * @param height 目标高度
     */
    public static Bitmap cutPicture(Bitmap bitmap, long width, long height) {
        if (bitmap != null) {
            // Each axis is scaled on its own, so the aspect ratio is not kept: a 200×100 bitmap
            // asked for 100×100 gets factors 0.5 and 1.0. Casting to float before dividing avoids
            // integer division.
            float zoom_width = (float) width / bitmap.getWidth();
            float zoom_height = (float) height / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(zoom_width, zoom_height);
            // The final true turns on filtering, which smooths the scaled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            return bitmap;
        } else {
            return null;
        }


    }

    public static String bitmapToString(Bitmap bitmap) {
//		将Bitmap转换成字符串
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect; Base64.DEFAULT wraps output
        // lines, so the string contains newlines.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bStream);
        byte[] bytes = bStream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    public static int dip2px(Context context, float dpValue) {
        // Same rounding as dip2px(float, DisplayMetrics), with the density read from the context's
        // resources; context must not be null.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((double) dpValue * scale + 0.5);
    }

//    将bitmap转换成byte数组
    public static byte[] bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Same lossless PNG encoding as bitmapToString, without the Base64 step.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 获取UUID
     */
    public static String getUuid(){
        // Removing the dashes leaves 32 hexadecimal characters from a random version-4 UUID.
        return UUID.randomUUID().toString().replace("-", "");
    }
}
