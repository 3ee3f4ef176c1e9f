/*
 * Event carrying a list of alarm sub-device beans; the caller's list is kept, not copied.
 */
package com.fenterex.home.iot.event.tuya;

import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;

import java.util.List;

/**
 * Description : 获取到子设备列表数据
 */

public class OnGetAlarmSubDevice {
    public List<TuyaAlarmSubDeviceBean> beans;

    public OnGetAlarmSubDevice(List<TuyaAlarmSubDeviceBean> list) {
        this.beans = list;
    }
}
