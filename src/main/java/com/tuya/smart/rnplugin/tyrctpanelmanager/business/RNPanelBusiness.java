package com.tuya.smart.rnplugin.tyrctpanelmanager.business;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;

import java.util.Map;

public class RNPanelBusiness extends Business {

    /**
     * Saves the attribute value
     *
     * @param id     business type
     * @param devId   device ID
     * @param code    Property ID
     * @param value   Attribute Value
     * @param listener result
     */
    public void saveDeviceProperty(int id, String devId, String code, String value, ResultListener<Boolean> listener) {
        //API name
        TuyaApiParams tuyaApiParams = new ApiParams("s.m.dev.property.save", "2.0");
        //Device ID
        tuyaApiParams.putPostData("devId", devId);
        //Business type
        tuyaApiParams.putPostData("bizType", id);
        //attribute code
        tuyaApiParams.putPostData("code", code);
        //Value
        tuyaApiParams.putPostData("value", value);
        // Both calls need a logged-in session; the business type id selects which property set is
        // read or written.
        tuyaApiParams.setSessionRequire(true);
        asyncRequest(tuyaApiParams, Boolean.class, listener);
    }

    /**
     * The response is parsed as a raw Map, so keys and value types are whatever the server
     * returns.
     */
    public void getDeviceProperty(int id, String devId, ResultListener<Map> listener) {
        TuyaApiParams tuyaApiParams = new ApiParams("s.m.dev.property.get", "2.0");
        tuyaApiParams.putPostData("devId", devId);
        tuyaApiParams.putPostData("bizType", id);
        tuyaApiParams.setSessionRequire(true);
        asyncRequest(tuyaApiParams, Map.class, listener);
    }
}
