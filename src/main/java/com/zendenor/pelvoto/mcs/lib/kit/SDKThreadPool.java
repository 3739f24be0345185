/*
 * Process-wide scheduled executor that runs Runnables either at once or after a delay in
 * milliseconds. init must run before execute or executeDelay, because the executor stays null
 * until then; null runnables are dropped without any error.
 */
package com.zendenor.pelvoto.mcs.lib.kit;

import android.app.Application;

import com.zendenor.pelvoto.mcs.lib.util.SimpleLogger;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SDKThreadPool {
    public static final String TAG = SimpleLogger.getTag(SDKThreadPool.class);
    private static SDKThreadPool instance;
    private Application context;
    private ScheduledThreadPoolExecutor executor;

    private SDKThreadPool() {
    }

    public static SDKThreadPool getInstance() {
        synchronized (SDKThreadPool.class) {
            if (instance == null) instance = new SDKThreadPool();
            return instance;
        }
    }

    /**
     * Only the first call takes effect, and later calls keep the first context and pool. The core
     * size is three threads per processor plus two, so 4 processors give 14 threads.
     */
    public void init(Application appContext) {
        if (this.executor != null) return;
        this.context = appContext;
        this.executor =
                new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors() * 3 + 2);
    }

    public void execute(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }


    public void executeDelay(Runnable runnable, long timeDelay) {
        if (runnable != null) {
            executor.schedule(runnable, timeDelay, TimeUnit.MILLISECONDS);
        }
    }
}
