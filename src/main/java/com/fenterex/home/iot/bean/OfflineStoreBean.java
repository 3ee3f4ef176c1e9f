/*
 * Serializable data holder for one offline store: its location codes, address, business hours,
 * phone, qualification, logo and star level. It has no behavior.
 */
package com.fenterex.home.iot.bean;

import java.io.Serializable;

public class OfflineStoreBean implements Serializable {
    public long id;
    public String address;
    public String areaCode;
    public String businessHoursDate;
    public String businessHoursTime;
    public String businessPhone;
    public String businessQualification;
    public String cityCode;
    public String logo;
    public String name;
    public String provinceCode;
    public double starLevel;
}
