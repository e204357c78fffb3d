package com.rental.deta;

import java.io.IOException;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric runs the app from JVM class files, so there is no dex to open: opening one fails
 * with IOException as a device does for a file without classes.dex (Robolectric's own DexFile
 * would hand back a null class list instead).
 */
@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowDexFile {

    @Implementation
    protected void __constructor__(String fileName) throws IOException {
        // Every path fails here, whether the file exists or not. Callers must already handle
        // IOException for a file without classes.dex.
        throw new IOException("no dex file under Robolectric: " + fileName);
    }
}
