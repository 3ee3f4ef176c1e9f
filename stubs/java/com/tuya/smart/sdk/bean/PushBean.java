// Stand-in for the Tuya SDK's PushBean: the payload of a push message.
package com.tuya.smart.sdk.bean;

import com.alibaba.fastjson.JSON;

public class PushBean {
    public String link;

    public String getLink() {
        return link;
    }

    /** Reads a push payload such as {"link":"tuyaSmart%3A%2F%2Fpanel..."}; null when it is not one. */
    public static PushBean formatMessage(String custom) {
        try {
            PushBean b = JSON.parseObject(custom, PushBean.class);
            return b == null || b.link == null ? null : b;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
