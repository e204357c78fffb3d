/* Stand-in for tencent stat (MTA, not the real library): its start error. */
package com.tencent.stat;

public class MtaSDkException extends Exception {
    public MtaSDkException(String message) {
        super(message);
    }
}
