/*
 * Checks that dpName contains dpCode and ends in a numeric segment after its last underscore. For
 * example, code "switch" with name "switch_1" gives true.
 */
package com.tuya.smart.panel.base.utils;

import android.text.TextUtils;

import com.tuya.smart.utils.NumberUtils;

public class DpUtil {
    public static boolean isDpCodeSwitchNumber(String dpCode, String dpName) {
        if (TextUtils.isEmpty(dpCode) || TextUtils.isEmpty(dpName)) {
            return false;
        }
        String[] array = dpName.split("_");
        if (array == null || array.length == 0 || !dpName.contains(dpCode)) {
            return false;
        }
        // With no underscore, the whole name is tested as the number.
        String num = array[array.length - 1];
        return NumberUtils.isNumber(num);
    }
}
