package org.hg.lib.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;
import com.alibaba.fastjson.serializer.SerializeConfig;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The app's JSON reading and writing, on fastjson, by the beans' fields (not their getters and setters,
 * which some beans use for derived values, e.g. AddressBean.setIsDefault(boolean)); transient fields are
 * skipped; reading matches names and converts between numbers and text where it can.
 * Null or empty text reads as null; malformed text throws com.alibaba.fastjson.JSONException.
 */
public class JsonUtil {
    private static final ParserConfig PARSER = new ParserConfig(true);
    private static final SerializeConfig WRITER = new SerializeConfig(true);

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object, WRITER);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return JSON.parseObject(json, clazz, PARSER);
    }

    /**
     * Reads into a generic type, for example BaseResult&lt;List&lt;GoodsBean&gt;&gt;.
     */
    public static <T> T fromJson(String json, Type type) {
        return JSON.parseObject(json, type, PARSER);
    }

    public static <T> List<T> fromJsonArray(String json, Class<T> clazz) {
        return JSON.parseArray(json, clazz, PARSER);
    }
}
