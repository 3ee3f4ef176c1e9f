/*
 * Profit figures for a friend, with current, yesterday and current-month amounts, each also kept
 * in a partner variant.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;

public class FriendsProfitBean {

    public int customerId;
    public String nickname;
    public double partnerCurrentMonthAmount;
    public double partnerYesterdayAmount;
    public double partnerCurrentAmount;
    public String avatar;
    public double currentAmount;
    public String name;
    public double yesterdayAmount;
    public int id;
    public double currentMonthAmount;

    public boolean isAdd;

    /**
     * Falls back to name when nickname is null or empty, so the result is null only if name is
     * null too.
     */
    public String getNickname() {
        if (!TextUtils.isEmpty(nickname)) return nickname;
        return name;
    }
}
