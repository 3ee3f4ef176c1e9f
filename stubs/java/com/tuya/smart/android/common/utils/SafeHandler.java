// Stand-in for the Tuya SDK's SafeHandler: a main-thread handler that passes messages to its callback until destroyed.
package com.tuya.smart.android.common.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class SafeHandler extends Handler {
    private Callback callback;

    public SafeHandler(Callback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (callback != null) callback.handleMessage(msg);
    }

    /** Drops pending messages and the callback. */
    public void destroy() {
        removeCallbacksAndMessages(null);
        callback = null;
    }
}
