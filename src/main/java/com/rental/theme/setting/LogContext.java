package com.rental.theme.setting;

import android.app.Activity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * What the log and behaviour uploads attach: the page last entered, the user's phone and the
 * return-vehicle scene (position, bluetooth, shop).
 */
public class LogContext {
    //上一个页面编码
    public static String fromPage = "";
    public static String phoneNo = "";
    //可用于申请权限的Activity
    public static Activity availableActivity;

    public static int userGPS;
    public static String userLat;
    public static String userLng;
    public static int bluetooth;
    public static String rentalShopNo;
    public static String rentalShopId;
    public static int rentalShopReturnMode;

    //日志写入线程池
    public static ExecutorService fixedThreadPool = Executors.newFixedThreadPool(2);
}
