// Stand-in for the Tuya SDK's TuyaExecutor: background pools that differ in what they do with a task when full.
package com.tuya.smart.android.common.task;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TuyaExecutor {
    private static final TuyaExecutor INSTANCE = new TuyaExecutor();
    private final ThreadPoolExecutor discard = pool(new ThreadPoolExecutor.DiscardPolicy());
    private final ThreadPoolExecutor callerRuns = pool(new ThreadPoolExecutor.CallerRunsPolicy());

    public static TuyaExecutor getInstance() {
        return INSTANCE;
    }

    private static ThreadPoolExecutor pool(RejectedExecutionHandler policy) {
        ThreadPoolExecutor p = new ThreadPoolExecutor(2, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>(64), policy);
        p.allowCoreThreadTimeOut(true);
        return p;
    }

    /** Runs the task in the background; when the pool is full the task is dropped. */
    public void excutorDiscardPolicy(Runnable task) {
        discard.execute(task);
    }

    /** Runs the task in the background; when the pool is full the caller runs it. */
    public void excutorCallerRunsPolicy(Runnable task) {
        callerRuns.execute(task);
    }
}
