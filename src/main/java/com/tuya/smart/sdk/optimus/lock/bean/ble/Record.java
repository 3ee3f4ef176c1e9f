/*
 * Describes one unlock record of a lock: who opened it, with their avatar URL, which unlock method
 * was used as a dp id, when it happened, and the record's own id. Every field, the time included,
 * is a plain string, so no ordering or parsing of times happens here.
 */
package com.tuya.smart.sdk.optimus.lock.bean.ble;

public class Record {

    /**
     * 用户头像
     */
    public String avatarUrl;

    /**
     * 开锁方式
     */
    public String dpId;

    /**
     * id
     */
    public String id;

    /**
     * 开锁时间
     */
    public String time;

    /**
     * 开锁用户
     */
    public String userName;
    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getDpId() {
        return dpId;
    }

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public String getUserName() {
        return userName;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

}
