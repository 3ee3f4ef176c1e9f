// Stand-in for the Tuya SDK's MessageListBean: one page of messages.
package com.tuya.smart.sdk.bean.message;

import java.util.List;

public class MessageListBean {
    public int totalCount;
    public List<MessageBean> datas;

    public int getTotalCount() {
        return totalCount;
    }

    public List<MessageBean> getDatas() {
        return datas;
    }
}
