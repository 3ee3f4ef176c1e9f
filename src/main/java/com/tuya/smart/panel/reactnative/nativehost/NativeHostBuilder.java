/*
 * A mutable set of host options (UI path, debug flag, camera need) with chaining setters that each
 * return the same builder. The hosts read these values through its getters.
 */
package com.tuya.smart.panel.reactnative.nativehost;

public class NativeHostBuilder {
    public String mUIPath;
    public boolean mDebug;
    public boolean mNeedCamera;

    public NativeHostBuilder setUIPath(String uiPath) {
        mUIPath = uiPath;
        return this;
    }

    public NativeHostBuilder setDebug(boolean debug) {
        this.mDebug = debug;
        return this;
    }

    public NativeHostBuilder setNeedCamera(boolean mNeedCamera) {
        this.mNeedCamera = mNeedCamera;
        return this;
    }

    public String getUIPath() {
        return mUIPath;
    }

    public boolean isDebug() {
        return mDebug;
    }

    public boolean isNeedCamera() {
        return mNeedCamera;
    }

    /**
     * Returns a new builder with a null path and both flags false; setters must be called on it
     * afterwards.
     */
    public static NativeHostBuilder build() {
        return new NativeHostBuilder();
    }
}
