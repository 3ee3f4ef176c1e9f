// Stand-in for the Tuya SDK's TuyaApiParams: one cloud request: API name, version and post data.
package com.tuya.smart.android.network;

import java.util.LinkedHashMap;
import java.util.Map;

public class TuyaApiParams {
    public final String apiName;
    public final String apiVersion;
    public final Map<String, Object> postData = new LinkedHashMap<>();
    public boolean sessionRequire;

    public TuyaApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void setSessionRequire(boolean sessionRequire) {
        this.sessionRequire = sessionRequire;
    }

    /** Replaces the post data with the given fields. */
    public void setPostData(Map<String, Object> data) {
        postData.clear();
        postData.putAll(data);
    }

    public void putPostData(String key, Object value) {
        postData.put(key, value);
    }
}
