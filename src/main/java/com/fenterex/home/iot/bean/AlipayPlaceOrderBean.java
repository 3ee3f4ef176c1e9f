/*
 * Order placement result holding the response string and the order id.
 */
package com.fenterex.home.iot.bean;

public class AlipayPlaceOrderBean {
    public String responseStr;
    public long orderId;
}
