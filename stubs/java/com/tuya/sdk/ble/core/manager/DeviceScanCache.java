// Stand-in for the Tuya BLE SDK's DeviceScanCache: the bound and unbound Bluetooth devices scans found.
package com.tuya.sdk.ble.core.manager;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DeviceScanCache {
    public static final DeviceScanCache INSTANCE = new DeviceScanCache();
    public final List<BLEScanDevBean> mBindDeviceList = new CopyOnWriteArrayList<>();
    public final List<BLEScanDevBean> mUnbindDeviceList = new CopyOnWriteArrayList<>();

    /** Adds the device at the front, the most recently heard first. */
    public void addNewScanDevBean(BLEScanDevBean bean, List<BLEScanDevBean> list) {
        list.add(0, bean);
    }

    public void clearCache() {
        mBindDeviceList.clear();
        mUnbindDeviceList.clear();
    }
}
