/*
 * Gathers device details once, at construction: build model, CPU ABI, device name, brand, SDK
 * level, the app's version name and, only when READ_PHONE_STATE is granted, the line number. Every
 * getter except getHkrVersion returns "" for a missing value. getImei queries on each call through
 * the stored context and falls back to the ANDROID_ID setting.
 */
package com.rental.theme.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

public class HkrDevice {
    private String      deviceModel;//设备型号
    private String      phoneNo;//电话号码
    private String      cpu;//CPU类型
    private String      device;//类型
    private String      manufacturer;//制造商
    private String      aversion;//系统版本
    /**
     * Kept so that getImei can query on every call after construction.
     */
    private Context     context;
    private String      hkrVersion;

    public HkrDevice(Context context) {
        this.context = context;
        // Each helper fills separate fields, so their order does not change the result.
        getHardwareIds(context);
        getHkrInfo(context);
        getHardwareInfo();
    }

    private void getHardwareIds(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service, phoneNo stays null and getPhoneNo returns "".
        if (null == tm) {
            return;
        }
        // 需要 READ_PHONE_STATE 权限
        // 获取电话号码
        if ((PackageManager.PERMISSION_GRANTED ==
                ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE))) {
            // Read only when the permission is granted; otherwise phoneNo stays null.
            phoneNo = tm.getLine1Number();
        }

    }

    private void getHkrInfo(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flag 0 requests basic package info, and any failure leaves hkrVersion as "".
            hkrVersion = packageManager.getPackageInfo(context.getPackageName(),0).versionName;
        }catch (Exception e){
            hkrVersion = "";
        }
    }

    private void getHardwareInfo() {
        deviceModel = Build.MODEL; // 设备型号
        cpu = Build.CPU_ABI; // CPU类型
        device = Build.DEVICE; // 类型
        manufacturer = Build.BRAND; // 制造商
        // Holds the numeric SDK level as text, e.g. "30", not the release name.
        aversion = String.valueOf(Build.VERSION.SDK_INT);
    }


    public String getImei(){
        String imei = "";
        try {
            // Exceptions from SystemUtil.getIMEI are printed, and imei stays "".
            imei = SystemUtil.getIMEI(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or null result falls back to the ANDROID_ID value, read through
        // Settings.System.getString.
        if (TextUtils.isEmpty(imei)) {
            imei = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        // The settings lookup can return null, and null becomes "" here.
        return imei !=null? imei : "";
    }



    public String getDeviceModel() {
        return deviceModel == null ? "" : deviceModel;
    }

    public String getPhoneNo() {
        return phoneNo == null ? "" : phoneNo;
    }

    public String getCpu() {
        return cpu == null ? "" : cpu;
    }

    public String getDevice() {
        return device == null ? "" : device;
    }

    public String getManufacturer() {
        return manufacturer == null ? "" : manufacturer;
    }

    public String getAversion() {
        return aversion == null ? "" : aversion;
    }

    /**
     * Unlike the other getters, this has no null-to-"" guard.
     */
    public String getHkrVersion(){
        return hkrVersion;
    }
}
