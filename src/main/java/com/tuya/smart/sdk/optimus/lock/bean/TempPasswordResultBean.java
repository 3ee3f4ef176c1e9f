/*
 * Holds one temporary password as returned for a lock. It carries the id and sequence number, name
 * and phone, an effective flag and phase as ints, and creation, effective, avail and invalid times
 * as longs, alongside a time-zone id. Fields are public and also reachable through plain
 * accessors. Nothing is derived or checked.
 */
package com.tuya.smart.sdk.optimus.lock.bean;

public class TempPasswordResultBean {

    /**
     * 有效时长
     */
    public long availTime;

    /**
     * 是否可用
     */
    public int effective;

    /**
     * 生效时间
     */
    public long effectiveTime;

    /**
     * 创建时间
     */
    public long gmtCreate;

    /**
     * id
     */
    public int id;

    /**
     * 失效时间
     */
    public long invalidTime;

    /**
     * 用户密码名称
     */
    public String name;

    /**
     * 临时密码类型
     */
    public int phase;

    /**
     * 用户账号手机号码
     */
    public String phone;

    /**
     * 临时密码序列号
     */
    public int sn;

    /**
     * 时区
     */
    public String timeZoneId;

    public long getAvailTime() {
        return availTime;
    }

    public int getEffective() {
        return effective;
    }

    public long getEffectiveTime() {
        return effectiveTime;
    }

    public long getGmtCreate() {
        return gmtCreate;
    }

    public int getId() {
        return id;
    }

    public long getInvalidTime() {
        return invalidTime;
    }

    public String getName() {
        return name;
    }

    public int getPhase() {
        return phase;
    }

    public String getPhone() {
        return phone;
    }

    public int getSn() {
        return sn;
    }

    public String getTimeZoneId() {
        return timeZoneId;
    }

    /**
     * Takes an int while the field is a long; Java widens the argument, so this setter only
     * accepts values in int range. For example, 86400 is stored as 86400L, and larger values have
     * to be written to the public field.
     */
    public void setAvailTime(int availTime) {
        this.availTime = availTime;
    }

    public void setEffective(int effective) {
        this.effective = effective;
    }

    /**
     * Like setAvailTime, this takes an int that is widened into the long field, whereas
     * setGmtCreate and setInvalidTime take longs.
     */
    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setGmtCreate(long gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInvalidTime(long invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSn(int sn) {
        this.sn = sn;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }

}
