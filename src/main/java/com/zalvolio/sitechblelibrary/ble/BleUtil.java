/*
 * Builds the byte frames sent to the car over BLE and offers small byte-array helpers. Each
 * request starts as a command byte followed by payload pieces, which getServiceData joins.
 * combineMessage then adds a one-byte length header in front and an XOR checksum at the end. The
 * payload pieces come from shared BleKey singleton state: the secure code, session key, key
 * version and stored password. The unlock payload is TripleDES-encrypted with the session key,
 * while lock is sent in the clear.
 */
package com.zalvolio.sitechblelibrary.ble;

import com.zalvolio.sitechblelibrary.utils.HexConvertUtil;
import com.zalvolio.sitechblelibrary.utils.TripleDES;

public class BleUtil {
    public static final String BLE_SERVICE_UUID = "0x6E40 0001 B5A3 F393 E0A9 E50E 24DC CA9E";
    public static final String USER_INPUT_UUID = "0x6E40 0004 B5A3 F393 E0A9 E50E 24DC CA9E";
    public static final String NOTIFY_USER_INPUT_UUID = "0x6E40 0005 B5A3 F393 E0A9 E50E 24DC CA9E";

    /**
     * 合并任意多个byte[]
     *
     * @param args
     * @return
     */
    public static byte[] mergeBytes(byte[]... args) {
        // Two passes: the first sizes the result, the second copies. Null or empty arrays are
        // skipped in both passes, so calling with no arguments yields a zero-length array.
        int len = 0;
        for (byte[] temp : args) {
            if (temp == null || temp.length == 0) {
                continue;
            }
            len += temp.length;
        }
        byte[] result = new byte[len];
        int i = 0;
        for (byte[] temp : args) {
            if (temp == null || temp.length == 0) {
                continue;
            }
            System.arraycopy(temp, 0, result, i, temp.length);
            i += temp.length;
        }
        return result;
    }

    /**
     * 打印数组 ，可带前缀
     * @param sep
     * @param args
     * @return
     */
    public static String printByteArray(String sep, byte[] args) {
        // A null or empty array returns only the prefix, with no brackets.
        if (args == null || args.length == 0) {
            return sep;
        }
        StringBuffer sbuff = new StringBuffer();
        sbuff.append(sep);
        sbuff.append("[");
        for (int i = 0; i < args.length; i++) {
            // Integer.toHexString sign-extends negative bytes, so (byte)0x80 becomes "ffffff80";
            // only its last two characters are kept. Non-negative values are not padded, so 0x05
            // prints as "5".
            String temp = Integer.toHexString(args[i]);
            if (temp.length() == 8) {
                sbuff.append(temp.substring(6, 8));
            } else {
                sbuff.append(temp);
            }
            sbuff.append(" ");
        }
        sbuff.append("]");
        return sbuff.toString();

    }

    /**
     * 打印数组
     * @param args
     * @return
     */
    public static String printByteArray(byte[] args) {
        return printByteArray("", args);
    }

    /**
     * 打印单个byte
     * @param arg
     * @return
     */
    public static String printByteArray(byte arg) {
        return printByteArray("", new byte[] {arg});
    }

    /**
     * 打印单个byte ，可带前缀
     * @param sep
     * @param arg
     * @return
     */
    public static String printByteArray(String sep, byte arg) {
        return printByteArray(sep, new byte[] {arg});
    }

    /**
     * long转为byte[]
     * @param i
     * @return
     */
    public static byte[] toBytes(long i){
        // Big-endian: the most significant byte goes first, so 0x0102L gives {0,0,0,0,0,0,1,2}.
        byte[] result = new byte[8];
        result[0] = (byte)((i >> 56)& 0xFF);
        result[1] = (byte)((i >> 48)& 0xFF);
        result[2] = (byte)((i >> 40)& 0xFF);
        result[3] = (byte)((i >> 32)& 0xFF);
        result[4] = (byte)((i >> 24)& 0xFF);
        result[5] = (byte)((i >> 16)& 0xFF);
        result[6] = (byte)((i >> 8)& 0xFF);
        result[7] = (byte)(i & 0xFF);
        return result;
    }

    public static byte[] toBytes(short i) {
        byte[] result = new byte[2];
        result[0] = (byte)((i >> 8)&0xFF);
        result[1] = (byte)(i & 0xFF);
        return result;
    }


    public static byte[] subBytes(byte[] bytes, int start, int act) {
        // Copies act bytes starting at index start. For example, subBytes({9,8,7,6}, 1, 2) gives
        // {8,7}.
        byte[] result = new byte[act];
        for (int i = start; i < start + act; i++) {
            result[i - start] = bytes[i];
        }
        return result;
    }

