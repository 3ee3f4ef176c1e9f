/*
 * Writes to android.util.Log. v, i and d print only while SmartInitializer.isDebug is true. The
 * two-argument w and e always print through Log.d, and the overloads that take a Throwable always
 * print through Log.w and Log.e.
 */
package com.tuya.smart.api.logger;

import android.annotation.SuppressLint;
import android.util.Log;

import com.tuya.smart.api.SmartInitializer;

@SuppressLint("TuyaLogUse")
public class DefaultLogger implements ILogger {
    @Override
    public void v(String tag, String message) {
        // isDebug is read on every call, so a call to setDebug takes effect at once.
        if (SmartInitializer.isDebug) {
            Log.v(tag, message);
        }
    }

    @Override
    public void i(String tag, String message) {
        if (SmartInitializer.isDebug) {
            Log.i(tag, message);
        }
    }

    @Override
    public void d(String tag, String message) {
        if (SmartInitializer.isDebug) {
            Log.d(tag, message);
        }
    }

    @Override
    public void w(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void e(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    @Override
    public void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
