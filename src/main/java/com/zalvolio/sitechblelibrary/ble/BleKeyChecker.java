/*
 * Checks that a Base64 key string is long enough to hold every field of the BleKey layout before
 * it is parsed. The method decodes the string and walks the same field order as BleKey.parse.
 * After each length field it raises the required total by that length, and it returns false as
 * soon as the decoded bytes fall short. Field contents are copied into local arrays but never
 * examined, so true means only that the declared lengths fit.
 */
package com.zalvolio.sitechblelibrary.ble;

import com.zalvolio.sitechblelibrary.utils.Base64Utils;
import com.zalvolio.sitechblelibrary.utils.XTTextUtils;

public class BleKeyChecker {

    // 解析后验证
    private final static int MIN_LENGTH = 42;



    public static boolean isKeyValid(String keyBase64String) {
        if (XTTextUtils.isStringEmpty(keyBase64String)) {
            return false;
        }
        // Rejects the key before decoding by comparing the character count of the Base64 text with
        // the byte minimum.
        if (keyBase64String.length() < MIN_LENGTH) {

            return false;
        }

        byte[] getKey = Base64Utils.decodeString(keyBase64String);
        if (getKey.length < MIN_LENGTH) {
            System.out.println("decodeString error return false！");
            return false;
        } else {
            System.out.println("getKey length =  " + getKey.length);
            System.out.println("MIN_LENGTH = " + MIN_LENGTH);
        }

        // Starts at 8 to skip the version; the eight reads below pass over the expire field
        // without using its value.
        int indexStart = 8;
        int indexEnd;
        // 跳过8个byte的版本号固定8个字节
        byte b_1 = getKey[indexStart++];
        byte b_2 = getKey[indexStart++];
        byte b_3 = getKey[indexStart++];
        byte b_4 = getKey[indexStart++];
        byte b_5 = getKey[indexStart++];
        byte b_6 = getKey[indexStart++];
        byte b_7 = getKey[indexStart++];
        byte b_8 = getKey[indexStart++];
        // 快速越过8个字节的expire  固定8个字节

        // 解析RSAPublic
        short len1 = (short) ((getKey[indexStart++] & 0xFF) << 8 | getKey[indexStart++] & 0xFF);
        // Example: len1 = 10 gives 42 - 1 + 10 = 51 bytes required.
        int realLength = MIN_LENGTH - 1 + len1;
        System.out.println("bleKeyRSAPublicLength  =  " + len1);
        System.out.println("realLength  after parse RSAPublicLength =  " + realLength);

        if (getKey.length < realLength) {
            // 解析RSAPublic出错
            System.out.println("can't parse RSAPublic return false！");
            return false;
        }

        else {
            // The copy only moves indexStart past the field; the copied bytes are never used.
            indexEnd = len1 + indexStart;
            byte[] RSAPublic = new byte[len1];
            System.arraycopy(getKey, indexStart, RSAPublic, 0, RSAPublic.length);
            indexStart = indexEnd;
        }


        // 解析RSAPrivate
        short len2 = (short) ((getKey[indexStart++] & 0xFF) << 8 | getKey[indexStart++] & 0xFF);
        // Each later field adds its length less one to the running total, so with len2 = 5 the 51
        // becomes 55.
        realLength = realLength - 1 + len2;
        System.out.println("bleKeyRSAPrivateLength  =  " + len2);
        System.out.println("realLength  after parse RSAPrivateLength =  " + realLength);
        if (getKey.length < realLength) {
            System.out.println("can't parse RSAPrivate return false！");
            return false;
        }
        else {
            indexEnd = len2 + indexStart;
            byte[] RSAPrivate = new byte[len2];
            System.arraycopy(getKey, indexStart, RSAPrivate, 0, RSAPrivate.length);
            indexStart = indexEnd;
        }


        // 解析KeyRnd
        byte len3 = getKey[indexStart++];
        realLength = realLength - 1 + len3;
        System.out.println("bleKeyRndLength  =  " + len3);
        System.out.println("realLength  after parse KeyRndLength =  " + realLength);
        if (getKey.length < realLength) {
            System.out.println("can't parse KeyRnd return false！");
            return false;
        } else {
            indexEnd = len3 + indexStart;
            byte[] KeyRnd = new byte[len3];
            System.arraycopy(getKey, indexStart, KeyRnd, 0, KeyRnd.length);
            indexStart = indexEnd;
        }

        // 解析KeyCode
        byte len4 = getKey[indexStart++];
        // Continuing the example: len3 = 4 gives 58 and len4 = 2 gives 59, so 60 decoded bytes
        // pass.
        realLength = realLength - 1 + len4;
        System.out.println("bleKeyCodeLength  =  " + len4);
        System.out.println("realLength  after parse bleKeyCodeLength =  " + realLength);
        if (getKey.length < realLength) {
            System.out.println("can't parse KeyCode return false！");
            return false;
        }


        // The KeyCode and signature bytes are not read; reaching this point means each running
        // total fitted the decoded length.
        return true;
    }
}
