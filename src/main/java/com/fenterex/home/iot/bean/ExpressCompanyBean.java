/*
 * Courier company entry with its display name and code.
 */
package com.fenterex.home.iot.bean;

public class ExpressCompanyBean {
    public String name;
    public String code;
}
