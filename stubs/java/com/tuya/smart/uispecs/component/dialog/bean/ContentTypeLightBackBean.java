// Stand-in for the Tuya UI specs' ContentTypeLightBackBean: the light values a user set: HSV as points and values, temperature, brightness.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeLightBackBean {
    public float[] pointHSV;
    public int[] valueHSV;
    public int temp;
    public int brightness;

    public void setPointHSV(float[] pointHSV) {
        this.pointHSV = pointHSV;
    }

    public void setValueHSV(int[] valueHSV) {
        this.valueHSV = valueHSV;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
}
