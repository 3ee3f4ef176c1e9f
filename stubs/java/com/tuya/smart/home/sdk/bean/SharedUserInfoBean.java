// Stand-in for the Tuya SDK's SharedUserInfoBean: a user that devices are shared with.
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    public long memberId;
    public String uid;
    public String userName;
    public String mobile;
    public String remarkName;
    public String iconUrl;

    public long getMemberId() {
        return memberId;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
