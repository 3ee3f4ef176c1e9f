/*
 * Generic response envelope with a string status code, a message in one of two fields and a typed
 * payload. getData can fill a missing payload with an empty instance, built by reflection from the
 * transient dataType, which the caller must set.
 */
package com.fenterex.home.iot.bean;

import android.text.TextUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class BaseResult<T> {

    public String code;
    public String message;
    public String msg;
    public T data;

    public transient Type dataType;

    public boolean isSuccess() {
        // Treats code "0" and code "700016" as success; a null code is a failure.
        return "0".equals(code) || "700016".equals(code);
    }

    public String getMessage() {
        if (!TextUtils.isEmpty(msg)) return msg;
        return message;
    }

    public boolean isTokenExpired() {
        return "403".equals(code) || "当前用户不存在".equals(getMessage());
    }

    public T getData() {
        if (data == null && dataType != null) {
            try {
                if (dataType instanceof ParameterizedType) {
                    // For a type such as ArrayList<Foo>, the raw class is instantiated. An
                    // interface such as List has no constructor, so the exception is swallowed and
                    // null is returned.
                    data = ((Class<T>) ((ParameterizedType) dataType).getRawType()).getConstructor().newInstance();
                } else {
                    data = ((Class<T>) dataType).getConstructor().newInstance();
                }
            } catch (Exception ignore) {
            }
        }
        return data;
    }
}
