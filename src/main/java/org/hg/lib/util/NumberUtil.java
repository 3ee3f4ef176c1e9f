package org.hg.lib.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money arithmetic in decimal (so 0.1 + 0.2 gives 0.3), money text, and number parsing with
 * defaults.
 */
public class NumberUtil {

    /**
     * Two decimals, rounded half up, no grouping: 100 gives "100.00", 2.345 gives "2.35".
     */
    public static String formatMoney(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double add(double a, double b) {
        return BigDecimal.valueOf(a).add(BigDecimal.valueOf(b)).doubleValue();
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /**
     * The product of all values; 1 when none are given.
     */
    public static double multiply(double... values) {
        BigDecimal result = BigDecimal.ONE;
        for (double v : values) {
            result = result.multiply(BigDecimal.valueOf(v));
        }
        return result.doubleValue();
    }

    /**
     * a / b rounded half up to scale decimals; 0 when b is 0.
     */
    public static double divide(double a, double b, int scale) {
        if (b == 0) {
            return 0;
        }
        return BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /**
     * The trimmed text as an int, or defValue when it is null or no int.
     */
    public static int parseInt(String text, int defValue) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public static long parseLong(String text, long defValue) {
        try {
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }

    public static double parseDouble(String text, double defValue) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return defValue;
        }
    }
}
