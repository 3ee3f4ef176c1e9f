/*
 * Sends two token-authenticated requests, each with one fixed parameter, and wraps each path in
 * getFullUrl before calling the inherited post or get, unlike MessageApi and TreasureApi.
 */
package com.fenterex.home.iot.api;

import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ShelfSwitch;
import com.fenterex.home.iot.bean.VersionInfoBean;

import java.util.HashMap;
import java.util.Map;

public class OtherApi extends BaseApi {
    /**
     * 检查升级
     */
    public static void checkUpdate(BaseResponseCallback<BaseResult<VersionInfoBean>> callback) {
        Map<String, Object> params = new HashMap<>();
        // The app id is the constant 3, sent as a string.
        params.put("appId", String.valueOf(3));
        post(getFullUrl("/system/sysAppVersion/mobile/findOne"), getTokenHeaders(), params, callback);
    }

    public static void getOppoAppStoreResult(BaseResponseCallback<BaseResult<ShelfSwitch>> callback) {
        Map<String, String> params = new HashMap<>();
        // Looks up dictionary entries by the fixed type code SHELF_SWITCH; the callback is the
        // only input.
        params.put("typeCode", "SHELF_SWITCH");
        get(getFullUrl("/system/rest/system/dict/getDictByTypeCode"), getTokenHeaders(), params, callback);
    }
}
