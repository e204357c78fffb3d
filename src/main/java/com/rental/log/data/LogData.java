/*
 * Describes one log record that default Gson turns into a JSON line. It holds the time, the type,
 * optional location and shop fields, the platform, the user's phone number, a message, and the
 * request and response details of a network call. The nested classes only group these fields.
 */
package com.rental.log.data;

public class LogData {

    /**
     * buildData fills time with epoch milliseconds written as text.
     */
    public String time;

    public String type;

    public ExtendedParameters extendedParameters;

    public Platform platform;

    public User user;

    public String message;

    public Data data;


public static class User {
    public String phoneNo;
}

public static class ExtendedParameters {
    public int userGPS; //用户当前定位精确模式
    public String userLat; //用户当前位置纬度
    public String userLng; //用户当前位置经度
    public int bluetooth; //用户手机蓝牙是否开启
    public String rentalShopNo; //当前门店编号
    public String rentalShopId; //当前门店id
    public int rentalShopReturnMode; //还车模式
}

public static class Platform {
    public String osModel; // 机型
    public String sysVersion; // OS版本
    public String source; // 来源平台
    public String network;  // APN类型
    public String appVersion; //app版本

}


public static class Data {
    public String responseHeader;
    public String headerOffset;
    public String header;
    public String requestUrl;
    public String body;
    public String response;

}
}
