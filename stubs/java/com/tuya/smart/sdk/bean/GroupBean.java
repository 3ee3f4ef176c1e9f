// Stand-in for the Tuya SDK's GroupBean: a device group (the stand-in keeps no groups).
package com.tuya.smart.sdk.bean;

import java.util.List;

public class GroupBean {
    public long id;
    public String name;
    public List<DeviceBean> deviceBeans;

    public long getId() {
        return id;
    }

    public List<DeviceBean> getDeviceBeans() {
        return deviceBeans;
    }
}
