/*
 * Holds the data for adding a lock user: the device id, the user's name and avatar, and the
 * unlock-method ids to bind to that user. Callers fill it through the constructor and read or
 * change it through plain getters and setters. No field is checked or copied here.
 */
package com.tuya.smart.sdk.optimus.lock.bean;

import java.util.List;

public class AddUserBean {

    /**
     * 用户头像
     */
    public String avatar;
    /**
     * 设备id
     */
    public String devId;
    /**
     * 开锁方式id列表
     */
    public List<String> unlockIds;
    /**
     * 用户名
     */
    public String userName;

    /**
     * Arguments come in the order devId, userName, avatar, unlockIds, which differs from the field
     * order. Because the first three share one type, swapping two of them still compiles, so match
     * by position.
     */
    public AddUserBean(String devId, String userName, String avatar, List<String> unlockIds) {
        this.avatar = avatar;
        this.userName = userName;
        this.devId = devId;
        this.unlockIds = unlockIds;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDevId() {
        return devId;
    }

    public List<String> getUnlockIds() {
        return unlockIds;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setUnlockIds(List<String> unlockIds) {
        this.unlockIds = unlockIds;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
