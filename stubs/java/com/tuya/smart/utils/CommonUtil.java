// Stand-in for the Tuya SDK's CommonUtil of com.tuya.smart.utils: time display and status bar helpers.
package com.tuya.smart.utils;

import android.content.Context;
import android.text.format.DateFormat;

public class CommonUtil {
    /** True when the phone shows the time in 12-hour form. */
    public static boolean isTimeMode12Hour(Context context) {
        return !DateFormat.is24HourFormat(context);
    }

    /** Two digits: 5 gives "05". */
    public static String formatTimer(int value) {
        return String.format(java.util.Locale.US, "%02d", value);
    }

    /** Paints the status bar of a React Native screen. */
    public static void initSystemBarColorForRN(android.app.Activity activity, int color) {
        activity.getWindow().setStatusBarColor(color);
    }

    /** Paints the status bar ("#RRGGBB"); dark asks for dark icons. */
    public static void initSystemBarColor(android.app.Activity activity, String color, boolean dark) {
        activity.getWindow().setStatusBarColor(android.graphics.Color.parseColor(color));
        android.view.View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
