package com.rental.deta.resource;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 扫描 apk 用的线程池：one thread per apk path, at most as many as the device has processors;
 * idle threads end after 30 s.
 */
public class DefaultPoolExecutor {
    private static final int MAX_POOL_SIZE = Math.max(1, Runtime.getRuntime().availableProcessors());
    private static final long KEEP_ALIVE_SECONDS = 30L;

    private DefaultPoolExecutor() {
    }

    public static ThreadPoolExecutor newDefaultPoolExecutor(int corePoolSize) {
        // The size is clamped to 1..processors. On 8 processors, 0 gives 1, 3 gives 3 and 16 gives
        // 8.
        int size = Math.max(1, Math.min(corePoolSize, MAX_POOL_SIZE));
        ThreadPoolExecutor executor = new ThreadPoolExecutor(size, size, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Core threads may time out as well, so an idle pool holds no threads. The queue is
        // unbounded, so extra tasks wait rather than being rejected.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }
}
