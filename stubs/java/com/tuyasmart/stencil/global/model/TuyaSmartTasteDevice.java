// Stand-in for the Tuya stencil's TuyaSmartTasteDevice: the virtual demo devices (the stand-in offers none).
package com.tuyasmart.stencil.global.model;

import com.tuya.smart.sdk.bean.DeviceBean;

public class TuyaSmartTasteDevice {
    private static final TuyaSmartTasteDevice INSTANCE = new TuyaSmartTasteDevice();

    public static TuyaSmartTasteDevice getInstance() {
        return INSTANCE;
    }

    public DeviceBean getDev(String devId) {
        return null;
    }
}
