/*
 * Static entry points that each start one pipeline by delegating to PipeLineRunner.
 * SmartInitializer.startPipeLine calls the sync application pipeline and then the async one, while
 * the tab launcher pipeline is started on its own.
 */
package com.tuya.smart.api.start;

import com.tuya.smart.framework.PipeLineRunner;

public class PipeLineManager {
    public static final String PIPE_LINE_APPLICATION_SYNC = "PIPE_LINE_APPLICATION_SYNC";
    public static final String PIPE_LINE_APPLICATION_ASYNC = "PIPE_LINE_APPLICATION_ASYNC";
    public static final String PIPE_LINE_TAB_LAUNCHER_STARTED = "PIPE_LINE_TAB_LAUNCHER_STARTED";

    /**
     * start the application sync pipeline
     */
    public static void startSyncApplicationPipeLine() {
        PipeLineRunner.runSyncApplication();
    }


    /**
     * start the application async pipeline
     */
    public static void startAsyncApplicationPipeLine() {
        PipeLineRunner.runAsyncApplication();
    }

    /**
     * start the tab launcher pipeline
     */
    public static void startTabLauncherPipeLine() {
        PipeLineRunner.runTabLauncher();
    }
}
