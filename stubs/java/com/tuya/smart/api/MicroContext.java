// Stand-in for the Tuya framework's MicroContext: the application and the service registry.
package com.tuya.smart.api;

import android.app.Application;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.sdk.TuyaSdk;

public class MicroContext {
    public static Application getApplication() {
        return TuyaSdk.getApplication();
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }
}
