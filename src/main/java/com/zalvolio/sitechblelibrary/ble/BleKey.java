/*
 * Holds the decoded Bluetooth key as one shared instance, together with per-session values filled
 * in during an exchange. getINTANCE builds the instance on its first call by Base64-decoding the
 * static BLUE_KEY string and walking its bytes in parse, or creates an empty BleKey when that
 * string is empty. The parsed key fields stay in place until release() drops the instance.
 * clearTempData wipes only the session values, so a new exchange can start with the same key.
 */
package com.zalvolio.sitechblelibrary.ble;

import com.zalvolio.sitechblelibrary.utils.Base64Utils;
import com.zalvolio.sitechblelibrary.utils.XTLogger;
import com.zalvolio.sitechblelibrary.utils.XTTextUtils;

public class BleKey {
    /**
     * 数据布局（字节）：
     * bleKeyVersion       8
     * bleKeyExpire        8
     * RSAPublicLength     2
     * RSAPublic          RSAPublicLength
     * RSAPrivateLength    2
     * RSAPrivate         RSAPrivateLength
     * KeyRndLength        1
     * KeyRnd             KeyRndLength
     * bleKeyCodeLength    1
     * bleKeyCode         bleKeyCodeLength
     * bleKeySign         16
     */

    public static String BLUE_KEY = "";

    // 蓝牙key数据
    private byte[] bleKeyVersion;
    /**
     * Eight bytes that parse reads big-endian into a long.
     */
    private long bleKeyExpire;
    /**
     * Each length field holds the value read from the key bytes, and parse allocates the matching
     * array with exactly that size.
     */
    private short bleKeyRSAPublicLength;
    private byte[] bleKeyRSAPublic;
    private short bleKeyRSAPrivateLength;
    private byte[] bleKeyRSAPrivate;
    private byte bleKeyRndLength;
    private byte[] bleKeyRnd;
    /**
     * parse does not write this field; it is set only through its setter, so it is null on a
     * freshly parsed key.
     */
    private byte[] tripleDESKey4BleKeyRnd;

    private byte bleKeyCodeLength;
    private byte[] bleKeyCode;

    /**
     * Like the other triple-DES key, this is filled only by its setter, and clearTempData leaves
     * it in place.
     */
    private byte[] tripleDESKey4BleKeyCode;
    private byte[] bleKeySign;

    /**
     * Session value: clearTempData resets it to null along with the random numbers, session key
     * and secure code.
     */
    private byte[] carCmdPwd;

    // 随机数
    private byte[] appKeyRnd;

    private byte[] tboxRndData;


    private byte[] sessionKey;

    /*  伪码  */
    private byte[] secureCode;

    /**
     * Shared instance; it is null until getINTANCE runs and becomes null again after release().
     */
    private static BleKey INTANCE;


    /**
     * Synchronized so that concurrent first calls build a single instance. BLUE_KEY must be
     * assigned before the first call, because once built the instance is reused and later changes
     * to BLUE_KEY have no effect until release() clears it. Malformed key bytes reach the caller
     * as an exception thrown from parse.
     */
    public static synchronized BleKey getINTANCE() {
        if (INTANCE == null) {
            if (!XTTextUtils.isStringEmpty(BLUE_KEY)) {
                if (XTTextUtils.isStringEmpty(BLUE_KEY)) {
                    XTLogger.e("ble", "ERROR getBluetoothKey IS NULL");
                    INTANCE = new BleKey();
                } else {
                    BleKey key = BleKey.parse(Base64Utils.decodeString(BLUE_KEY));
                    INTANCE = key;
                }
            } else {
                INTANCE = new BleKey();
            }
        }
        return INTANCE;
    }

    /**
     * Drops the shared instance without clearing its data; the next getINTANCE call reads BLUE_KEY
     * again.
     */
    public static void release() {
        INTANCE = null;
    }


    public byte[] getSecureCode() {
        return secureCode;
    }

    public void setSecureCode(byte[] secureCode) {
        this.secureCode = secureCode;
    }

    // 清空临时数据
    public void clearTempData() {
        this.secureCode = null;
        this.carCmdPwd = null;
        this.appKeyRnd = null;
        this.tboxRndData = null;
        this.sessionKey = null;
    }


    public byte[] getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(byte[] sessionKey) {
        this.sessionKey = sessionKey;
    }

    public byte[] getBleKeyVersion() {
        return bleKeyVersion;
    }

    public long getBleKeyExpire() {
        return bleKeyExpire;
    }

    public short getBleKeyRSAPublicLength() {
        return bleKeyRSAPublicLength;
    }

    public byte[] getBleKeyRSAPublic() {
        return bleKeyRSAPublic;
    }

    public short getBleKeyRSAPrivateLength() {
        return bleKeyRSAPrivateLength;
    }

    public byte[] getBleKeyRSAPrivate() {
        return bleKeyRSAPrivate;
    }

    public byte getBleKeyRndLength() {
        return bleKeyRndLength;
    }

    public byte[] getBleKeyRnd() {
        return bleKeyRnd;
    }

    public byte[] getTripleDESKey4BleKeyRnd() {
        return tripleDESKey4BleKeyRnd;
    }

    public byte getBleKeyCodeLength() {
        return bleKeyCodeLength;
    }

    public byte[] getBleKeyCode() {
        return bleKeyCode;
    }

    public byte[] getTripleDESKey4BleKeyCode() {
        return tripleDESKey4BleKeyCode;
    }

    public byte[] getBleKeySign() {
        return bleKeySign;
    }

    public void setBleKeyVersion(byte[] bleKeyVersion) {
        this.bleKeyVersion = bleKeyVersion;
    }

    public void setBleKeyExpire(long bleKeyExpire) {
        this.bleKeyExpire = bleKeyExpire;
    }

