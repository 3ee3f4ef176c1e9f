/*
 * Event carrying one alarm sub-device bean, stored by reference in a public field.
 */
package com.fenterex.home.iot.event.tuya;

import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;

public class OnAlarmAddSubDevice {
    public TuyaAlarmSubDeviceBean bean;

    public OnAlarmAddSubDevice(TuyaAlarmSubDeviceBean bean) {
        this.bean = bean;
    }
}
