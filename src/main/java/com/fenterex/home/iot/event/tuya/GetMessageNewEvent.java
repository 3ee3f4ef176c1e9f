/*
 * Event wrapping one new-message status object from the Tuya home SDK, stored without copying.
 */
package com.fenterex.home.iot.event.tuya;

import com.tuya.smart.home.sdk.bean.MessageHasNew;

/**
 * Description : 获取新消息事件
 */

public class GetMessageNewEvent {

    public MessageHasNew messageHasNew;

    public GetMessageNewEvent(MessageHasNew messageHasNew) {
        this.messageHasNew = messageHasNew;
    }
}
