/*
 * Wraps a paged list of OrderBean items in its single field.
 */
package com.fenterex.home.iot.bean;

public class OrderListBean {
    public BasePagerBean<OrderBean> orderList;
}
