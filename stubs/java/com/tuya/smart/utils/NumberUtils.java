// Stand-in for the Tuya SDK's NumberUtils: number checks.
package com.tuya.smart.utils;

public class NumberUtils {
    /** True for a decimal number such as "12", "-3" or "4.5". */
    public static boolean isNumber(String s) {
        return s != null && s.matches("-?\\d+(\\.\\d+)?");
    }
}
