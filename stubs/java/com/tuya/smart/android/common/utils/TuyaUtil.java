// Stand-in for the Tuya SDK's TuyaUtil: firmware version checks.
package com.tuya.smart.android.common.utils;

public class TuyaUtil {
    /** True when the gateway version is known and older than min. */
    public static boolean checkHgwLastVersion(String version, float min) {
        return older(version, min);
    }

    /** True when the protocol version is known and older than min. */
    public static boolean checkPvLastVersion(String pv, float min) {
        return older(pv, min);
    }

    private static boolean older(String version, float min) {
        try {
            return version != null && !version.isEmpty() && Float.parseFloat(version) < min;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
