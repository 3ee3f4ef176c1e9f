/*
 * Holds one withdrawal record: ids of the customer, merchant and transaction, the amount as a
 * double, payment account details, audit fields and timestamps. The type codes amountType and type
 * are left as raw ints.
 */
package com.fenterex.home.iot.bean;

/**
 * @Describe 我的-我的钱包-提现列表
 */
public class WithdrawRecordBean {

    public int amountType;
    public long id;
    public long customerId;
    public long merchantId;
    public long transactionId;
    public String auditorDate;
    public String payName;
    public String transactionDate;
    public double amount;
    public String modifyTime;
    public String remark;
    public String payment;
    public String auditorResult;
    public String merchantName;
    public int type;
    public String auditor;
    public String payAccount;
    public String modifier;
    public long zwCreditAccountId;
}
