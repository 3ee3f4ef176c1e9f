/*
 * Reads and flips a device's on/off state, which is kept as data point "1".
 */
package org.me.tuya_lib;

import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

public class TuyaSwitchApi extends TuyaApi{
    public final static String DP_SWITCH = "1";

    public static boolean isOn(DeviceBean deviceBean) {
        // A missing or non-Boolean value counts as off, so toggling it sends true.
        Object value = deviceBean.getDps().get(DP_SWITCH);
        if (value instanceof Boolean) {
            return (boolean) value;
        }
        return false;
    }

    public static void toggleOnOff(DeviceBean deviceBean, IResultCallback callback) {
        Map<String, Object> dps = new HashMap<>();
        dps.put(DP_SWITCH, !isOn(deviceBean));
        setDps(deviceBean.getDevId(),dps,callback);
    }
}
