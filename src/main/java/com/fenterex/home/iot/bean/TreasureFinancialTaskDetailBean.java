/*
 * Data holder for a financial task detail: task identity and rewards, bank card activity details,
 * and the upload prompts in subOptions.
 */
package com.fenterex.home.iot.bean;

import java.util.List;

public class TreasureFinancialTaskDetailBean {
    public int taskId;
    public String taskName;
    public String logo;
    public double award;
    public double vipAward;

    public String bankActivity; //活动备注
    public String bankName;     //银行名称
    public String bankNo;       //银行卡
    public String bankPaymentTerm;  //卡片有效期
    public String bankPic;      //银行图标
    public String bankSettlementCycle;  //结算周期
    public String bankUrl;      //银行链接
    public String bankNote;     //银行链接说明
    public String activityId;

    public List<SubOptionsBean> subOptions;

}
