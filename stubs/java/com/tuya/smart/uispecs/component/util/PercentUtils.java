// Stand-in for the Tuya UI specs' PercentUtils: conversions between a value of a range, a percent and a 0..1 point.
package com.tuya.smart.uispecs.component.util;

public class PercentUtils {
    /** The value's place in min..max as 0..100. */
    public static int valueToPercent(int value, int min, int max) {
        return max == min ? 0 : Math.round((value - min) * 100f / (max - min));
    }

    /** As valueToPercent, on a 1..100 scale. */
    public static int valueToPercentFromOne(int value, int min, int max) {
        return max == min ? 1 : 1 + Math.round((value - min) * 99f / (max - min));
    }

    public static int percentToValue(int percent, int min, int max) {
        return min + Math.round(percent * (max - min) / 100f);
    }

    public static int percentToValueFromOne(int percent, int min, int max) {
        return min + Math.round((percent - 1) * (max - min) / 99f);
    }

    /** The value's place in min..max as 0..1. */
    public static float valueToPoint(int value, int min, int max) {
        return max == min ? 0 : (value - min) / (float) (max - min);
    }

    public static int pointToValue(float point, int min, int max) {
        return min + Math.round(point * (max - min));
    }
}
