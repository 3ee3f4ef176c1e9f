/*
 * Holds one task income record: operation description, revenue type, amount, date and linked ids.
 */
package com.fenterex.home.iot.bean;

public class TreasureTaskIncomeBean {
    public int id;
    public String operationName; //操作说明
    public String revenueType; //类型
    public double amount; //钱
    public String transactionDate; //时间
    public int taskBonusId;
    public int zwCreditAccountId;

    /**
     * Maps "add" and "sub", in any case, to "+" and "-". Any other revenueType, including null, is
     * returned unchanged.
     */
    public String getSign() {
        if ("add".equalsIgnoreCase(revenueType)) {
            return "+";
        } else if ("sub".equalsIgnoreCase(revenueType)) {
            return "-";
        }
        return revenueType;
    }
}
