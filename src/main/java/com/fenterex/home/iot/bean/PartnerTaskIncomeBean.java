/*
 * Data holder for one partner income record: sender details, amount, credit account ids and
 * transaction date.
 */
package com.fenterex.home.iot.bean;

public class PartnerTaskIncomeBean {
    public int id;
    public String avatar;
    public String nickName;
    public double amount;
    public int zwCreditAccountId;
    public String transactionDate;
    public int zwFromCreditAccountId;
}
