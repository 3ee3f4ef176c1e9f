package com.fenterex.home.iot.bean;

/**
 * Payment data of a WeChat unified order, copied field by field into the WeChat SDK's PayReq.
 */
public class WechatPayBean {

    public String appId;
    public String partnerId;
    public String prepayId;
    /**
     * The PayReq package value, "Sign=WXPay" for app payments.
     */
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
