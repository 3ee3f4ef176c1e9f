// Stand-in for the Tuya SDK's Business: cloud API requests, answered by the in-memory cloud (CloudApi).
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.stub.CloudApi;

import java.util.ArrayList;
import java.util.function.Function;

public class Business {
    /** Raised by cancelAll and onDestroy: answers to earlier requests still on their way are dropped. */
    private volatile int generation;

    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }

    public <T> void asyncRequest(TuyaApiParams params, Class<T> type, ResultListener<T> listener) {
        asyncRequest(params, type, null, listener);
    }

    /** With a key, the result is that field of the cloud's answer. */
    public <T> void asyncRequest(TuyaApiParams params, Class<T> type, String key, ResultListener<T> listener) {
        request(params, listener, r -> {
            Object v = key == null ? r : ((JSONObject) JSON.toJSON(r)).get(key);
            return v == null || type.isInstance(v) ? type.cast(v) : JSON.parseObject(JSON.toJSONString(v), type);
        });
    }

    public <T> void asyncArrayList(TuyaApiParams params, Class<T> type, ResultListener<ArrayList<T>> listener) {
        request(params, listener, r -> new ArrayList<>(JSON.parseArray(JSON.toJSONString(r), type)));
    }

    private <T> void request(TuyaApiParams params, ResultListener<T> listener, Function<Object, T> parse) {
        int gen = generation;
        CloudApi.call(params, (ok, r) -> {
            if (gen != generation || listener == null) return;
            if (ok) {
                listener.onSuccess(new BusinessResponse(true, null, null, JSON.toJSONString(r)), parse.apply(r), params.apiName);
            } else {
                String[] err = (String[]) r;
                listener.onFailure(new BusinessResponse(false, err[0], err[1], null), null, params.apiName);
            }
        });
    }

    public void cancelAll() {
        generation++;
    }

    public void onDestroy() {
        cancelAll();
    }
}
