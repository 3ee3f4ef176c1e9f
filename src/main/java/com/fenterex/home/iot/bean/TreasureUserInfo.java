/*
 * Holds a user's task account: balances, invitation codes, VIP flag and level, and creator and
 * modifier audit fields.
 */
package com.fenterex.home.iot.bean;

public class TreasureUserInfo {
    public long id;
    public long customerId;
    public double experienceAmount;
    public float depositBalance;
    public double withdrawableAmount;
    public String keyCode;
    public String appInvitationCode;

    public long parentId;
    public String creator;
    public String createTime;
    public String modifier;
    public String modifyTime;
    public boolean vipAccount;
    public int vipLevel;

}
