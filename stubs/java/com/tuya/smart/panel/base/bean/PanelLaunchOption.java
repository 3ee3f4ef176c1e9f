// Stand-in for the Tuya panel SDK's launch options: what a panel's JavaScript starts with, as a Bundle.
package com.tuya.smart.panel.base.bean;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class PanelLaunchOption {
    protected final Bundle bundle = new Bundle();

    /** The device's id, name, product, icon, data points and schema. */
    public void setBaseLaunchOption(DeviceBean dev) {
        bundle.putString("devId", dev.getDevId());
        bundle.putString("name", dev.getName());
        bundle.putString("productId", dev.getProductId());
        bundle.putString("icon", dev.getIconUrl());
        bundle.putString("dps", JSON.toJSONString(dev.getDps()));
        bundle.putString("schema", JSON.toJSONString(dev.getSchemaMap()));
    }

    public void isOnline(boolean online) {
        bundle.putBoolean("isOnline", online);
    }

    public void isLocalOnline(boolean online) {
        bundle.putBoolean("isLocalOnline", online);
    }

    public void isVDevice(boolean virtual) {
        bundle.putBoolean("isVDevice", virtual);
    }

    public void isAdmin(boolean admin) {
        bundle.putBoolean("isAdmin", admin);
    }

    public void isUniversalPanel(boolean universal) {
        bundle.putBoolean("isUniversalPanel", universal);
    }

    public void setAppId(int appId) {
        bundle.putInt("appId", appId);
    }

    public void setHomeId(Long homeId) {
        bundle.putLong("homeId", homeId == null ? 0 : homeId);
    }

    public void setRoomId(Long roomId) {
        bundle.putLong("roomId", roomId == null ? 0 : roomId);
    }

    public void setName(String name) {
        bundle.putString("name", name);
    }

    public void setGroupId(long groupId) {
        bundle.putLong("groupId", groupId);
    }

    public void setNetworkType(String type) {
        bundle.putString("networkType", type);
    }

    public void setDpCodes(Map<String, Object> dpCodes) {
        bundle.putString("dpCodes", JSON.toJSONString(dpCodes));
    }

    public Bundle getBundle() {
        return bundle;
    }
}
