/*
 * Product entry with cover, name, SKU, serial number, status and frozen amount.
 */
package com.fenterex.home.iot.bean;

public class CommodityInfo {
    public double freezeAmount;
    public String productCover;
    public int status;
    public String productName;
    public long productId;
    public String productSku;
    public String snNumber;
}
