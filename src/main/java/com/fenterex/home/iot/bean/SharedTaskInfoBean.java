/*
 * Holds the display data for sharing a task: name, icon, normal and VIP revenue, and whether the
 * account is VIP.
 */
package com.fenterex.home.iot.bean;

public class SharedTaskInfoBean {

    public String name;
    public String iconUrl;
    public double showRevenue; //收益展示
    public double vipShowRevenue; //vip收益展示
    public boolean vipAccount; //是否是vip账号

    public SharedTaskInfoBean() {
    }

    /**
     * Copies logo, name, award and vipAward from the task bean, so taskBean must not be null.
     */
    public SharedTaskInfoBean(TreasureTaskBean taskBean, boolean isVipAccount) {
        vipAccount = isVipAccount;
        iconUrl = taskBean.logo;
        name = taskBean.name;
        showRevenue = taskBean.award;
        vipShowRevenue = taskBean.vipAward;
    }
}
