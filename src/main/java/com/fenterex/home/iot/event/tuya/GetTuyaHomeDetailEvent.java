/*
 * Event reporting a success flag with a home bean; nothing here requires the bean to be non-null
 * when the flag is true.
 */
package com.fenterex.home.iot.event.tuya;

import com.tuya.smart.home.sdk.bean.HomeBean;

/**
 * Description : 获取家庭详情事件
 */

public class GetTuyaHomeDetailEvent {

    public boolean isSuccess;
    public HomeBean bean;

    public GetTuyaHomeDetailEvent(boolean isSuccess, HomeBean bean) {
        this.isSuccess = isSuccess;
        this.bean = bean;
    }
}
