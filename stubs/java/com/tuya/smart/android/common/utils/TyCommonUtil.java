// Stand-in for the Tuya SDK's TyCommonUtil: the phone's time zone as the cloud takes it.
package com.tuya.smart.android.common.utils;

import java.util.TimeZone;

public class TyCommonUtil {
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /** The zone's current offset as "+08:00". */
    public static String getTimezoneGCMById(String id) {
        int minutes = TimeZone.getTimeZone(id).getOffset(System.currentTimeMillis()) / 60000;
        return String.format(java.util.Locale.US, "%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    public static String getTimeZone() {
        return getTimezoneGCMById(getTimeZoneId());
    }
}
