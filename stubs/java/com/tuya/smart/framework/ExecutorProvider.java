// Stand-in for the Tuya framework's ExecutorProvider: the executor that the framework's background work runs on.
package com.tuya.smart.framework;

import java.util.concurrent.Executor;

public class ExecutorProvider {
    private static final ExecutorProvider INSTANCE = new ExecutorProvider();
    private Executor executor;

    public static ExecutorProvider getInstance() {
        return INSTANCE;
    }

    public void setExecutor(Executor executor) {
        this.executor = executor;
    }
}
