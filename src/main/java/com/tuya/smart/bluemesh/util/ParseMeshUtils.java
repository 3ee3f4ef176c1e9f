/*
 * Decides whether mesh devices count as online, using low-power checks and the device's category
 * string. isMeshOnline combines the helpers below, and the presenter and DeviceRNWrap both call
 * it.
 */
package com.tuya.smart.bluemesh.util;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Set;

public class ParseMeshUtils {

    public static String getDeviceMainVenderId(String category) {
        L.d("ParseMeshUtils","getDeviceMainVenderId " + category);
        // Returns the first comma-separated segment, e.g. "1011,02" gives "1011". A null or empty
        // category gives "".
        if (!TextUtils.isEmpty(category)) {
            String[] venders = category.split(",");
            return venders[0];
        }
        return "";
    }

    public static boolean isMeshOnline(DeviceBean deviceBean) {
        // The checks run in order: virtual and low-power devices always count as online; mesh
        // low-power devices depend on their parent; all others use the bean's own flag.
        if (deviceBean.isVirtual() || isLowPowerDevice(deviceBean)) {
            return true;
        } else if (isMeshLowPowerDevice(deviceBean)) {
            return isMeshLowPowerDeviceWifiOnlie(deviceBean);
        } else {
            return deviceBean.getIsOnline().booleanValue();
        }
    }

    public static String getVenderIdFromDp(Set<String> dps, String vendorDpId) {
        return TuyaHomeSdk.getMeshInstance().parseVenderIdFromDp(dps, vendorDpId);
    }

    public static boolean isMeshLowPowerDevice(DeviceBean deviceBean) {
        if (!TextUtils.isEmpty(deviceBean.getCategory())) {
            String vendorId = ParseMeshUtils.getDeviceMainVenderId(deviceBean.getCategory());
            // Only 4-character ids qualify. The fourth and first characters are joined and
            // compared with "04", e.g. "4A10" gives "0"+"4" = "04", which is true.
            if (!TextUtils.isEmpty(vendorId) && vendorId.length() == 4) {
                vendorId = vendorId.substring(3, 4) + vendorId.substring(0, 1);
                return TextUtils.equals(vendorId, "04");
            }
        }
        return false;
    }

    public static boolean isMeshLowPowerDeviceWifiOnlie(DeviceBean deviceBean) {
        // True only when a parent id is set, the parent is in the cache and online, and the device
        // itself is cloud-online.
        if (!TextUtils.isEmpty(deviceBean.getParentId())) {
            DeviceBean parentDevice = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getParentId());
            if (parentDevice != null && parentDevice.getIsOnline() && deviceBean.isCloudOnline()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isLowPowerDevice(DeviceBean deviceBean) {
        // Tests bit 0x1000 of the product attribute. Without a product bean the result is false.
        if (deviceBean.getProductBean() != null && (deviceBean.getProductBean().getAttribute() & 0x1000L) != 0) {
            return true;
        }
        return false;
    }
}
