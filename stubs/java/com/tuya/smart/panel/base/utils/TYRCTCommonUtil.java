// Stand-in for the Tuya panel SDK's TYRCTCommonUtil: sends events to a panel's JavaScript and converts data for it.
package com.tuya.smart.panel.base.utils;

import com.alibaba.fastjson.JSONArray;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;

public class TYRCTCommonUtil {
    /** Emits the event when the panel's React context is running; otherwise drops it. */
    public static void sendEvent(ReactContext context, String name, WritableMap data) {
        if (context != null && context.hasActiveCatalystInstance()) {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(name, data);
        }
    }

    /** A JSON array as a bridge array (nested objects and arrays as bridge values). */
    public static WritableArray parseToWritableArray(JSONArray json) {
        return Arguments.fromList(json);
    }

    public static ArrayList<Object> parseToList(ReadableArray array) {
        return array.toArrayList();
    }

    /** The text handed to a success callback: the result as it is. */
    public static String toResult(String result) {
        return result;
    }
}
