package com.rental.authkey;

/**
 * The static block loads the native library when the class initializes, so it must run before
 * get() can be called.
 */
public class AuthKey {
    static {
        System.loadLibrary("hkr-lib");
    }

    /**
     * Implemented in native code from the "hkr-lib" library loaded above.
     */
    public static native String get();
}
