package com.fenterex.home.iot.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Makes toasts without letting a failure to create one reach the caller.
 */
public class ToastCompat {

    /**
     * Returns null when the system refuses to create the toast, e.g. on a thread without a looper.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        try {
            return Toast.makeText(context, text, duration);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
