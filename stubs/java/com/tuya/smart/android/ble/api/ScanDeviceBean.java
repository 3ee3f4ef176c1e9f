// Stand-in for the Tuya BLE SDK's ScanDeviceBean: a found device as the app is told of it.
package com.tuya.smart.android.ble.api;

import java.util.Map;

public class ScanDeviceBean {
    public String id;
    public String name;
    public String providerName;
    public String configType;
    public String uuid;
    public String mac;
    public String productId;
    /** Bit 1: the id is a product key; bit 0: the device takes 5 GHz Wi-Fi. */
    public int flag;
    public boolean isbind;
    /** The advertisement's structures by type. */
    public Map<Integer, byte[]> data;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsbind(boolean isbind) {
        this.isbind = isbind;
    }

    public void setData(Map<Integer, byte[]> data) {
        this.data = data;
    }
}
