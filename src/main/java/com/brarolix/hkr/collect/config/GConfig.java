/*
 * Constants for the collector: upload endpoint, rows read per batch, the timer interval and the
 * database close delay, both in milliseconds.
 */
package com.brarolix.hkr.collect.config;

public class GConfig {
    public static final String HTTP_URL = "https://collect.example:30158/mo/behavior/native/bat";
    public static final int UPDATE_EVENT_COUNT = 5;
    public static final long TIMING = 15 * 1000;
    public static final long CLOSE_DATABASE_DELAY = 20 * 1000;
}
