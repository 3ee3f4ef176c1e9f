package org.hg.lib.util;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's JSON reading and writing, on fastjson: public fields and getters are written, transient
 * fields are skipped; reading matches names and converts between numbers and text where it can.
 * Null or empty text reads as null; malformed text throws com.alibaba.fastjson.JSONException.
 */
public class JsonUtil {

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz);
    }

    /**
     * Reads into a generic type, for example BaseResult&lt;List&lt;GoodsBean&gt;&gt;.
     */
    public static <T> T fromJson(String json, Type type) {
        return JSON.parseObject(json, type);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz);
    }
}
