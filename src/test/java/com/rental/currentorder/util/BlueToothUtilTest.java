package com.rental.currentorder.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Which Bluetooth lock the return page's lock command may use: a Sucan lock needs its 16-byte AES
 * key in hex and a key type that has not expired; any named device with a key is a generic lock.
 */
public class BlueToothUtilTest {

    /**
     * 32 hex digits make the 16 bytes of an AES-128 key.
     */
    private static final String HEX_KEY = "00112233445566778899AABBCCDDEEFF";

    @Test
    public void aSucanLockNeedsAHexAesKeyThatHasNotExpired() {
        assertTrue(BlueToothUtil.isSucanBlueToothLockCanBeUse("SC0001", HEX_KEY, "1"));
        // Key type "0" fails the check even with a valid key.
        assertFalse(BlueToothUtil.isSucanBlueToothLockCanBeUse("SC0001", HEX_KEY, "0"));
        // 16 characters are only 8 bytes as hex, too short for the Sucan lock.
        assertFalse(BlueToothUtil.isSucanBlueToothLockCanBeUse("SC0001", "1234567890abcdef", "1"));
        // The same lock and key fail the other vendor check.
        assertFalse(BlueToothUtil.isSitechBlueToothLockCanBeUse("SC0001", HEX_KEY, "1"));
    }

    @Test
    public void aGenericLockNeedsANameAndAKey() {
        assertTrue(BlueToothUtil.isBlueToothCanBeUse("EV0001", "1234567890abcdef"));
        // An empty name is rejected even with a key.
        assertFalse(BlueToothUtil.isBlueToothCanBeUse("", "1234567890abcdef"));
        assertFalse(BlueToothUtil.isBlueToothCanBeUse("EV0001", null));
    }
}
