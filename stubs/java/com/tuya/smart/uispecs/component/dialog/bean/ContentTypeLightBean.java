// Stand-in for the Tuya UI specs' ContentTypeLightBean: a light's current values with their minimums and maximums.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeLightBean extends ContentTypeBean<Object> {
    public float[] colorCurrent;
    public int[] colorMax;
    public int[] colorMin;

    public float[] getColorCurrent() {
        return colorCurrent;
    }

    public int[] getColorMax() {
        return colorMax;
    }

    public int[] getColorMin() {
        return colorMin;
    }
}
