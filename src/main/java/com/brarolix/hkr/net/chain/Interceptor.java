/*
 * One chain step: takes the chain, returns a Response or throws IOException.
 */
package com.brarolix.hkr.net.chain;

import com.brarolix.hkr.net.Response;

import java.io.IOException;

public interface Interceptor {
    Response intercept(InterceptorChain chain) throws IOException;
}
