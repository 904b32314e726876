package com.ellerex.pinyin01.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background executors: one pool for network requests, one thread for database work.
 */
public class AppExecutors {
    /**
     * At most three requests run at once; further ones wait in the queue. These threads are never
     * shut down.
     */
    private static final ExecutorService NETWORK_IO = Executors.newFixedThreadPool(3);
    /**
     * A single thread runs database tasks one at a time, in the order they were submitted.
     */
    private static final ExecutorService DB_IO = Executors.newSingleThreadExecutor();

    public static void runNetworkIO(Runnable runnable) {
        NETWORK_IO.execute(runnable);
    }

    public static void runDbIO(Runnable runnable) {
        DB_IO.execute(runnable);
    }
}
