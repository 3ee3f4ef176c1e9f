// Stand-in for the Tuya framework's PipeLineRunner: runs the start-up pipelines (the stand-in framework registers no tasks in them).
package com.tuya.smart.framework;

public class PipeLineRunner {
    public static void runSyncApplication() {
    }

    public static void runAsyncApplication() {
    }

    public static void runTabLauncher() {
    }
}
