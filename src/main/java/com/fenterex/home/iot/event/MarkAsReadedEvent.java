/*
 * Event carrying a mark-all flag plus a list of message beans; the list is stored by reference,
 * not copied.
 */
package com.fenterex.home.iot.event;

import com.fenterex.home.iot.bean.MessageBean;

import java.util.List;

/**
 * Description : 标记为已读事件
 */

public class MarkAsReadedEvent {

    public boolean markAll;
    public List<MessageBean> messages;

    public MarkAsReadedEvent(boolean markAll, List<MessageBean> messages) {
        this.markAll = markAll;
        this.messages = messages;
    }

}
