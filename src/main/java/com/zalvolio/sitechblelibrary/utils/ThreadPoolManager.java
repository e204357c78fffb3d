package com.zalvolio.sitechblelibrary.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker pool for the Bluetooth socket and GATT work, made by init().
 */
public class ThreadPoolManager {

    private static ExecutorService executor;

    /**
     * Also creates a new pool after the old one was shut down.
     */
    public static synchronized void init() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newCachedThreadPool();
        }
    }

    /**
     * Because init runs first, execute works without a separate init call.
     */
    public static void execute(Runnable runnable) {
        init();
        executor.execute(runnable);
    }
}
