// Stand-in for the Tuya xplatform PlatformPluginManager: React Native plugin packages by business type, none found on this host.
package com.tuya.smart.xplatform;

import android.app.Application;

import java.util.HashSet;
import java.util.Set;

public class PlatformPluginManager {
    private static PlatformPluginManager sInstance;

    public static synchronized PlatformPluginManager instance(Application application) {
        if (sInstance == null) sInstance = new PlatformPluginManager();
        return sInstance;
    }

    /** The ReactPackage classes registered for the business type; no plugin registry runs here. */
    public Set<Class> getRctPackageByBizType(String bizType) {
        return new HashSet<>();
    }
}
