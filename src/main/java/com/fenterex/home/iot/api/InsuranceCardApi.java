/*
 * Static calls for warranty cards: a paged list of the user's cards, a product lookup by serial
 * number, and activation by device code. Each call sends bearer-token headers and delivers its
 * result through the given callback.
 */
package com.fenterex.home.iot.api;

import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.CommodityInfo;
import com.fenterex.home.iot.bean.InsuranceCardBean;

import java.util.HashMap;
import java.util.Map;

public class InsuranceCardApi extends BaseApi {


    /**
     * 获取用户保修卡列表
     */
    public static void getMyInsuranceCardList(int current, int size, BaseResponseCallback<BaseResult<BasePagerBean<InsuranceCardBean>>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Paging values are converted to strings before being posted.
        params.put("current", String.valueOf(current));
        params.put("size", String.valueOf(size));
        post("/product/productDeviceInsuranceCard/mobile/getUserInsuranceCardList", getTokenHeaders(), params, callback);
    }


    /**
     * 根据商品商家条码查询商品信息
     */
    public static void getCommodityInfo(String snNumber, BaseResponseCallback<BaseResult<CommodityInfo>> callback) {
        // This lookup builds its URL from getFullUrl rather than the IoT base. get then applies
        // getFullIotUrl, which leaves the URL unchanged only when it begins with http.
        Map<String, String> params = new HashMap<>();
        params.put("snNumber", snNumber);
        get(getFullUrl("/alipay/commodity/mobile/scanStockCommodityInfo"), getTokenHeaders(), params, callback);
    }


    /**
     * 激活保修卡
     */
    public static void activateWarrantyCard(String deviceCode, BaseResponseCallback<BaseResult> callback) {
        Map<String, Object> params = new HashMap<>();
        // Activation sends only the device code.
        params.put("deviceCode", deviceCode);
        post("/product/productDeviceInsuranceCard/mobile/scanCodeBinding", getTokenHeaders(), params, callback);
    }

}
