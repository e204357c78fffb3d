package com.zalvolio.sitechblelibrary.utils;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES (DESede, ECB, no padding) for the car's Bluetooth messages. A 16-byte key is used as K1 K2 K1;
 * data to encrypt is filled up to whole 8-byte blocks with zeros. Returns null when it fails.
 */
public class TripleDES {

    private static final String ALGORITHM = "DESede";

    public static byte[] encryptMode(byte[] src, byte[] key) {
        if (src == null) {
            return null;
        }
        // ECB with NoPadding needs whole blocks, so 10 bytes become 16, ending in 6 zero bytes.
        byte[] data = new byte[(src.length + 7) / 8 * 8];
        System.arraycopy(src, 0, data, 0, src.length);
        return doFinal(Cipher.ENCRYPT_MODE, data, key);
    }

    public static byte[] decryptMode(byte[] src, byte[] key) {
        if (src == null || src.length % 8 != 0) {
            return null;
        }
        // The trailing zero fill is not removed, so the caller must know the real length.
        return doFinal(Cipher.DECRYPT_MODE, src, key);
    }

    private static byte[] doFinal(int mode, byte[] data, byte[] key) {
        byte[] k = toKey24(key);
        if (k == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM + "/ECB/NoPadding");
            cipher.init(mode, new SecretKeySpec(k, ALGORITHM));
            return cipher.doFinal(data);
        } catch (Exception e) {
            XTLogger.e("TripleDES", "3DES error " + e.getMessage());
            return null;
        }
    }

    private static byte[] toKey24(byte[] key) {
        if (key == null) {
            return null;
        }
        // Longer keys are cut to 24 bytes and a 16-byte key becomes K1 K2 K1. Any other length
        // gives null.
        if (key.length >= 24) {
            byte[] k = new byte[24];
            System.arraycopy(key, 0, k, 0, 24);
            return k;
        }
        if (key.length == 16) {
            byte[] k = new byte[24];
            System.arraycopy(key, 0, k, 0, 16);
            System.arraycopy(key, 0, k, 16, 8);
            return k;
        }
        return null;
    }
}
