// Stand-in for the Tuya panel SDK's TYRCTCommonUtil: sends events to a panel's JavaScript.
package com.tuya.smart.panel.base.utils;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class TYRCTCommonUtil {
    /** Emits the event when the panel's React context is running; otherwise drops it. */
    public static void sendEvent(ReactContext context, String name, WritableMap data) {
        if (context != null && context.hasActiveCatalystInstance()) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(name, data);
        }
    }
}
