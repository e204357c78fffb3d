package com.rental.authkey;

/**
 * The static block loads the native library when the class initializes, so it must run before
 * get() can be called. Where the library is missing, get() throws UnsatisfiedLinkError on every
 * call, which callers catch.
 */
public class AuthKey {
    static {
        try {
            System.loadLibrary("hkr-lib");
        } catch (UnsatisfiedLinkError ignored) {
        }
    }

    /**
     * Implemented in native code from the "hkr-lib" library loaded above.
     */
    public static native String get();
}
