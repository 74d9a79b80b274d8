package com.library.common.threadhelper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Background pools. Tasks run off the main thread; to come back to it use Deliver.post.
 */
public final class ThreadManager {

    /**
     * One thread, so database tasks run one at a time in the order they were added.
     */
    private static final ThreadPool DATA_BASE_POOL = new ThreadPool("db", 1);

    private static final ThreadPool DEFAULT_POOL = new ThreadPool("default",
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors(), 4)));

    private ThreadManager() {
    }

    /**
     * Return the pool for database work, which runs tasks one after another.
     */
    public static ThreadPool getDataBaseThreadPool() {
        return DATA_BASE_POOL;
    }

    /**
     * Return the pool for other background work, which runs a few tasks at once.
     */
    public static ThreadPool getDefaultThreadPool() {
        return DEFAULT_POOL;
    }

    /**
     * A fixed number of daemon threads over an unbounded queue. Idle threads end after a minute
     * and are made again for the next task.
     */
    public static final class ThreadPool {

        private final ThreadPoolExecutor executor;

        ThreadPool(final String name, int threads) {
            ThreadFactory factory = new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable,
                            "ThreadManager-" + name + "-" + count.incrementAndGet());
                    thread.setDaemon(true);
                    return thread;
                }
            };
            executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(), factory);
            executor.allowCoreThreadTimeOut(true);
        }

        /**
         * Queue a task. An exception it throws is not caught here: it reaches the uncaught
         * exception handler, which on Android ends the app.
         *
         * @param runnable the task, ignored when null
         */
        public void add(Runnable runnable) {
            if (runnable == null) return;
            executor.execute(runnable);
        }
    }
}
