/*
 * Merchant service listing with contact details, location codes, a rating and its service orders.
 * It reuses MerchantInfoBean's opening-days formatting.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MerchantServiceBean {

    public String name;
    public String address;
    public String logo;
    public double starLevel;
    public String introduction;
    /**
     * 服务时间
     */
    public String businessHoursTime;
    /**
     * 服务周期
     */
    public String businessHoursDate;
    /**
     * 商户电话
     */
    public String businessPhone;
    /**
     * 营业执照
     */
    public String businessQualification;
    public String provinceCode;
    public String cityCode;
    public String areaCode;

    /**
     * Starts empty, so it stays non-null unless something assigns null.
     */
    public List<OrderBean> serviceOrderVoList = new ArrayList<>();

    // rounds the star level down to a multiple of 0.5
    public float getStarLevelRound() {
        float maxStar = 5F;
        // For 4.8: 4.8 * 10 / 5 = 9.6, which truncates to 9, and 9 * 5 / 10 gives 4.5.
        return (int) (starLevel * 10.0 / 5.0) * maxStar / 10F;
    }

    public String getMerchantOpeningDateStr(Context ctx) {
        return MerchantInfoBean.getMerchantOpeningDateStr(ctx, businessHoursDate);
    }
}
