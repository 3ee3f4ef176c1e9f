// Stand-in for the Tuya SDK's CommonUtil of com.tuya.smart.utils: time display helpers.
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
}
