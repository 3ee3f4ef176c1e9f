/*
 * Runs a BLE scan for devices to add and reports results to the single TyBleScanResponse passed to
 * startScan. In NORMAL mode every raw advertisement is passed on with its parsed scan record. In
 * other modes each advertisement becomes a BLEScanDevBean and is sorted by uuid into a bound or an
 * unbound list. Only first sightings of unbound devices are reported, and these are also put into
 * the shared DeviceScanCache. The scan callback and startScan/stopScan share the callback, the
 * mode and both lists, so startScan resets them before registering the request.
 */
package com.tuya.smart.common;

import android.annotation.TargetApi;
import android.os.Build;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;
import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.LeScanResponse;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.smart.android.ble.api.BleConfigType;
import com.tuya.smart.android.ble.api.ScanDeviceBean;
import com.tuya.smart.android.ble.api.ScanType;
import com.tuya.smart.android.ble.api.TyBleScanResponse;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleDeviceScanManager {
    public static final String TAG = "tyble_Scanner";
    public static final int SCAN_DURATION = 30000;
    public static BleDeviceScanManager instance;

    public static synchronized BleDeviceScanManager getInstance() {
        if (instance == null) {
            instance = new BleDeviceScanManager();
        }
        return instance;
    }

    public TyBleScanResponse responseCallback;
    public ScanRequest scanRequest;
    public ScanType scanType = ScanType.SINGLE;
    /**
     * A uuid is added to either list only when matchAndUpdate finds no entry for it, so each
     * device appears at most once per list until the lists are cleared.
     */
    public List<BLEScanDevBean> unbindList = Collections.synchronizedList(new ArrayList<BLEScanDevBean>()); // 未绑定列表
    public List<BLEScanDevBean> bindList = Collections.synchronizedList(new ArrayList<BLEScanDevBean>()); // 已绑定列表


    public BleDeviceScanManager() {
        scanRequest = new ScanRequest.Builder().setType(FilterTypeEnum.ADD)
                .setDuration(SCAN_DURATION)
                .setResponse(new LeScanResponse() {
                    @Override
                    public void onScanStart() {
                        L.d(TAG, "onScanStart() called");
                    }

                    @Override
                    public void onScanCancel() {
                        L.d(TAG, "onScanCancel() called");
                    }

                    @Override
                    public void onScanStop() {
                        L.d(TAG, "onScanStop() called");
                    }

                    @Override
                    public void onDeviceFounded(ScanLeBean leBean) {
                        // NORMAL mode skips the factory and de-duplication, so repeated sightings
                        // of one device each reach the response.
                        if (scanType == ScanType.NORMAL) {
                            notifyScanResult(leBean);
                            return;
                        }
                        BLEScanDevBean bean = BleScanBeanFactory.createBean(leBean.name, leBean.address, leBean.rssi, leBean.scanRecord);
                        if (bean == null) { // 空处理
                            return;
                        }

                        // The class lock makes check-then-add atomic, so two callbacks for the
                        // same uuid cannot both add it.
                        synchronized (BleDeviceScanManager.class) {
                            if (bean.isBind) {
                                // A first sighting of a bound device is recorded and passed to
                                // ResetDeviceManager; bound devices are never reported to the
                                // response.
                                if (!matchAndUpdate(bean, bindList)) {
                                    bindList.add(bean); // 已经绑定的。处理。
                                    // 校验配网后自行失败未作解绑的任务是否要执行。
                                    ResetDeviceManager.INSTANCE.checkDeviceForReset(bean);
                                }

                                return;
                            }

                            // 处理非bind的上报的设备。 更新了地址。然后通知ui。
                            if (!matchAndUpdate(bean, unbindList)) {
                                unbindList.add(bean);
                                DeviceScanCache.INSTANCE.addNewScanDevBean(bean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                                notifyBleDevice(bean);
                            }
                        }
                    }
                }).build();
    }

    /**
     * True when the list already holds a bean with the same uuid; copyObj is called on that entry
     * with the new bean only if their addresses differ.
     */
    private boolean matchAndUpdate(BLEScanDevBean bean, List<BLEScanDevBean> list) {
        for (BLEScanDevBean devBean : list) {
            if (devBean.isDevUUIDEquals(bean)) {
                if (!devBean.isAddressEquals(bean)) {
                    devBean.copyObj(bean);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Clears both lists and the shared cache before adding the request, so devices seen in an
     * earlier scan are reported again.
     */
    public void startScan(int duration, ScanType type, TyBleScanResponse scanResponse) {
        responseCallback = scanResponse;
        scanType = type;
        scanRequest.setDuration(duration);
        unbindList.clear();
        bindList.clear();
        // 清除cache。
        DeviceScanCache.INSTANCE.clearCache();
        TuyaBleScanner.newInstance(TuyaSdk.getApplication()).addScanRequest(scanRequest);
    }

    /**
     * 停止扫描并移除回调，不清缓存。
     */
    public void stopScan() {
        // Late callbacks can still fill the lists but report nothing, because the callback is
        // null; lists and cache are not cleared here.
        responseCallback = null;
        TuyaBleScanner.newInstance(TuyaSdk.getApplication()).removeScanRequest(scanRequest);
    }

    private synchronized void notifyBleDevice(BLEScanDevBean bean) {
        if (responseCallback != null) {
            ScanDeviceBean deviceBean = new ScanDeviceBean();
            deviceBean.setId(bean.devUuId);
            deviceBean.setName("");
            deviceBean.setProviderName(BleConfigType.PROVIDER_SINGLE_BLE.getType());
            // Categories other than 100 and 200 leave the config type unset.
            if (bean.category == 100) {
                deviceBean.setConfigType(BleConfigType.CONFIG_TYPE_SINGLE.getType());
            } else if (bean.category == 200) {
                deviceBean.setConfigType(BleConfigType.CONFIG_TYPE_WIFI.getType());
            }

            deviceBean.setUuid(bean.devUuId);
            deviceBean.setMac(bean.mac);
            deviceBean.setProductId(bean.productId);
            // The two characters are read as binary, product-key bit first and dual-band bit
            // second. With isProductKey true and support5G false the string is "10", giving flag
            // 2; with both true it is "11", giving 3.
            String flagString = bean.support5G ? "1" : "0";
            if (bean.isProductKey) {
                // 1 为pk类型。 0 为localkey
                flagString = "1" + flagString;
            } else {
                flagString = "0" + flagString;
            }
            deviceBean.setFlag(Integer.parseInt(flagString, 2)); // 第一位为pk，第二位为双频。
            deviceBean.setIsbind(bean.isBind);
            responseCallback.onResult(deviceBean);
        }
    }

    private synchronized void notifyScanResult(ScanLeBean bean) {
        if (responseCallback != null) {
            ScanDeviceBean deviceBean = new ScanDeviceBean();
            deviceBean.setMac(bean.address);
            deviceBean.setIsbind(false);
            deviceBean.setName(bean.name);
            // No bind check applies on this path, so isbind is always false.
            deviceBean.setData(BleRecordParser.parse(bean.scanRecord));
            responseCallback.onResult(deviceBean);
        }
    }

    /**
     * Emptying only the unbound list lets the running scan report those devices again on their
     * next sighting.
     */
    public void clearUnbindList() {
        this.unbindList.clear();
    }
}
