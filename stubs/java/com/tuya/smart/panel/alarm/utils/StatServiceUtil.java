// Stand-in for the Tuya panel's StatServiceUtil: usage records of the timer screens for Tuya's analytics (none are sent from this host).
package com.tuya.smart.panel.alarm.utils;

public class StatServiceUtil {
    public static void recordLog(Object value, int type) {
    }
}
