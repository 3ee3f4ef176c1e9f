// Stand-in for the Tuya SDK's DeviceBean: one device; the SDK keeps one live instance per device and updates it in place.
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class DeviceBean {
    public String devId;
    public String name;
    public String productId;
    public String category;
    public String iconUrl;
    public String uuid;
    public String localKey;
    public String verSw;
    public Boolean isOnline;
    public Boolean isShare;
    public int homeDisplayOrder;
    public Map<String, Object> dps;

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean online) {
        isOnline = online;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public int getHomeDisplayOrder() {
        return homeDisplayOrder;
    }

    public void setHomeDisplayOrder(int order) {
        homeDisplayOrder = order;
    }

    /** Every device of the stand-in is a plain Wi-Fi device. */
    public boolean isZigBeeWifi() {
        return false;
    }
}
