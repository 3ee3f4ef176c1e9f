/*
 * Customer service contact details: a phone number and a WeChat id.
 */
package com.fenterex.home.iot.bean;

public class CustomerServiceContactBean {
    public String phone_number;
    public String wechat_number;
}
