/*
 * Event carrying only a success flag, with no list or error details.
 */
package com.fenterex.home.iot.event.tuya;

/**
 * Description : 获取家庭列表事件
 */

public class GetTuyaHomeListEvent {

    public boolean isSuccess;

    public GetTuyaHomeListEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
