/*
 * Multiplies dp by the display density and rounds to the nearest pixel, so 10 dp at density 1.5
 * gives 15.
 */
package com.tuya.smart.rnplugin.tyrctmultilinechartview;

import android.content.Context;

/** Converts density-independent pixels to pixels. */
public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
