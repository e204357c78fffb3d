/*
 * Decides from an order's Bluetooth name, key and key type whether a lock can be used; each lock
 * check adds its own conditions on top of the generic name-and-key test.
 */
package com.rental.currentorder.util;

import android.text.TextUtils;

import com.zalvolio.sitechblelibrary.ble.BleKeyChecker;

/**
 * 判断订单带来的蓝牙信息能用哪种蓝牙锁。蓝牙密钥类型 blueToothType："0" 过期，其他不过期。
 * Sitech 锁的密钥是 Base64 的蓝牙钥匙；Sucan 锁的密钥是 16 字节 AES 密钥的十六进制文字；其他按通用蓝牙设备处理。
 */
public class BlueToothUtil {

    private static final String KEY_TYPE_EXPIRED = "0";
    /**
     * 32 hex characters encode the 16 key bytes, two characters per byte.
     */
    private static final int SUCAN_HEX_KEY_LENGTH = 32;

    /**
     * 通用蓝牙设备：有名字和密钥即可
     */
    public static boolean isBlueToothCanBeUse(String blueToothName, String blueToothKey) {
        return !TextUtils.isEmpty(blueToothName) && !TextUtils.isEmpty(blueToothKey);
    }

    public static boolean isSitechBlueToothLockCanBeUse(String blueToothName, String blueToothKey, String blueToothType) {
        // Only the exact string "0" counts as expired, so a null or any other type passes; key
        // format checking is left to BleKeyChecker.
        return isBlueToothCanBeUse(blueToothName, blueToothKey) && !KEY_TYPE_EXPIRED.equals(blueToothType)
                && BleKeyChecker.isKeyValid(blueToothKey);
    }

    public static boolean isSucanBlueToothLockCanBeUse(String blueToothName, String blueToothKey, String blueToothType) {
        // Length is checked before the regex; e.g. 32 characters of 0-9 and a-f pass, while 31
        // characters or any 'g' fail.
        return isBlueToothCanBeUse(blueToothName, blueToothKey) && !KEY_TYPE_EXPIRED.equals(blueToothType)
                && blueToothKey.length() == SUCAN_HEX_KEY_LENGTH && blueToothKey.matches("[0-9a-fA-F]+");
    }
}
