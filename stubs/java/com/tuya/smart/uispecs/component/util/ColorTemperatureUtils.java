// Stand-in for the Tuya UI specs' ColorTemperatureUtils: colour temperatures and HSV colours of lights.
package com.tuya.smart.uispecs.component.util;

import android.graphics.Color;

public class ColorTemperatureUtils {
    /** The HSV of a black body at that temperature in kelvin, with the given brightness (0..1000) as value. */
    public static float[] kelvinToHsv(int kelvin, int brightness) {
        double t = kelvin / 100.0;
        double r = t <= 66 ? 255 : 329.698727446 * Math.pow(t - 60, -0.1332047592);
        double g = t <= 66 ? 99.4708025861 * Math.log(t) - 161.1195681661 : 288.1221695283 * Math.pow(t - 60, -0.0755148492);
        double b = t >= 66 ? 255 : t <= 19 ? 0 : 138.5177312231 * Math.log(t - 10) - 305.0447927307;
        float[] hsv = new float[3];
        Color.RGBToHSV(clamp(r), clamp(g), clamp(b), hsv);
        hsv[2] = Math.max(0, Math.min(1, brightness / 1000f));
        return hsv;
    }

    /** The HSV of a light's temperature setting (0 warm .. 1000 cold), mapped to 2700..6500 K. */
    public static float[] tempToHSV(int temp) {
        return kelvinToHsv(2700 + Math.round(Math.max(0, Math.min(1000, temp)) * 3.8f), 1000);
    }

    public static int hsvToColor(float[] hsv) {
        return Color.HSVToColor(hsv);
    }

    /** Lifts a low value so a dim preview stays visible: 0..1 to 0.2..1. */
    public static float vImprovePercent(float value) {
        return 0.2f + 0.8f * value;
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, v));
    }
}
