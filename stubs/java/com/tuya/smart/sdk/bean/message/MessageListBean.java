// Stand-in for the Tuya SDK's MessageListBean: one page of messages.
package com.tuya.smart.sdk.bean.message;

import java.util.List;

public class MessageListBean {
    public List<MessageBean> datas;

    public List<MessageBean> getDatas() {
        return datas;
    }
}
