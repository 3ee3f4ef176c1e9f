/*
 * Insurance card record tied to an order and a device, holding product, activation and warranty
 * details.
 */
package com.fenterex.home.iot.bean;

public class InsuranceCardBean {

    public String insuranceCard;
    public String productName;
    public String createTime;
    public String deviceCode;
    public String activeTime;
    public String warrantyExpires;
    public String orderNumber;
    public String firstImageUrl;
    public int productCount;
    public int productTrait;
    public double freezeAmount;
    public long orderId;
    public String linkman;
    public String linkmanMobilePhone;
    public String skuList;

    /**
     * Delegates to GoodsBean.needInstall, so trait 1 is the only case that needs installation here
     * too.
     */
    public boolean needInstall() {
        return GoodsBean.needInstall(productTrait);
    }
}
