// Stand-in for the Tuya SDK's ValueSchemaBean: range of a value data point.
package com.tuya.smart.android.device.bean;

public class ValueSchemaBean {
    public int min;
    public int max;
    public int step;
    public String unit;
}
