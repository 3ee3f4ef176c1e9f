// Stand-in for the Tuya SDK's User: the logged-in account.
package com.tuya.smart.android.user.bean;

public class User {
    public String uid;
    public String username;
    public String mobile;
    public String email;
    public String nickName;
    public String headPic;

    public String getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    /** True while this account is the one signed in. */
    public boolean isLogin() {
        return new com.tuya.smart.stub.UserStub().getUser() == this;
    }
}
