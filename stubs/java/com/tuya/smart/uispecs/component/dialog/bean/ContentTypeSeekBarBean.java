// Stand-in for the Tuya UI specs' ContentTypeSeekBarBean: a value row: range, step, scale, unit, progress type and +/- icons.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeSeekBarBean extends ContentTypeBean<Integer> {
    public int min;
    public int max;
    public int step = 1;
    public int scale;
    public int current;
    public int type;
    public String unit;
    /** The minus and plus icons. */
    public int[] iconResourceId;

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public int getStep() {
        return step;
    }

    public int getScale() {
        return scale;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public int[] getIconResourceId() {
        return iconResourceId;
    }
}
