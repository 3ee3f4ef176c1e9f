/*
 * Stores and reads single values in the private SharedPreferences file share_date of the SDK
 * application. setParam and getParam pick the typed editor or getter from the runtime class's
 * simple name, so only String, Integer, Boolean, Float and Long are handled. clear and clearAll
 * remove one key or every key of that file. Every write uses commit, which writes synchronously
 * and whose result is ignored.
 */
package com.tuya.sdk.panel.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.sdk.TuyaSdk;

public class SharedPreferencesUtils {
    public SharedPreferencesUtils() {
    }

    public static final String FILE_NAME = "share_date";

    public static void setParam(String key, Object object) {
        // A null object throws NullPointerException here. Any other type, such as Double, matches
        // no branch and is committed as an empty edit.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = TuyaSdk.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }
        editor.commit();
    }

    public static Object getParam(String key, Object defaultObject) {
        // The default's boxed type decides the getter: passing 0 reads an int, and 0L reads a
        // long. A mismatch with the stored type makes SharedPreferences throw ClassCastException.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = TuyaSdk.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if ("String".equals(type)) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if ("Integer".equals(type)) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(type)) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        }
        // An unsupported default type returns null rather than the default.
        return null;
    }

    public static void clearAll() {
        SharedPreferences sharedPreferences = TuyaSdk.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }

    public static void clear(String key) {
        SharedPreferences sharedPreferences = TuyaSdk.getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

}
