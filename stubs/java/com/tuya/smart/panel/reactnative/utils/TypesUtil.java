// Stand-in for the Tuya panel SDK's TypesUtil: string maps as bridge maps and bundles.
package com.tuya.smart.panel.reactnative.utils;

import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

public class TypesUtil {
    public static WritableMap mapToNativeMap(Map<String, String> map) {
        WritableMap out = Arguments.createMap();
        for (Map.Entry<String, String> e : map.entrySet()) {
            out.putString(e.getKey(), e.getValue());
        }
        return out;
    }

    public static Bundle mapToBundle(Map<String, String> map) {
        Bundle out = new Bundle();
        for (Map.Entry<String, String> e : map.entrySet()) {
            out.putString(e.getKey(), e.getValue());
        }
        return out;
    }
}
