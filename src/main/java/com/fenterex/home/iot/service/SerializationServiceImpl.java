/*
 * Registers a JSON serializer under the route /service/json so ARouter can turn objects passed
 * between pages into strings and back. All three conversions delegate to JsonUtil.
 */
package com.fenterex.home.iot.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

import org.hg.lib.util.JsonUtil;

/**
 * ARouter提供的SerializationService功能实现
 */
@Route(path = "/service/json")
public class SerializationServiceImpl implements SerializationService {
    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return JsonUtil.fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return JsonUtil.toJsonString(instance);
    }

    /**
     * Takes a full reflective Type, so generic targets can be parsed, unlike json2Object, which
     * accepts only a Class.
     */
    @Override
    public <T> T parseObject(String input, Type clazz) {
        return JsonUtil.fromJson(input, clazz);
    }

    /**
     * No setup is done; the conversions depend only on JsonUtil.
     */
    @Override
    public void init(Context context) {

    }
}