    public void setBleKeyRSAPublicLength(short bleKeyRSAPublicLength) {
        this.bleKeyRSAPublicLength = bleKeyRSAPublicLength;
    }

    public void setBleKeyRSAPublic(byte[] bleKeyRSAPublic) {
        this.bleKeyRSAPublic = bleKeyRSAPublic;
    }

    public void setBleKeyRSAPrivateLength(short bleKeyRSAPrivateLength) {
        this.bleKeyRSAPrivateLength = bleKeyRSAPrivateLength;
    }

    public void setBleKeyRSAPrivate(byte[] bleKeyRSAPrivate) {
        this.bleKeyRSAPrivate = bleKeyRSAPrivate;
    }

    public void setBleKeyRndLength(byte bleKeyRndLength) {
        this.bleKeyRndLength = bleKeyRndLength;
    }

    public void setBleKeyRnd(byte[] bleKeyRnd) {
        this.bleKeyRnd = bleKeyRnd;
    }

    public void setTripleDESKey4BleKeyRnd(byte[] tripleDESKey4BleKeyRnd) {
        this.tripleDESKey4BleKeyRnd = tripleDESKey4BleKeyRnd;
    }

    public void setBleKeyCodeLength(byte bleKeyCodeLength) {
        this.bleKeyCodeLength = bleKeyCodeLength;
    }

    public void setBleKeyCode(byte[] bleKeyCode) {
        this.bleKeyCode = bleKeyCode;
    }

    public void setTripleDESKey4BleKeyCode(byte[] tripleDESKey4BleKeyCode) {
        this.tripleDESKey4BleKeyCode = tripleDESKey4BleKeyCode;
    }

    public void setBleKeySign(byte[] bleKeySign) {
        this.bleKeySign = bleKeySign;
    }

    public byte[] getCarCmdPwd() {
        return carCmdPwd;
    }

    public void setCarCmdPwd(byte[] carCmdPwd) {
        this.carCmdPwd = carCmdPwd;
    }

    public byte[] getAppKeyRnd() {
        return appKeyRnd;
    }

    public void setAppKeyRnd(byte[] appKeyRnd) {
        this.appKeyRnd = appKeyRnd;
    }

    public byte[] getTboxRndData() {
        return tboxRndData;
    }

    public void setTboxRndData(byte[] tboxRndData) {
        this.tboxRndData = tboxRndData;
    }

    /**
     * Reads the fields in the fixed order of the layout above, moving index past each one. Nothing
     * checks the input length first, so truncated data throws ArrayIndexOutOfBoundsException, and
     * BleKeyChecker can be used beforehand to reject short data. Bytes after the 16-byte signature
     * are ignored.
     */
    public static BleKey parse(byte[] bytesResponse) {
        BleKey key = new BleKey();
        int index = 0;

        key.bleKeyVersion = new byte[8];
        System.arraycopy(bytesResponse, index, key.bleKeyVersion, 0, key.bleKeyVersion.length);
        index += key.bleKeyVersion.length;

        // Big-endian, with the first byte most significant: 00 00 00 00 00 00 01 2C gives 300.
        // Masking with 0xFFL stops bytes of 0x80 and above from sign-extending.
        key.bleKeyExpire = (bytesResponse[index++] & 0xFFL) << 56 | (bytesResponse[index++] & 0xFFL) << 48 |
                (bytesResponse[index++] & 0xFFL) << 40 | (bytesResponse[index++] & 0xFFL) << 32 |
                (bytesResponse[index++] & 0xFFL) << 24 | (bytesResponse[index++] & 0xFFL) << 16 |
                (bytesResponse[index++] & 0xFFL) << 8 | (bytesResponse[index++] & 0xFFL);

        // Two-byte big-endian length: 0x01 0x0E gives 270. Values above 0x7FFF become negative in
        // the short cast, and the allocation on the next line then throws.
        key.bleKeyRSAPublicLength = (short) ((bytesResponse[index++] & 0xFF) << 8 |
                (bytesResponse[index++] & 0xFF));
        key.bleKeyRSAPublic = new byte[key.bleKeyRSAPublicLength];
        System.arraycopy(bytesResponse, index, key.bleKeyRSAPublic, 0, key.bleKeyRSAPublicLength);
        index += key.bleKeyRSAPublic.length;

        key.bleKeyRSAPrivateLength = (short) ((bytesResponse[index++] & 0xFF) << 8 |
                (bytesResponse[index++] & 0xFF));
        key.bleKeyRSAPrivate = new byte[key.bleKeyRSAPrivateLength];
        System.arraycopy(bytesResponse, index, key.bleKeyRSAPrivate, 0, key.bleKeyRSAPrivate.length);
        index += key.bleKeyRSAPrivate.length;

        // Single signed byte, so only lengths 0 to 127 can be allocated; 0x80 and above read as
        // negative and the allocation throws.
        key.bleKeyRndLength = bytesResponse[index++];
        key.bleKeyRnd = new byte[key.bleKeyRndLength];
        System.arraycopy(bytesResponse, index, key.bleKeyRnd, 0, key.bleKeyRnd.length);
        index += key.bleKeyRnd.length;

        key.bleKeyCodeLength = bytesResponse[index++];
        key.bleKeyCode = new byte[key.bleKeyCodeLength];
        System.arraycopy(bytesResponse, index, key.bleKeyCode, 0, key.bleKeyCode.length);
        index += key.bleKeyCode.length;

        // The signature is a fixed 16 bytes and index is not advanced past it.
        key.bleKeySign = new byte[16];
        System.arraycopy(bytesResponse, index, key.bleKeySign, 0, key.bleKeySign.length);
        return key;
    }


}
