/*
 * Coupon record holding its name, price, code, validity, the product id it applies to, usage
 * details, status and type.
 */
package com.fenterex.home.iot.bean;

public class CouponInfoBean {

    public long id;
    public String name;
    public double price;
    public String code;
    public String validDate;
    public long validProduceId;
    public String createDate;
    public long useId;
    public String useDate;
    public int status;
    public int type;
}
