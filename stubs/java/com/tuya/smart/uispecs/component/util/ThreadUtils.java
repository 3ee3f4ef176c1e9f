// Stand-in for the Tuya UI specs' ThreadUtils: whether code runs on the main thread.
package com.tuya.smart.uispecs.component.util;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
