// Stand-in for the Tuya RN plugin API's RNAPIUtil: the React Native version that the app's panel host runs.
package com.tuya.smart.rnplugin.rnpluginapi;

import com.facebook.react.modules.systeminfo.ReactNativeVersion;

import java.util.Map;

public class RNAPIUtil {
    /** "major.minor" of the React Native library on the class path. */
    public static String getAPPRNVersion() {
        Map<String, Object> v = ReactNativeVersion.VERSION;
        return v.get("major") + "." + v.get("minor");
    }
}
