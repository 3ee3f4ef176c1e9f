/*
 * Reads a Tuya device's data-point values out of a key-to-value map, trying several candidate keys
 * in turn and falling back to the caller's default. The static methods work on any map passed in,
 * while the instance methods read the wrapped DeviceBean's dps map at each call, so they reflect
 * whatever that bean holds at that moment. The typed variants all go through the untyped lookup
 * and then check the value's type.
 */
package com.fenterex.home.iot.bean.tuya;

import androidx.annotation.NonNull;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class BaseTuyaBean {
    @NonNull
    public DeviceBean bean;

    public BaseTuyaBean(@NonNull DeviceBean bean) {
        this.bean = bean;
    }

    /**
     * Keys are tried in array order and the first present one wins, so for {"2", "mode"} the
     * numeric key is preferred over the code. A null map gives the default, while a key present
     * with a null value returns null.
     */
    public static Object getDpValue(Map<String, Object> dps, String[] dpCode, Object defaultValue) {
        if(dps == null) {
            return defaultValue;
        }
        for(String dpNo : dpCode) {
            if(dps.containsKey(dpNo)) {
                return dps.get(dpNo);
            }
        }
        return defaultValue;
    }

    public static String getStringDpValue(Map<String, Object> dps, String[] dpCode, String defaultValue) {
        // A null result or a value of another type also yields the default, for example an Integer
        // under a key read as a String.
        Object obj = getDpValue(dps, dpCode, defaultValue);
        if(null == obj) {
            return defaultValue;
        }
        if(obj instanceof String) {
            return (String)obj;
        } else {
            return defaultValue;
        }
    }

    public static Integer getIntegerDpValue(Map<String, Object> dps, String[] dpCode, Integer defaultValue) {
        Object obj = getDpValue(dps, dpCode, defaultValue);
        if(null == obj) {
            return defaultValue;
        }
        if(obj instanceof Integer) {
            return (Integer)obj;
        } else {
            return defaultValue;
        }
    }

    public static Boolean getBooleanDpValue(Map<String, Object> dps, String[] dpCode, Boolean defaultValue) {
        Object obj = getDpValue(dps, dpCode, defaultValue);
        if(null == obj) {
            return defaultValue;
        }
        if(obj instanceof Boolean) {
            return (Boolean)obj;
        } else {
            return defaultValue;
        }
    }

    public Object getDpValue(String[] dpCode, Object defaultValue) {
        return getDpValue(bean.getDps(), dpCode, defaultValue);
    }

    public String getStringDpValue(String[] dpCode, String defaultValue) {
        return getStringDpValue(bean.getDps(), dpCode, defaultValue);
    }

    public Integer getIntegerDpValue(String[] dpCode, Integer defaultValue) {
        return getIntegerDpValue(bean.getDps(), dpCode, defaultValue);
    }

    public Boolean getBooleanDpValue(String[] dpCode, Boolean defaultValue) {
        return getBooleanDpValue(bean.getDps(), dpCode, defaultValue);
    }
}
