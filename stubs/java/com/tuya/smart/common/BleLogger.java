// Stand-in for the Tuya BLE SDK's BleLogger: writes to the Android log.
package com.tuya.smart.common;

import android.util.Log;

public class BleLogger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
