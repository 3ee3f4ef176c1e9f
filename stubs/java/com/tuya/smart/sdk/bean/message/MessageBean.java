// Stand-in for the Tuya SDK's MessageBean: one message.
package com.tuya.smart.sdk.bean.message;

public class MessageBean {
    public String id;
    public MessageType msgType;
    public String msgContent;
    public String msgTypeContent;
    public String dateTime;

    public String getId() {
        return id;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgTypeContent() {
        return msgTypeContent;
    }

    public String getDateTime() {
        return dateTime;
    }
}
