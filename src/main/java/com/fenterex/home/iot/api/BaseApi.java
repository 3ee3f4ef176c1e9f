/*
 * Shared request plumbing for the API classes. It builds JSON and authorization headers from the
 * stored access token and turns relative paths into full URLs. It sends requests through the
 * HttpUtil from getHttpUtils, wrapping each caller's callback in a LifeCycleCallback tied to that
 * callback's lifecycle.
 */
package com.fenterex.home.iot.api;

import android.text.TextUtils;

import com.fenterex.home.iot.api.util.HttpUtil;
import com.fenterex.home.iot.constant.Config;
import com.fenterex.home.iot.api.util.OkHttpUtil;
import com.fenterex.home.iot.util.Sp;

import java.util.HashMap;
import java.util.Map;

public class BaseApi {

    public static final String PLATFORM = "android";

    public static HttpUtil getHttpUtils() {
        return OkHttpUtil.getInstance();
    }

    public static Map<String, String> getTokenHeaders() {
        return getTokenHeaders(null);
    }

    public static Map<String, String> getTokenHeaders(String defaultToken) {
        Map<String, String> headers = new HashMap<>(3);
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        // The stored token wins, and defaultToken is used only when no token is stored; with
        // neither, the Authorization header is left out.
        String token = Sp.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        } else if (!TextUtils.isEmpty(defaultToken)) {
            headers.put("Authorization", "Bearer " + defaultToken);
        }
        return headers;
    }

    /**
     * Same stored-token rule as getTokenHeaders, but with no fallback token and no JSON
     * Content-Type header.
     */
    public static Map<String, String> getFileTokenHeader() {
        Map<String, String> headers = new HashMap<>(2);
        headers.put("Accept", "application/json");
        String token = Sp.getAccessToken();
        if (!TextUtils.isEmpty(token)) {
            headers.put("Authorization", "Bearer " + token);
        }
        return headers;
    }

    public static String getFullIotUrl(String endUrl) {
        // Anything beginning with http, including https, is kept as an absolute URL. For example,
        // "/customer/customerAddress/mobile/add" becomes Config.BASE_IOT_URL plus that path, and a
        // null endUrl throws NullPointerException.
        if (endUrl.startsWith("http")) return endUrl;
        return Config.BASE_IOT_URL + endUrl;
    }

    public static String getFullUrl(String endUrl) {
        if (endUrl.startsWith("http")) return endUrl;
        return Config.BASE_HOST + endUrl;
    }

    public static void post(String url, Map<String, String> headers, Map<String, Object> params, BaseResponseCallback callback) {
        // callback must not be null, since its lifecycle field is read here, and a fresh wrapper
        // is created for each request.
        getHttpUtils().post(getFullIotUrl(url), headers, params, new LifeCycleCallback(callback.lifecycle, callback));
    }

    public static void get(String url, Map<String, String> headers, Map<String, String> params, BaseResponseCallback callback) {
        getHttpUtils().get(getFullIotUrl(url), headers, params, new LifeCycleCallback(callback.lifecycle, callback));
    }


}
