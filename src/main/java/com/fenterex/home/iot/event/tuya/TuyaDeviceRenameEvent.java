/*
 * Event carrying a single Tuya SDK device bean in a public mutable field.
 */
package com.fenterex.home.iot.event.tuya;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 设备重命名事件
 */

public class TuyaDeviceRenameEvent {

    public DeviceBean deviceBean;

    public TuyaDeviceRenameEvent(DeviceBean deviceBean) {
        this.deviceBean = deviceBean;
    }
}
