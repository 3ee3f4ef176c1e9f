/*
 * Event carrying one Tuya home bean, stored by reference in a public field.
 */
package com.fenterex.home.iot.event.tuya;

import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Description : 家庭信息更新事件
 */

public class UpdateTuyaHomeEvent {

    public HomeBean homeBean;

    public UpdateTuyaHomeEvent(HomeBean homeBean) {
        this.homeBean = homeBean;
    }
}
