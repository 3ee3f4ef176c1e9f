/*
 * Shows toasts from any thread by posting each message as a MyRunnable to a Handler on the main
 * looper. init must run first, since it sets the application used for resource lookups and the
 * handler. Only one toast is kept in the static t, and each new one cancels the one before, so
 * rapid messages replace each other instead of queuing.
 */
package com.fenterex.home.iot.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Toast工具类，所有Toast都通过主线程Handler弹出。
 */
public class T {
    public static Application application;
    public static Handler mainThreadHandler;

    public static void init(Application context) {
        application = context;
        mainThreadHandler = new Handler(Looper.getMainLooper());
    }

    public static String getText(int rid) {
        return application.getString(rid);
    }

    public static void showShort(int rid) {
        showShort(getText(rid));
    }

    public static void showShort(String message) {
        showText(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(@StringRes int rid) {
        showLong(getText(rid));
    }

    /**
     * Appends args straight after the resource text with no separators, e.g. text "Code: " with
     * args "12" and "34" gives "Code: 1234".
     */
    public static void showLong(@StringRes int rid, String... args) {
        StringBuilder stringBuilder = new StringBuilder(getText(rid));
        for (String arg : args) {
            stringBuilder.append(arg);
        }
        showLong(stringBuilder.toString());
    }

    public static void showLong(String message) {
        showText(message, Toast.LENGTH_LONG);
    }

    public static void showText(String message, int time) {
        // Null or empty messages are dropped before posting, so no toast is built for them.
        if (TextUtils.isEmpty(message)) return;
        mainThreadHandler.post(new MyRunnable(application, message, time));
    }


    /**
     * The toast currently on screen; read and replaced only inside MyRunnable.run on the main
     * thread.
     */
    public static Toast t;

    public static class MyRunnable implements Runnable {

        public Context context;
        public CharSequence text;
        public int duration;
        public MyRunnable(Context context, CharSequence text, int duration) {
            this.context = context;
            this.text = text;
            this.duration = duration;
        }

        @Override
        public void run() {
            // Cancels the previous toast first, so the new message shows at once rather than after
            // it.
            if (t != null) {
                t.cancel();
                t = null;
            }
            t = ToastCompat.makeText(context, text, duration);

            // If ToastCompat.makeText returns null, nothing is shown, and t stays null.
            if (t == null) return;
            t.setGravity(Gravity.CENTER, 0, 0);
            t.show();
        }
    }
}
