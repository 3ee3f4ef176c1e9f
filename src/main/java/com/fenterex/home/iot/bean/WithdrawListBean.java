/*
 * Holds a total withdrawal amount together with a page of WithdrawRecordBean entries.
 */
package com.fenterex.home.iot.bean;

public class WithdrawListBean {
    public double totalAmount;
    public BasePagerBean<WithdrawRecordBean> page;
}
