/*
 * Event carrying one alarm sub-device bean; same shape as the add event but a separate type for
 * subscribers.
 */
package com.fenterex.home.iot.event.tuya;

import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;

/**
 * Description : 更新数据事件
 */

public class OnAlarmUpdateSubDevice {
    public TuyaAlarmSubDeviceBean bean;

    public OnAlarmUpdateSubDevice(TuyaAlarmSubDeviceBean bean) {
        this.bean = bean;
    }
}
