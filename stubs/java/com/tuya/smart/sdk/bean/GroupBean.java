// Stand-in for the Tuya SDK's GroupBean: a device group (the stand-in keeps no groups).
package com.tuya.smart.sdk.bean;

import java.util.List;
import java.util.Map;

public class GroupBean {
    public long id;
    public String name;
    public List<DeviceBean> deviceBeans;
    /** 0 Wi-Fi, 1 mesh, 2 Zigbee group. */
    public int type;
    public String productId;
    public Map<String, Object> dps;
    public boolean share;
    public String localKey;
    public long time;
    public String pv;
    public String iconUrl;
    /** The group's data points keyed by code. */
    public Map<String, Object> dpCodes;

    public long getId() {
        return id;
    }

    public List<DeviceBean> getDeviceBeans() {
        return deviceBeans;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getProductId() {
        return productId;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public boolean isShare() {
        return share;
    }

    public String getLocalKey() {
        return localKey;
    }

    public long getTime() {
        return time;
    }

    public String getPv() {
        return pv;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /** The mesh of a mesh group; null for the stand-in's groups. */
    public String getMeshId() {
        return null;
    }

    public Map<String, Object> getDpCodes() {
        return dpCodes;
    }
}
