/*
 * Data holder for one profit-ranking row: user name, avatar and cumulative income.
 */
package com.fenterex.home.iot.bean;

public class ProfitRankBean {

    public String avatar;
    public double amountIncome; //累计收益
    public String userName;

}
