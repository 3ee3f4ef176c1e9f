// Stand-in for the Tuya SDK's TuyaSmartNetWork: the headers that requests to the cloud carry.
package com.tuya.smart.android.network;

import com.tuya.smart.stub.CloudApi;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class TuyaSmartNetWork {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().addInterceptor(CloudApi::storage).build();
    /** The app id the cloud knows the app by (the stand-in cloud needs none). */
    public static String mAppId = "";

    /** The client that all requests of the SDK share; it reaches the cloud's file storage. */
    public static OkHttpClient getOkHttpClient() {
        return CLIENT;
    }

    /** The stand-in cloud asks for no headers. */
    public static Map<String, String> getRequestHeaders() {
        return new HashMap<>();
    }
}
