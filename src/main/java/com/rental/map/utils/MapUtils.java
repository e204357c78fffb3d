/*
 * Static helpers for the map screens. Two build AMap marker and polygon options. Three turn
 * seconds or metres into short display strings, rounding coarsely by range. One checks whether two
 * region codes share their leading digits. The class holds no state, and its private constructor
 * prevents instances.
 */
package com.rental.map.utils;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolygonOptions;
import com.rental.map.R;
import com.rental.theme.enu.MarkerType;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;

public class MapUtils {
    private static final int STANDARD_LENGTH = 6;
    private static final int AREA_CODE = 2;

    private MapUtils() {
    }

    /**
     * Anchor (0.5, 1.0) puts the bottom centre of the icon on the coordinate, and z-index -1 draws
     * the marker beneath those with the default index.
     */
    public static MarkerOptions getMarkerOption(MarkerType markerType, LatLng latLng) {
        return new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .title(markerType.getTitle())
                .position(latLng)
                .zIndex(-1f);
    }

    public static PolygonOptions addPolygon(Context context, ArrayList<LatLng> latLngs) {

        return new PolygonOptions()
                .addAll(latLngs)
                .strokeWidth(2)
                .strokeColor(context.getResources().getColor(R.color.hkr_color_49))
                .fillColor(context.getResources().getColor(R.color.hkr_color_48));
    }

    /**
     * 将时间转换成友好格式
     */
    public static String getFriendlyTime(int second) {
        // The test is strict, so exactly 3600 seconds falls through and gives "60分钟"; 3725 gives 1
        // hour and 125 / 60 = 2 minutes, leftover seconds dropped.
        if (second > 3600) {
            return second / 3600 + "小时" + second % 3600 / 60 + "分钟";
        }
        if (second >= 60) {
            return second / 60 + "分钟";
        }
        return second + "秒";
    }


    /**
     * 将长度转换为友好格式
     */
    public static String getFriendlyLength(int lenMeter) {
        // Above 10000 m integer division truncates, so 15900 becomes "15公里".
        if (lenMeter > 10000) // 10 km
        {
            return lenMeter / 1000 + "公里";
        }
        if (lenMeter > 1000) {
            DecimalFormat format = new DecimalFormat("##0.0");
            // The decimal separator is forced to '.', so locales that use a comma still print 1.5
            // rather than 1,5.
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');
            format.setDecimalFormatSymbols(decimalFormatSymbols);
            float dis = lenMeter / 1000f;
            return format.format(dis) + "公里";
        }
        if (lenMeter > 100) {
            // Between 101 and 1000 m the value is truncated down to a multiple of 50, e.g. 437
            // becomes 400.
            int dis = lenMeter / 50 * 50;
            return dis + "米";
        }
        // At 100 m or below it truncates to tens, and anything under 10, including 0 and
        // negatives, is shown as 10 m.
        int dis = lenMeter / 10 * 10;
        if (dis == 0) {
            dis = 10;
        }

        return dis + "米";
    }

    /***
     * 将米转换为 m / km 格式
     */
    public static String fromatDistance(int length) {
        // Negative lengths mean an unknown distance and show "--"; otherwise the ranges match
        // getFriendlyLength but with "m"/"km" units.
        if (length < 0) {
            return "--";
        } else {
            String result;
            if (length > 10000) {
                result = length / 1000 + "km";
            } else if (length > 1000) {
                // Whole kilometres skip the decimal, so 2000 gives "2km" while 2350 gives "2.4km".
                if (length % 1000 == 0) {
                    result = length / 1000 + "km";
                } else {
                    DecimalFormat decimalFormat = new DecimalFormat("##0.0");// 保留一位小数
                    DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
                    decimalFormatSymbols.setDecimalSeparator('.');
                    decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
                    result = decimalFormat.format((float) length / 1000) + "km";// format 返回的是字符串
                }
            } else if (length > 100) {
                int dis = length / 50 * 50;
                result = dis + "m";
            } else {
                int dis = length / 10 * 10;
                if (dis == 0) {
                    dis = 10;
                }
                result = dis + "m";
            }

            return result;

        }
    }

    /**
     * 比较两个地区码 是否是统一地区下的
     */
    public static boolean isSameCode(String serverCode, String clientCode) {

        // Identical codes match at once; otherwise serverCode must have six characters, and both
        // codes then have their last two characters replaced by "00". For example, 110105 and
        // 110101 both become 110100 and match. A null serverCode throws.
        if (serverCode.equals(clientCode)) {
            return true;
        }

        if (serverCode.length() != STANDARD_LENGTH) {
            return false;
        }


        if (!replaceCode(serverCode).equals(replaceCode(clientCode))) {
            return false;
        }


        return true;
    }

    private static String replaceCode(String code) {
        // A code shorter than two characters is clamped to length 0, so it becomes just "00"
        // instead of throwing.
        int len = code.length() - AREA_CODE;
        len = len < 0 ? 0 : len;

        return code.substring(0, len) + "00";
    }

    /**
     * 0米 / N米 / N.NN公里
     */
    public static String getDistance(String distance) {
        // Throws NumberFormatException for non-numeric input. Below 1000 the value is rounded to a
        // whole number, e.g. "532.7" gives "533米". From 1000 up it is divided by 1000 and kept to
        // two decimals, e.g. "1234" gives "1.23公里".
        DecimalFormat format1 = new DecimalFormat("0");
        DecimalFormat format2 = new DecimalFormat(".00");
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        format2.setDecimalFormatSymbols(decimalFormatSymbols);

        Double a = Double.parseDouble(distance);
        if (a.compareTo(0d) == 0) {
            return "0米";
        } else if (a.compareTo(1000d) < 0) {
            return format1.format(Double.parseDouble(distance)) + "米";
        } else {
            String distanceKm = format2.format(Double.parseDouble(distance) / 1000);
            return distanceKm + "公里";
        }
    }
}
