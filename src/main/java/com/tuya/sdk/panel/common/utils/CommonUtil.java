/*
 * Picks the device to open for a group: the first non-null online member, else the last non-null
 * member, else null for a null, empty or all-null list.
 */
package com.tuya.sdk.panel.common.utils;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class CommonUtil {
    public static DeviceBean getOnlineDev(List<DeviceBean> deviceBeans) {

        if (deviceBeans != null && deviceBeans.size() > 0) {
            DeviceBean devBean = null;
            for (DeviceBean deviceBean : deviceBeans) {
                if (deviceBean != null) {
                    devBean = deviceBean;
                    if (deviceBean.getIsOnline()) {
                        return deviceBean;
                    }
                }
            }
            return devBean;
        }
        return null;
    }
}
