/*
 * Shipping address record whose default flag is stored as an int, where 0 means default and any
 * other value means not default. The static isDefault overloads convert between that int and a
 * boolean. The instance getter and the boolean setter both go through them, so the mapping lives
 * in one place.
 */
package com.fenterex.home.iot.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public long id;
    public String linkman;
    public String telphone;
    public String province;
    public String city;
    public String area;
    public String address;
    public int isDefault;
    public long customerId;
    public String tableName;
    public String remark;
    public String createTime;

    /**
     * Joins the four parts with single spaces, so a null part appears as the text null.
     */
    public String getFullAddress() {
        StringBuilder sb = new StringBuilder();
        sb.append(province).append(" ");
        sb.append(city).append(" ");
        sb.append(area).append(" ");
        sb.append(address);
        return sb.toString();
    }

    public boolean isDefault() {
        return isDefault(isDefault);
    }

    /**
     * Marked so that JSON parsing does not use this boolean setter for isDefault.
     */
    @JSONField(deserialize = false)
    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault(isDefault);
    }

    public static int isDefault(boolean isDefault) {
        return isDefault ? 0 : 1;
    }

    public static boolean isDefault(int isDefault) {
        return isDefault == 0;
    }
}
