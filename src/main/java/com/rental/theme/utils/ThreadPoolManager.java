/*
 * Holds one lazily created fixed-size executor for background work, shared through a
 * double-checked singleton. addTask ignores null tasks.
 */
package com.rental.theme.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台任务线程池（单例）
 */
public class ThreadPoolManager {
    /**
     * volatile makes the instance written inside the lock visible to threads that read it outside
     * the lock.
     */
    private static volatile ThreadPoolManager instance;
    private final ExecutorService executor;

    private ThreadPoolManager() {
        // The pool has one thread per processor but never fewer than two; a single-core device
        // still gets 2 threads.
        int size = Math.max(2, Runtime.getRuntime().availableProcessors());
        executor = Executors.newFixedThreadPool(size);
    }

    public static ThreadPoolManager getInstance() {
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public void addTask(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }
}
