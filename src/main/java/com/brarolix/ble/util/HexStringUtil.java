/*
 * Converts byte arrays to uppercase hex strings and back through one lazily built shared instance;
 * the map filled from the same character table turns each hex digit back into its value.
 */
package com.brarolix.ble.util;

import java.util.HashMap;
import java.util.Map;

public class HexStringUtil {

	private char[] HEX_CHAR_TABLE = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	private static volatile HexStringUtil instance;
	private Map<Character,Byte> map = new HashMap<Character,Byte>();

	private HexStringUtil(){
		for(int i=0;i<HEX_CHAR_TABLE.length;i++){
			map.put(HEX_CHAR_TABLE[i], (byte) i);
		}
	}

	/**
	 * 双重检验锁机制 获取单一实例
	 *
	 * @return
	 */
	public static HexStringUtil getInstance() {
		if (instance == null) {
			synchronized (HexStringUtil.class) {
				// The second check inside the lock, together with the volatile field, stops two
				// racing threads from each building an instance.
				if (instance == null) {
					instance = new HexStringUtil();
				}
			}
		}
		return instance;
	}

	public String toHexString(byte[] arr) {
		if (arr == null || arr.length == 0) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (byte b : arr) {
			sb.append(HEX_CHAR_TABLE[(b & 0xf0) >> 4]);
			sb.append(HEX_CHAR_TABLE[b & 0xf]);
		}
		return sb.toString();
	}

	public byte[] toByteArray(String hexString){
		byte[] arr = new byte[hexString.length()/2];
		for(int i=0;i<hexString.length()/2;i++){
			char char1 = hexString.charAt(i*2);
			char char2 = hexString.charAt(i*2+1);
			// Example: "A5" gives (10<<4)+5 = 165, stored as byte -91; a character outside 0-9 and
			// uppercase A-F has no map entry, so unboxing it throws NullPointerException.
			arr[i] = (byte) ((map.get(char1)<<4)+map.get(char2));
		}
		return arr;
	}
}
