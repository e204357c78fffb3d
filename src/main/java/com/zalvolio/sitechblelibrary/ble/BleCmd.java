/*
 * Holds the single-byte codes for the BLE auth, control and secure-code messages, and reads the
 * code out of a received frame.
 */
package com.zalvolio.sitechblelibrary.ble;

public class BleCmd {
    public static final byte BLE_AUTH_START = 0x01;
    public static final byte BLE_CMD_UNLOCK = 0x02;
    public static final byte BLE_CMD_LOCK = 0x03;
    public static final byte BLE_VERIFY_REQ = 0x02;
    public static final byte BLE_VERIFY_RES = 0x03;
    public static final byte BLE_AUTH_PWD_REQ = 0x04;
    public static final byte BLE_AUTH_PWD_RES = 0x05;
    public static final byte BLE_AUTH_RESULT_REQ = 0x06;
    public static final byte BLE_AUTH_RESULT_RES = 0x07;
    public static final byte BLE_CTRL_REQ = 0x21;
    public static final byte BLE_CTRL_RES = 0x22;
    public static final byte BLE_SECURE_CODE_REQ = 0x51;
    public static final byte BLE_SECURE_CODE_RES = 0x52;

    public static final byte BLE_SCEND_ERROR_CODE = 0x08;

    /**
     * Returns the byte at index 1, so one leading byte comes before the code; an array shorter
     * than two bytes throws ArrayIndexOutOfBoundsException.
     */
    public static byte parse(byte[] value) {
        return value[1];
    }
}
