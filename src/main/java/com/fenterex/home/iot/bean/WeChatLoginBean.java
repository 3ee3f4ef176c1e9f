/*
 * Holds the values returned by the WeChat login step: customer id, phone, JWT token, avatar and
 * openId. nickname is typed Object.
 */
package com.fenterex.home.iot.bean;

/**
 * @Describe 微信登录流程，从后台返回的值
 */
public class WeChatLoginBean {

    public String customerId;
    public String mobilePhone;
    public String jwtToken;
    public Object nickname;
    public String avatar;
    public String openId;
}
