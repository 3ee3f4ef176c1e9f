// Stand-in for the Tuya framework's LauncherApplicationAgent: starts the framework for the application.
package com.tuya.smart.api.start;

import android.app.Application;

public class LauncherApplicationAgent {
    private static final LauncherApplicationAgent INSTANCE = new LauncherApplicationAgent();
    private Application application;

    public static LauncherApplicationAgent getInstance() {
        return INSTANCE;
    }

    /** Keeps the application; the stand-in framework has no bundles to start. */
    public void onCreate(Application application) {
        this.application = application;
    }
}
