/*
 * Describes an update to an existing lock user: the device and user ids, the new name and avatar,
 * the unlock-method ids, and a flag that limits the update to unlock methods. The constructor sets
 * everything but that flag, which Java starts at false. setUpdateUnlockOnly must be called to turn
 * it on.
 */
package com.tuya.smart.sdk.optimus.lock.bean;

import java.util.List;

public class UpdateUserRequestBean {

    /**
     * 头像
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
     * 用户id
     */
    public String userId;

    /**
     * 用户名
     */
    public String userName;
    /**
     * 仅更新解锁方式
     */
    public boolean updateUnlockOnly;

    /**
     * Arguments come in the order devId, userId, userName, avatar, unlockIds. The four leading
     * strings share a type, so a misordered call still compiles.
     */
    public UpdateUserRequestBean(String devId, String userId, String userName, String avatar, List<String> unlockIds) {
        this.devId = devId;
        this.userId = userId;
        this.userName = userName;
        this.avatar = avatar;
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

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean isUpdateUnlockOnly() {
        return updateUnlockOnly;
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

    public void setUpdateUnlockOnly(boolean updateUnlockOnly) {
        this.updateUnlockOnly = updateUnlockOnly;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