    private static byte[] getCarCmd(byte cmd){
        // Both branches return null when BleKey has no secure code yet, and any other cmd value
        // also yields null.
        byte[] cmdBytes = {BleCmd.BLE_CTRL_REQ};

        if (cmd == BleCmd.BLE_CMD_LOCK) {
            byte[] lockCmd = {BleCmd.BLE_CMD_LOCK};
            byte[] bleSucureData = BleKey.getINTANCE().getSecureCode();
            if (bleSucureData == null) {
                return null;
            }
            // Lock data is command, lock byte and secure code, unencrypted.
            byte[] dataLock = getServiceData(cmdBytes, lockCmd, bleSucureData);
            return combineMessage(dataLock);
        }
        else if (cmd == BleCmd.BLE_CMD_UNLOCK) {
            byte[] unlockCmd = {BleCmd.BLE_CMD_UNLOCK};
            byte[] bleSucureData = BleKey.getINTANCE().getSecureCode();
            if (bleSucureData == null) {
                return null;
            }
            // For unlock, only the unlock byte plus the secure code are encrypted; the leading
            // request byte stays in the clear.
            byte[] dataCmdTemp = mergeBytes(unlockCmd, bleSucureData);
            byte[] dataCore = TripleDES.encryptMode(dataCmdTemp, BleKey.getINTANCE().getSessionKey());
            byte[] serviceData = getServiceData(cmdBytes, dataCore);
            return combineMessage(serviceData);
        }
        return null;
    }


    public static byte[] getBleCtrlReqLOCK() {
        return getCarCmd(BleCmd.BLE_CMD_LOCK);
    }

    public static byte[] getBleCtrlReqUNLOCK() {
        return getCarCmd(BleCmd.BLE_CMD_UNLOCK);
    }

    public static byte[] getBleAuthPwd(String autoPwd) {
        byte[] cmdBytes = {BleCmd.BLE_AUTH_PWD_REQ};

        // Storing the decoded password in BleKey is a side effect that happens before the frame is
        // built.
        byte[] pwdBytes = HexConvertUtil.decodeHex(autoPwd.toCharArray());

        BleKey.getINTANCE().setCarCmdPwd(pwdBytes);
        // 组装鉴权数据
        byte[] bleAuthReqPwd = getServiceData(cmdBytes, BleKey.getINTANCE().getBleKeyVersion(), pwdBytes);
        return combineMessage(bleAuthReqPwd);
    }

    public static byte[] getBleAuthResultReq(byte[] appKeyRnd) {
        byte[] cmdBytes = {BleCmd.BLE_AUTH_RESULT_REQ};
        // 组装鉴权数据
        byte[] bleAuthResultReq = getServiceData(cmdBytes, BleKey.getINTANCE().getBleKeyVersion(), appKeyRnd );
        return combineMessage(bleAuthResultReq);
    }

    /**
     * ble鉴权
     * @return
     */
    public static byte[] getBleVerifyReq() {
        byte[] cmdBytes = {BleCmd.BLE_VERIFY_REQ};
        // Returns null when there is no BleKey instance; otherwise the frame carries only the
        // command and key version.
        if (BleKey.getINTANCE() != null) {
            // 组装鉴权数据
            byte[] bleVerifyReq = getServiceData(cmdBytes, BleKey.getINTANCE().getBleKeyVersion());
            return combineMessage(bleVerifyReq);
        } else {
            return null;
        }

    }


    // 获取伪码
    public static byte[] getBleSecureCode() {
        byte[] cmdBytes = {BleCmd.BLE_SECURE_CODE_REQ};
        // Has no payload, so the frame is 3 bytes: {3, cmd, 3 ^ cmd}.
        return combineMessage(cmdBytes);
    }

    private static byte[] combineMessage(byte[] serviceData) {
        // The header must be computed from the bare service data, because it counts the header and
        // checksum bytes that are added after this step.
        byte msgHeader = getMsgHeader(serviceData);
        // 消息主体前加上1byte的消息头
        byte[] tmpMsg = BleUtil.mergeBytes(new byte[] {msgHeader}, serviceData);
        // 校验和
        byte[] xorTemp = new byte[] {getCheckNum(tmpMsg)};

        // 合并加上校验和的消息
        return BleUtil.mergeBytes(tmpMsg, xorTemp);
    }

    /**
     * 获取校验和
     * @param serviceData
     * @return
     */

    public static byte getCheckNum(byte[] serviceData) {
        byte xor = 0;
        for (int i = 0; i < serviceData.length; i++) {
            xor ^= serviceData[i];
        }
        return xor;
    }

    /**
     * 获取消息头
     * @param mergeBytes
     * @return
     */
    private static byte getMsgHeader(byte[] mergeBytes) {
        // Frame length = data + header + checksum. For example, 5 data bytes give 7. byteValue
        // truncates, so data longer than 253 bytes wraps the header.
        return new Integer(mergeBytes.length + 1 + 1).byteValue();
    }


    /**
     * 生成业务数据
     * @return
     */
    private static byte[] getServiceData(byte[]... args ) {
        return mergeBytes(args);
    }

}
