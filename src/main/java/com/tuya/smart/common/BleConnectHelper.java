/*
 * Builds the TargetDeviceBean used for BLE connection requests from a DeviceBean, and decides
 * whether a device needs a BLE connection. Both builders copy the name, id, product id and uuid,
 * plus a local key cut to six characters. The direct builder adds a device type and address stored
 * in DataKV under the uuid. The other builder sets a NORMAL or FORCE level instead.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.sdk.ble.core.connect.bean.TargetDeviceBean;
import com.tuya.sdk.ble.core.utils.DataKV;
import com.tuya.smart.android.ble.builder.BleConnectBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.bean.DeviceBean;

public class BleConnectHelper {

    public static final String TAG = "tyble_CMHelper";

    /**
     * A null bean gives an empty string, and a key shorter than six characters, or null, is
     * returned as is; for example "abcdefgh" gives "abcdef".
     */
    public static String getShortLocalKey(DeviceBean deviceBean) {
        if (deviceBean == null) return "";
        if (deviceBean.localKey != null && deviceBean.localKey.length() >= 6) {
            return deviceBean.localKey.substring(0, 6);
        } else {
            return deviceBean.localKey;
        }
    }

    /**
     * True only for a Bluetooth device that has a product bean, unless its product has Wi-Fi and
     * the device is online.
     */
    public static boolean needsBleConnect(DeviceBean info) {
        if (info == null || info.getProductBean() == null) return false;
        if (!info.isBluetooth() ) {
            return false;
        }
        if (info.getProductBean().hasWifi() && info.getIsOnline()) {
            L.d(TAG, "addConnectTask: name = " + info.getName() + ", devId = " + info.getDevId());
            return false;
        }
        return true;
    }

    /**
     * Unlike getShortLocalKey, this does not guard against a null bean. A uuid with nothing stored
     * yields a null address and device type -1.
     */
    public static TargetDeviceBean createDirectTargetBean(DeviceBean deviceBean) {
        TargetDeviceBean bean = new TargetDeviceBean();
        bean.deviceName = deviceBean.name;
        bean.devId = deviceBean.devId;
        bean.localKey = getShortLocalKey(deviceBean);
        bean.productId = deviceBean.productId;
        bean.uuid = deviceBean.uuid;
        DeviceAddressInfo addressInfo = loadAddressInfo(bean.uuid);
        bean.address = addressInfo.address;
        bean.deviceType = addressInfo.deviceType;
        bean.isDirectly = true;
        return bean;
    }

    public static TargetDeviceBean createTargetBean(DeviceBean deviceBean) {
        return createTargetBean(deviceBean, false);
    }

    public static TargetDeviceBean createTargetBean(DeviceBean deviceBean, boolean isForce) {
        TargetDeviceBean listBean = new TargetDeviceBean();
        listBean.deviceName = deviceBean.name;
        listBean.devId = deviceBean.devId;
        listBean.localKey = getShortLocalKey(deviceBean);
        listBean.productId = deviceBean.productId;
        listBean.uuid = deviceBean.uuid;
        listBean.level = isForce ? BleConnectBuilder.Level.FORCE : BleConnectBuilder.Level.NORMAL;
        return listBean;
    }

    // 存储格式为 "deviceType#address"
    public static DeviceAddressInfo loadAddressInfo(String uuid) {
        // For example "3#addr" gives type 3 and address "addr". An empty value, a split into
        // anything but two parts, or a non-numeric type leaves -1 and null, because the address is
        // set only after parseInt succeeds.
        String jsonString = DataKV.INSTANCE.getV(uuid, "");
        int deviceType = -1;
        String address = null;
        try {
            if (!TextUtils.isEmpty(jsonString)) {
                String[] split = jsonString.split("#");
                if (split.length == 2) {
                    deviceType = Integer.parseInt(split[0]);
                    address = split[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DeviceAddressInfo(deviceType, address);
    }


    public static class DeviceAddressInfo {
        public int deviceType;
        public String address;

        public DeviceAddressInfo(int deviceType, String address) {
            this.deviceType = deviceType;
            this.address = address;
        }
    }
}
