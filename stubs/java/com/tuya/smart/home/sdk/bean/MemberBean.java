// Stand-in for the Tuya SDK's MemberBean: one member of a home.
package com.tuya.smart.home.sdk.bean;

public class MemberBean {
    public long memberId;
    public long homeId;
    public String uid;
    public String account;
    public String nickName;
    public String headPic;
    public boolean admin;
    public int role;
    public int memberStatus;

    public long getMemberId() {
        return memberId;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getUid() {
        return uid;
    }

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getMemberStatus() {
        return memberStatus;
    }
}
