// Stand-in for the Tuya SDK's ProductBean: the product of a device: its category and panel UI.
package com.tuya.smart.sdk.bean;

public class ProductBean {
    public String category;
    public UiInfo uiInfo;

    public String getCategory() {
        return category;
    }

    public UiInfo getUiInfo() {
        return uiInfo;
    }
}
