/*
 * Bridges native data to React Native JavaScript: sendEvent emits a named event through the device
 * event emitter, getDeviceId reads the devId intent extra, and the parse methods convert fastjson
 * values into WritableMap and WritableArray. An arbitrary object is serialized to JSON text,
 * parsed into a JSONObject, then walked entry by entry, recursing into nested objects and arrays.
 */
package com.tuya.reactnativesweeper.util;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.Map;

public class RNComponentUtil {

    public static void sendEvent(ReactContext reactContext, String eventName, @Nullable WritableMap params) {
        // JavaScript listeners subscribed to eventName receive params, which may be null.
        reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }

    public static String getDeviceId(Activity activity) {
        // Gives an empty string for a null activity, and null when the intent carries no devId
        // extra.
        return activity != null ? activity.getIntent().getStringExtra("devId") : "";
    }
    /**
     * 将json转成WritableMap
     */
    public static WritableMap parseToWritableMap(String json) {
        // Null or empty text gives an empty map rather than an error, and so does JSON that parses
        // to null.
        if (TextUtils.isEmpty(json)) {
            return Arguments.createMap();
        }
        JSONObject jsonObject = JSON.parseObject(json);
        return jsonObject == null ? Arguments.createMap() : parseToWritableMap(jsonObject);
    }

    public static WritableMap parseToWritableMap(Object object) {
        if (object == null) {
            return Arguments.createMap();
        } else {
            String json = JSON.toJSONString(object);
            // json is statically a String, so this calls the String overload rather than recursing
            // into this one.
            return parseToWritableMap(json);
        }
    }

    /**
     * 将json转成WritableMap
     */
    public static WritableMap parseToWritableMap(JSONObject jsonObject) {
        WritableMap writableMap = Arguments.createMap();
        Iterator<Map.Entry<String, Object>> iterator = jsonObject.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            // Values map by runtime type; any type not listed, including a JSON null, becomes a
            // null entry so the key still reaches JavaScript.
            if (value instanceof JSONObject) {
                writableMap.putMap(key, parseToWritableMap((JSONObject) value));
            } else if (value instanceof Integer) {
                writableMap.putInt(key, (Integer) value);
            } else if (value instanceof String) {
                writableMap.putString(key, String.valueOf(value));
            } else if (value instanceof Boolean) {
                writableMap.putBoolean(key, (Boolean) value);
            } else if (value instanceof Double || value instanceof Float || value instanceof Long) {
                // 注意  这里一定要转换成Double，如果转换成Float会产生精度丢失问题
                writableMap.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof JSONArray) {
                // Nested arrays go through parseToWritableArray, which calls back into this method
                // for objects inside arrays.
                writableMap.putArray(key, parseToWritableArray((JSONArray) value));
            }  else if (value instanceof BigDecimal) {
                writableMap.putDouble(key, ((BigDecimal) value).doubleValue());
            } else {
                writableMap.putNull(key);
            }
        }
        return writableMap;
    }

    public static WritableArray parseToWritableArray(JSONArray jsonArray) {
        WritableArray writableArray = Arguments.createArray();
        // The array is copied to Object[], and each element gets the same type mapping as
        // parseToWritableMap, with unlisted types and null elements pushed as null.
        Object[] objects = jsonArray.toArray();
        for (Object object : objects) {
            if (object instanceof JSONObject) {
                writableArray.pushMap(parseToWritableMap((JSONObject) object));
            } else if (object instanceof Integer) {
                writableArray.pushInt((Integer) object);
            } else if (object instanceof String) {
                writableArray.pushString(String.valueOf(object));
            } else if (object instanceof Boolean) {
                writableArray.pushBoolean((Boolean) object);
            } else if (object instanceof Double || object instanceof Float || object instanceof Long) {
                // 注意  这里一定要转换成Double，如果转换成Float会产生精度丢失问题
                writableArray.pushDouble(((Number) object).doubleValue());
            } else if (object instanceof JSONArray) {
                writableArray.pushArray(parseToWritableArray((JSONArray) object));
            }  else if (object instanceof BigDecimal) {
                writableArray.pushDouble(((BigDecimal) object).doubleValue());
            } else {
                writableArray.pushNull();
            }
        }
        return writableArray;
    }
}
