package com.rental.deta;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's InetAddresses takes a host name such as "localhost" for a numeric address; a
 * device does not. The OSS client asks this to choose how it addresses the object store, so the
 * tests answer as a device: only IPv4 dotted numbers and IPv6 literals are numeric.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.indexOf(':') >= 0;
    }
}
