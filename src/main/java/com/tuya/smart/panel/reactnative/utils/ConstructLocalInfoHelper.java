/*
 * Holds one lazily created instance with a flag. `setupMemory` sets the flag to true, and nothing
 * in this class sets it back to false.
 */
package com.tuya.smart.panel.reactnative.utils;

public class ConstructLocalInfoHelper {

    public boolean mMemoryValidated;
    public static ConstructLocalInfoHelper sInstance;

    public static ConstructLocalInfoHelper getInstance() {
        if (sInstance == null) {
            sInstance = new ConstructLocalInfoHelper();
        }

        return sInstance;
    }

    public void setupMemory() {
        this.mMemoryValidated = true;
    }

    public boolean isMemoryValidated() {
        return mMemoryValidated;
    }
}
