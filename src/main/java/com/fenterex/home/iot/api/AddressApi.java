/*
 * Wraps the server's customer address endpoints as static calls. Each method packs its arguments
 * into a parameter map and adds the bearer-token headers from getTokenHeaders. It then hands
 * everything to BaseApi's post or get, which resolve the relative path against the IoT base URL.
 * Results arrive through the supplied BaseResponseCallback. Add and edit post the full address,
 * while list, set-default and delete use GET with at most an id parameter.
 */
package com.fenterex.home.iot.api;

import com.fenterex.home.iot.bean.AddressBean;
import com.fenterex.home.iot.bean.BaseResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddressApi extends BaseApi {


    /**
     * @param userLinkmanName 收货人名称
     * @param userMobile      收货人联系电话
     * @param address         详细地址
     * @param isDefault       是否为默认收货地址
     * @param callback        结果回调
     */

    public static void addAddress(String userLinkmanName, String userMobile, String province, String city, String area,
                                  String provinceCode, String cityCode, String areaCode,
                                  String address, boolean isDefault, BaseResponseCallback<BaseResult> callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("areaCode", areaCode);
        params.put("address", address);
        // The mobile number goes under the key telphone and the name under linkman; these keys are
        // what the endpoint receives, whatever the Java parameters are called.
        params.put("telphone", userMobile);
        params.put("linkman", userLinkmanName);
        // The boolean is mapped through AddressBean.isDefault and sent as the string form of that
        // result, while remark is always sent empty.
        params.put("isDefault", String.valueOf(AddressBean.isDefault(isDefault)));
        params.put("remark", "");
        post("/customer/customerAddress/mobile/add", getTokenHeaders(), params, callback);

    }

    /**
     * The body is parsed from the type argument that the callback's concrete subclass declares, so
     * pass one that fixes it as BaseResult<List<AddressBean>>.
     */
    public static void getAddressList(BaseResponseCallback<BaseResult<List<AddressBean>>> callback) {
        // No parameters are needed, but get still takes a map, so an empty one with initial
        // capacity 0 is passed.
        Map<String, String> params = new HashMap<>(0);
        BaseApi.get("/customer/customerAddress/mobile/userList", getTokenHeaders(), params, callback);
    }

    /**
     * @param addressId       要编辑的地址id
     * @param userLinkmanName 收货人名称
     * @param userMobile      收货人联系电话
     * @param address         详细地址
     * @param isDefault       是否为默认收货地址
     * @param callback        结果回调
     */

    public static void editAddress(long addressId, String userLinkmanName, String userMobile, String province, String city, String area,
                                   String provinceCode, String cityCode, String areaCode,
                                   String address, boolean isDefault, BaseResponseCallback<BaseResult> callback) {
        Map<String, Object> params = new HashMap<>();
        // Same fields as addAddress plus the id, sent as a string, which selects the stored
        // address to overwrite.
        params.put("id", String.valueOf(addressId));
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("provinceCode", provinceCode);
        params.put("cityCode", cityCode);
        params.put("areaCode", areaCode);
        params.put("address", address);
        params.put("telphone", userMobile);
        params.put("linkman", userLinkmanName);
        params.put("isDefault", String.valueOf(AddressBean.isDefault(isDefault)));
        params.put("remark", "");
        post("/customer/customerAddress/mobile/update", getTokenHeaders(), params, callback);

    }

    /**
     * 设置默认地址
     *
     * @param addressId 地址id
     * @param callback  结果回调
     */
    public static void setAsDefaultAddress(long addressId, BaseResponseCallback<BaseResult> callback) {
        Map<String, String> params = new HashMap<>();
        // Set-default is a GET request, and the id is converted to a string because get only
        // accepts String-valued parameters.
        params.put("id", String.valueOf(addressId));
        get("/customer/customerAddress/mobile/setDefault", getTokenHeaders(), params, callback);
    }

    /**
     * 删除地址
     *
     * @param addressId 地址id
     * @param callback  结果回调
     */
    public static void deleteAddress(long addressId, BaseResponseCallback<BaseResult> callback) {
        Map<String, String> params = new HashMap<>();
        // Delete also goes through get, with the address id as its only parameter.
        params.put("id", String.valueOf(addressId));
        get("/customer/customerAddress/mobile/delete", getTokenHeaders(), params, callback);
    }


}
