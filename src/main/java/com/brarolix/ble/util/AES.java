/*
 * Builds 16-byte command blocks from fixed templates and encrypts them, or decrypts device data,
 * with AES in ECB mode without padding. setSecretKey must be called before any command or
 * decryptLock method, because each of them copies the first 16 bytes of secretKey into a fresh key
 * array. Every block passed to the cipher must therefore be a multiple of 16 bytes long.
 */
package com.brarolix.ble.util;

import java.util.Formatter;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * ★记录当前接入车牌的Key Token
 */
public class AES {

	/**
	 * Assigned by reference in setSecretKey and never copied there; it must hold at least 16
	 * bytes, or the copy loops throw ArrayIndexOutOfBoundsException.
	 */
	private byte[] secretKey ;
	/**
	 * The templates are kept as Integer so literals above 0x7F fit; byteValue() later keeps only
	 * the low 8 bits, so 0xAA becomes (byte) -86.
	 */
	public final Integer SOURCE_BUF[] = new Integer[]{0xAA, 0x00, 0x4E, 0x3F, 0x7E, 0x3E,
			0x3F, 0x5E, 0x2E, 0x3E, 0x8F, 0xAF, 0x9F, 0x5F, 0xDF, 0x55};// 原始数据SOURCE_BUF
	public final Integer[] UNLOCK = new Integer[]{0xAA, 0x01, 0x6E, 0x3F, 0x4E, 0x7F, 0x2E, 0x3F, 0x00, 0x00, 0x00, 0x00, 0x9F, 0x5F, 0xDF, 0x55};//开锁命令
	public final Integer[] LOCK = new Integer[]{0xAA, 0x02, 0xAF, 0x9F, 0x5F, 0xDF, 0x0F, 0x3F, 0xEF, 0xFF, 0x5F, 0xAF, 0x3F, 0x6B, 0x6B, 0x55};


	public void setSecretKey(byte[] secretKey) {
		this.secretKey = secretKey;
	}

	@SuppressWarnings("static-access")
	private byte[] encrypt(byte[] keyBytes, byte[] content) throws Exception {
		SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = null;
		byte[] result = null;
		try {
			// With NoPadding, doFinal throws IllegalBlockSizeException unless the content length
			// is a multiple of 16.
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(cipher.ENCRYPT_MODE, secretKeySpec);
			result = cipher.doFinal(content);
		} catch (Exception e) {
			throw e;
		}
		return result;
	}

	@SuppressWarnings("static-access")
	public byte[] decrypt(byte[] keyBytes, byte[] content) throws Exception {
		SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
		Cipher cipher = null;
		byte[] result = null;
		try {
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(cipher.DECRYPT_MODE, secretKeySpec);
			result = cipher.doFinal(content);
		} catch (Exception e) {
			throw e;
		}
		return result;
	}

	/**
	 * 解密设备返回的广播数据
	 *
	 * <p>
	 * 解密设备返回的广播数据
	 *
	 * @param content
	 *            带解密的数据
	 * @return 解密后的数据
	 */
	public byte[] decryptLock(byte[] content) throws Exception {
		// 由车锁秘钥匙来生成密文
		byte[] keyByte = new byte[16];
		// Only the first 16 bytes are copied, so a longer key is cut to an AES-128 key, and a null
		// key throws NullPointerException.
		for (int i = 0; i < 16; i++) {
			keyByte[i] = secretKey[i];
		}

		return decrypt(keyByte, content);
	}

	/**
	 * 获取解锁密文
	 */
	public byte[] getUnLockCommand() throws Exception {
		byte[] decryData = new byte[16];

		byte[] keyByte = new byte[16];
		for (int i = 0; i < 16; i++) {
			keyByte[i] = secretKey[i];
			decryData[i] = SOURCE_BUF[i].byteValue();
		}

		return encrypt(keyByte, decryData);
	}

	/**
	 * 获取测试密文
	 * @param data 写入命令第8到11字节的数据
	 * @return
	 * @throws Exception
	 */
	public byte[] sendUnLockCommand(byte[] data) throws Exception {
		byte[] decryData = new byte[16];

		byte[] keyByte = new byte[16];
		for (int i = 0; i < 16; i++) {
			keyByte[i] = secretKey[i];
			decryData[i] = UNLOCK[i].byteValue();
		}

		// Bytes 8 to 11, which are zero in the UNLOCK template, are overwritten with data[0..3].
		// The data array needs at least 4 bytes, and any further bytes are ignored.
		decryData[8] = data[0];
		decryData[9] = data[1];
		decryData[10] = data[2];
		decryData[11] = data[3];

		return encrypt(keyByte, decryData);
	}

	/**
	 * 上锁
	 */
	public byte[] getLockCommand() throws Exception {
		byte[] decryData = new byte[16];

		byte[] keyByte = new byte[16];
		for (int i = 0; i < 16; i++) {
			keyByte[i] = secretKey[i];
			decryData[i] = LOCK[i].byteValue();
		}

		return encrypt(keyByte, decryData);
	}

	/**
	 * byte转为16进制字符串
	 *
	 * @param bytes
	 * @return
	 */
	public String BytetohexString(byte[] bytes) {
		int i = bytes.length;
		// The capacity is only a starting size: each byte takes six characters ("0xAA" and two
		// spaces), and the last byte takes four.
		StringBuilder buf = new StringBuilder(bytes.length * 3);
		Formatter fmt = new Formatter(buf);

		for (int x = 0; x < i; x++) {
			if (x < i - 1) {
				// %02X prints a negative byte as its unsigned value, so (byte) -86 appears as
				// 0xAA. No separator follows the last entry, and an empty array gives an empty
				// string.
				fmt.format("0x%02X  ", bytes[x]);
			} else {
				fmt.format("0x%02X", bytes[x]);
			}
		}
		fmt.close();
		return buf.toString();
	}


}
