// Stand-in for the Tuya SDK's request API: the cloud APIs the app calls by name, answered from the cloud's state.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

public class RequestStub {
    /** Answers the named API, shaped as a JSON object read into the class. */
    public <T> void requestWithApiName(String apiName, String version, Map<String, Object> params, Class<T> clazz, ITuyaDataCallback<T> callback) {
        if (fail(!"m.smart.operate.log".equals(apiName), callback::onError, "API_NOT_FOUND", "Unknown API " + apiName + " " + version)) return;
        Map<String, Object> result = operateLog(params, callback);
        if (result == null) return;
        T value = JSON.parseObject(JSON.toJSONString(result), clazz);
        post(() -> callback.onSuccess(value));
    }

    /**
     * The data point log of a device: the reports of the listed dp ids (devId, dpIds "1,32", offset,
     * limit), newest first, as {total, hasNext, dps: [{dpId, value, timeStamp, timeStr}]}.
     */
    static Map<String, Object> operateLog(Map<String, Object> params, ITuyaDataCallback<?> callback) {
        TuyaCloud.Device d = cloud.device(String.valueOf(params.get("devId")), false, callback::onError);
        if (d == null) return null;
        List<String> ids = Arrays.asList(String.valueOf(params.get("dpIds")).split(","));
        List<Map<String, Object>> all = new ArrayList<>();
        for (int i = d.history.size() - 1; i >= 0; i--) {
            Object[] e = d.history.get(i);
            if (!ids.contains(e[1])) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dpId", Integer.parseInt((String) e[1]));
            m.put("value", e[2]);
            m.put("timeStamp", e[0]);
            m.put("timeStr", TuyaCloud.now("yyyy-MM-dd HH:mm:ss", (Long) e[0]));
            all.add(m);
        }
        int offset = Math.min(Math.max(((Number) params.get("offset")).intValue(), 0), all.size());
        int end = Math.min(offset + ((Number) params.get("limit")).intValue(), all.size());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("total", all.size());
        result.put("hasNext", end < all.size());
        result.put("dps", all.subList(offset, end));
        return result;
    }
}
