/*
 * Carries one dynamic lock password as a string, read and written through a plain accessor pair.
 */
package com.tuya.smart.sdk.optimus.lock.bean;

/**
 * 动态密码
 */
public class DynamicPasswordBean {

    /**
     * 密码
     */
    public String dynamicPassword;

    public String getDynamicPassword() {
        return dynamicPassword;
    }

    public void setDynamicPassword(String dynamicPassword) {
        this.dynamicPassword = dynamicPassword;
    }

}
