/*
 * Holds profit figures for a member and for the team: cumulative, current-month and yesterday
 * amounts, plus identity and avatar fields. It has no behavior.
 */
package com.fenterex.home.iot.bean;

public class ProfitBean {

    public String avatar;
    public String id;
    public String name;
    public String nickname;
    public String customerId;
    public double currentAmount; //会员累计收益增加
    public double currentMonthAmount; //会员当月累计收益增加

    public double yesterdayAmount; //会员昨日收益
    public double partnerCurrentAmount; //团队累计收益增加
    public double partnerCurrentMonthAmount; //团队当月累计收益增加
    public double partnerYesterdayAmount; //团队昨日收益

}
