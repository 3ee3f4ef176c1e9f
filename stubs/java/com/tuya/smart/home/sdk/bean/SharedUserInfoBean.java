// Stand-in for the Tuya SDK's SharedUserInfoBean: an account that devices are shared with.
package com.tuya.smart.home.sdk.bean;

public class SharedUserInfoBean {
    public long memberId;
    public String userName;

    public long getMemeberId() {
        return memberId;
    }

    public String getUserName() {
        return userName;
    }
}
