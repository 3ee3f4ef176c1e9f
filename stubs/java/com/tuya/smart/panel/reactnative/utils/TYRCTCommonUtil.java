// Stand-in for the Tuya panel SDK's TYRCTCommonUtil of panel.reactnative.utils: device data as bridge values, events to the panel.
package com.tuya.smart.panel.reactnative.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.Map;

public class TYRCTCommonUtil {
    /** One map per data point of the schema. */
    public static WritableArray schemaParseToWritableArray(Map<String, SchemaBean> schema) {
        WritableArray array = Arguments.createArray();
        if (schema != null) {
            for (SchemaBean s : schema.values()) {
                array.pushMap(Arguments.makeNativeMap((JSONObject) JSON.toJSON(s)));
            }
        }
        return array;
    }

    /** An empty map for null. */
    public static WritableMap parseToWritableMap(Map<String, Object> map) {
        return map == null ? Arguments.createMap() : Arguments.makeNativeMap(map);
    }

    /** Each value as JSON text, as the panel reads its config. */
    public static WritableMap panelConfigToWritableMap(Map<String, Object> panelConfig) {
        WritableMap out = Arguments.createMap();
        if (panelConfig != null) {
            for (Map.Entry<String, Object> e : panelConfig.entrySet()) {
                out.putString(e.getKey(), e.getValue() == null ? "" : JSON.toJSONString(e.getValue()));
            }
        }
        return out;
    }

    public static void sendEvent(ReactContext context, String name, WritableMap data) {
        com.tuya.smart.panel.base.utils.TYRCTCommonUtil.sendEvent(context, name, data);
    }
}
