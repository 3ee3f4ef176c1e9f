/*
 * Pairs the id of a placed order with a WechatPayBean carrying its payment data.
 */
package com.fenterex.home.iot.bean;

/**
 * @Describe 下单接口返回值
 */

public class WechatPlaceOrderBean {

    public long orderId;
    public WechatPayBean orderInfo;

}
