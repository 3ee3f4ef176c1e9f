/*
 * Gathers the fields of a request to create a temporary lock password: the password and its name,
 * the holder's phone and country code, and the start, end and invalid times, all kept as strings.
 * The constructor fills every field except devId, which stays null until setDevId is called. No
 * value is parsed or checked here, so the format of the time strings is set by whoever builds and
 * reads the bean.
 */
package com.tuya.smart.sdk.optimus.lock.bean;

public class TempPasswordRequestBean {

    /**
     * 临时密码有效期截止时间
     */
    public String availTime;

    /**
     * 手机号码国家码
     */
    public String countryCode;

    /**
     * 设备id
     */
    public String devId;

    /**
     * 临时密码有效期起始时间
     */
    public String effectiveTime;

    /**
     * 失效时间
     */
    public String invalidTime;

    /**
     * 临时密码名称
     */
    public String name;

    /**
     * 临时密码
     */
    public String password;

    /**
     * 用户手机号码
     */
    public String phone;

    /**
     * Takes seven strings in an order unlike the field order: password, phone, effectiveTime,
     * countryCode, availTime, name, invalidTime. All share one type, so a misordered call compiles
     * and silently fills the wrong fields.
     */
    public TempPasswordRequestBean(String password, String phone, String effectiveTime, String countryCode, String availTime, String name, String invalidTime) {
        this.password = password;
        this.phone = phone;
        this.effectiveTime = effectiveTime;
        this.countryCode = countryCode;
        this.availTime = availTime;
        this.name = name;
        this.invalidTime = invalidTime;
    }

    public String getAvailTime() {
        return availTime;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDevId() {
        return devId;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public void setAvailTime(String availTime) {
        this.availTime = availTime;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
