/*
 * Measures straight-line distances in metres with AMapUtils.calculateLineDistance, usually from
 * the device position kept in the shared static AppContext.position to a destination.
 * translateUnion turns a metre value into display text with a metre or kilometre unit taken from
 * string resources. Most overloads return the distance as the text of a float, such as "523.7",
 * which is the form translateUnion parses, so callers usually measure here first and then pass
 * that string on. The overloads that read AppContext.position return "0" when it is null, while
 * their zero-coordinate branches return "0.0".
 */
package com.rental.theme.utils;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.rental.theme.R;
import com.rental.theme.setting.AppContext;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public final class Distance {

    /**
     * Metres per kilometre: translateUnion switches to kilometres at this value and divides by it.
     */
    private final static Double KILOMETRE=1000d;

    /**
     * Throws, so the class cannot be instantiated, even through reflection.
     */
    private Distance(){throw new IllegalAccessError("Utility class");
    }

    /**
     * 距离
     * @param context
     * @param mLat
     * @param mLng
     * @return
     */
    public static String getDistance(Context context, String mLat, String mLng) {
        float distance;
        // With no position recorded this returns "0", integer text, rather than the "0.0" the
        // float branches give.
        if (null == AppContext.position){
            Log.e("calculateDistance","AppContext.position is Null-----------------");
            return String.valueOf(0);
        }
        // A position of exactly (0, 0) counts as not yet located; only when both coordinates are
        // zero does the result become "0.0" without measuring.
        if (AppContext.position.getLat() == 0 &&
                AppContext.position.getLon() == 0) {
            distance=0.0F;
        } else {
            // Double.parseDouble throws NumberFormatException on non-numeric text and
            // NullPointerException on null, so both destination strings must be decimal numbers.
            distance= AMapUtils.calculateLineDistance(new LatLng(AppContext.position.getLat(),
                    AppContext.position.getLon()),
                    new LatLng(Double.parseDouble(mLat), Double.parseDouble(mLng)));
        }
        // String.valueOf on the float gives text such as "523.7" that translateUnion can parse
        // back.
        return String.valueOf(distance);
    }

    /**
     * Works like the string overload, but the boxed coordinates are unboxed when the LatLng is
     * built, so a null coordinate throws NullPointerException once a position is known.
     */
    public static String getDistance(Context context, Double mLat, Double mLng) {
        float distance;
        if (null == AppContext.position){
            Log.e("calculateDistance","AppContext.position is Null-----------------");
            return String.valueOf(0);
        }
        if (AppContext.position.getLat() == 0 &&
                AppContext.position.getLon() == 0) {
            distance=0.0F;
        } else {
            distance= AMapUtils.calculateLineDistance(new LatLng(AppContext.position.getLat(),
                    AppContext.position.getLon()),
                    new LatLng(mLat, mLng));
        }
        return String.valueOf(distance);
    }

    /**
     * 翻译单位
     * @param context 上下文
     * @param mDistance 数值
     * @return
     */
    public static String translateUnion(Context context,String mDistance) {
        String distanceDesc;
        DecimalFormat integralForm;//转换为整型
        integralForm=new DecimalFormat("0");
        DecimalFormat decimalForm;//转换为两位小数
        decimalForm=new DecimalFormat(".00");
        DecimalFormatSymbols decimalFormSymbols=new DecimalFormatSymbols();
        // The separator is fixed to '.' so the kilometre text does not follow the device locale,
        // which could use a comma.
        decimalFormSymbols.setDecimalSeparator('.');
        decimalForm.setDecimalFormatSymbols(decimalFormSymbols);
        // A null or non-numeric mDistance throws here, before any formatting.
        Double distance = Double.parseDouble(mDistance);
        // Exactly zero gets the fixed text "0 " plus the metre unit.
        if (distance.compareTo(0.0) == 0) {
            distanceDesc = "0 " + context.getResources()
                    .getString(R.string.unit_metres);
        } else {
            if (distance.compareTo(KILOMETRE) < 0) {
                // Below 1000 the "0" pattern rounds to whole metres with half-even rounding, so
                // "523.7" becomes "524 " plus the metre unit.
                distanceDesc = new StringBuilder().append(integralForm.format(Double.parseDouble(mDistance)))
                .append(" ").append(context.getResources().getString(R.string.unit_metres)).toString();
            } else {
                // From 1000 upward the value is divided by KILOMETRE and shown with two decimals,
                // so "2500.0" becomes "2.50 " plus the kilometre unit.
                distanceDesc = new StringBuilder().append(decimalForm.format(Double.parseDouble(mDistance)/KILOMETRE.doubleValue()))
                        .append(" ").append(context.getResources()
                                .getString(R.string.unit_kilometres)).toString();
            }
        }
        return distanceDesc;
    }

    /**
     * 两点间距离
     * @param context
     * @param mDestLatitude
     * @param mDestLongitude
     * @return
     */
    public static String calculateDistance(Context context,String mDestLatitude,
                                           String mDestLongitude){
        if(null == AppContext.position){
            Log.e("calculateDistance","AppContext.position is Null-----------------");
            return String.valueOf(0);
        }
        Double mStartLatitude = AppContext.position.getLat();
        Double mStartLongitude = AppContext.position.getLon();
        float distance=0.0F;
        // Unlike getDistance, this measures only when both start coordinates are non-zero, so a
        // position with either coordinate zero gives "0.0".
        if ((mStartLatitude.compareTo(0.0) != 0) &&
                (mStartLongitude.compareTo(0.0)!= 0)) {
            distance= AMapUtils.calculateLineDistance(new LatLng(mStartLatitude, mStartLongitude),
                    new LatLng(Double.parseDouble(mDestLatitude), Double.parseDouble(mDestLongitude)));
        }
        return String.valueOf(distance);
    }

    /**
     * 计算直线距离
     * @param startPoint
     * @param endPoint
     * @return
     */
    public static float calculateDistance(LatLng startPoint, LatLng endPoint){
        float distance=0.0F;
        // If either point is null, 0 is returned and the library is not called.
        if ((null != startPoint) && (null != endPoint)){
            distance = AMapUtils.calculateLineDistance(startPoint,endPoint);
        }

        return distance;
    }

    public static String calculateDistance(Double mDestLatitude, Double mDestLongitude){
        float distance=0.0F;
        // A null destination gives "0" before AppContext.position is even checked.
        if ((null != mDestLatitude) && (null != mDestLongitude)){
            if(null == AppContext.position){
                Log.e("calculateDistance","AppContext.position is Null-----------------");
                return String.valueOf(0);
            }
            Double mStartLatitude = AppContext.position.getLat();
            Double mStartLongitude = AppContext.position.getLon();

            // Same rule as the string overload: if either start coordinate is zero, the result
            // stays "0.0".
            if ((mStartLatitude.compareTo(0.0) != 0) &&
                    (mStartLongitude.compareTo(0.0)!= 0)) {
                distance= AMapUtils.calculateLineDistance(new LatLng(mStartLatitude, mStartLongitude),
                        new LatLng(mDestLatitude, mDestLongitude));
            }
            return String.valueOf(distance);
        }
        return String.valueOf(0);
    }

    /**
     * The start point comes from the caller instead of AppContext.position. A null start, or one
     * with either coordinate zero, gives "0.0", and a null destination gives "0".
     */
    public static String calculateDistance(LatLng mStartPoint,Double mDestLatitude, Double mDestLongitude){
        float distance=0.0F;
        if ((null != mDestLatitude) && (null != mDestLongitude)){
            if ((null != mStartPoint) && (mStartPoint.latitude != 0.0) &&
                    (mStartPoint.longitude != 0.0)){
                distance= AMapUtils.calculateLineDistance(mStartPoint,
                        new LatLng(mDestLatitude, mDestLongitude));
            }
            return String.valueOf(distance);
        }
        return String.valueOf(0);
    }
}
