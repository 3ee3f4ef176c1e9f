/*
 * Event bundling a Tuya message list bean with the message type, page number and page size it is
 * tagged with.
 */
package com.fenterex.home.iot.event.tuya;

import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

/**
 * Description : 获取家庭消息列表事件
 */

public class GetTuyaMessageListEvent {

    public MessageType messageType;
    /**
     * Stored as given; no check that paging values are positive.
     */
    public int pageNo;
    public int pageSize;
    public MessageListBean messageListBean;

    public GetTuyaMessageListEvent(MessageType messageType, int pageNo, int pageSize, MessageListBean messageListBean) {
        this.messageType = messageType;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.messageListBean = messageListBean;
    }
}
