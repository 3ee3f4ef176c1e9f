/*
 * Scans for BLE devices to add and keeps the results in DeviceScanCache's bound and unbound lists
 * rather than in lists of its own. One BleScanListener is told when either list gains a uuid. The
 * scan callback de-duplicates by uuid. createDeviceBean is a second route that parses a record
 * outside the scan and replaces any earlier entry for the same uuid. The two stop methods differ
 * only in whether the cache is cleared. updateCacheForBindSuccess drops a newly bound device from
 * the unbound list.
 */
package com.tuya.smart.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.sdk.ble.core.bean.BLEScanDevBean;
import com.tuya.sdk.ble.core.manager.DeviceScanCache;
import com.tuya.sdk.ble.core.manager.ResetDeviceManager;
import com.tuya.sdk.blescan.FilterTypeEnum;
import com.tuya.sdk.blescan.LeScanResponse;
import com.tuya.sdk.blescan.ScanLeBean;
import com.tuya.sdk.blescan.ScanRequest;
import com.tuya.sdk.blescan.TuyaBleScanner;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.Iterator;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleScanManager {
    public static final String TAG = "tyble_Scanner";
    public static final int SCAN_DURATION = 30000;
    public static BleScanManager instance;

    public static synchronized BleScanManager getInstance() {
        if (instance == null) {
            instance = new BleScanManager();
        }
        return instance;
    }

    /**
     * A single listener, replaced by each setListener call; null disables notification.
     */
    public BleScanListener listener;

    public void setListener(BleScanListener listener) {
        this.listener = listener;
    }

    public ScanRequest scanRequest;

    public BleScanManager() {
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

                        BLEScanDevBean bean = BleScanBeanFactory.createBean(leBean.name, leBean.address, leBean.rssi, leBean.scanRecord);
                        if (bean == null) { // 空处理
                            return;
                        }
                        L.i(TAG, "address = " + leBean.address
                                + ", name = " + leBean.name
                                + "，category = " + bean.category
                                + ",deviceType = " + bean.deviceType);

                        // The listener hears of a bound device only on its first sighting. Unlike
                        // handleFoundDevice, this path does not call ResetDeviceManager.
                        if (bean.isBind) {
                            if (!matchAndUpdate(bean, DeviceScanCache.INSTANCE.mBindDeviceList)) {
                                DeviceScanCache.INSTANCE.addNewScanDevBean(bean, DeviceScanCache.INSTANCE.mBindDeviceList);
                                L.d(TAG, "foundDevice to bind list." + bean.toString());
                                if (listener != null) {
                                    listener.onBindDeviceFound();
                                }
                            }
                            return;
                        }

                        // 处理非bind的上报的设备。 更新了地址。然后通知ui。
                        if (!matchAndUpdate(bean, DeviceScanCache.INSTANCE.mUnbindDeviceList)) {
                            DeviceScanCache.INSTANCE.addNewScanDevBean(bean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
                            L.d(TAG, "foundDevice to unbind list." + bean.toString());
                            if (listener != null) {
                                listener.onUnbindDeviceFound();
                            }
                        }
                    }
                }).build();
    }

    /**
     * True when a bean with the same uuid exists; copyObj is called on that entry with the new
     * bean only if the addresses differ.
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
     * Returns the bean only for an unbound device. Bound devices and null factory results give
     * null, though bound devices are still cached.
     */
    public BLEScanDevBean createDeviceBean(String name, String address, int rssi, byte[] scanRecord) {
        BLEScanDevBean curBean = BleScanBeanFactory.createBean(name, address, rssi, scanRecord);
        // 对扫到的进行处理。
        return handleFoundDevice(curBean);
    }

    /**
     * Removes every entry with this uuid before adding the new bean, so each list keeps at most
     * one bean per uuid, holding the latest data. No listener is told on either branch.
     */
    private BLEScanDevBean handleFoundDevice(BLEScanDevBean curBean) {
        if (curBean == null) return null;
        L.d(TAG, "onDeviceFounded() curBean  = " + curBean);
        if (!curBean.isBind) {  // 处理没绑定的。
            removeByUuid(curBean.devUuId, DeviceScanCache.INSTANCE.mUnbindDeviceList); // 如果有的话。 需要先删除了。每次扫描到都置为最新的位置。
            DeviceScanCache.INSTANCE.addNewScanDevBean(curBean, DeviceScanCache.INSTANCE.mUnbindDeviceList);
            return curBean;
        } else {
            removeByUuid(curBean.devUuId, DeviceScanCache.INSTANCE.mBindDeviceList); // 先删除原来的。
            // 再次扫到已经绑定过的。 校验配网后自行失败未作解绑的任务是否要执行。
            ResetDeviceManager.INSTANCE.checkDeviceForReset(curBean);
            DeviceScanCache.INSTANCE.addNewScanDevBean(curBean, DeviceScanCache.INSTANCE.mBindDeviceList);
        }
        return null;
    }

    /**
     * Uses the iterator's remove so that every match is deleted during the walk. TextUtils.equals
     * treats two nulls as equal, so a null uuid removes entries whose devUuId is null.
     */
    private void removeByUuid(String uuid, List<BLEScanDevBean> list) {
        Iterator<BLEScanDevBean> itert = list.iterator();
        while (itert.hasNext()) {
            BLEScanDevBean next = itert.next();
            if (TextUtils.equals(next.devUuId, uuid)) {
                itert.remove();
            }
        }
    }

    /**
     * Resets the duration to 30 s on every start and leaves the cache alone, so uuids cached
     * earlier count as known and are not notified again.
     */
    public void startScan() {
        L.d(TAG, "start:scan ");
        scanRequest.setDuration(SCAN_DURATION);
        TuyaBleScanner.newInstance(TuyaSdk.getApplication()).addScanRequest(scanRequest);
    }

    /**
     * Stops the scan but keeps the cache, so a later startScan treats devices already seen as
     * known.
     */
    public void stopScanKeepCache() {
        L.d(TAG, "stopWithNoneClearCache.....");
        TuyaBleScanner.newInstance(TuyaSdk.getApplication()).removeScanRequest(scanRequest);
    }

    /**
     * 停止扫描，并直接清掉缓存。
     */
    public void stopScan() {
        // Also clears the shared cache, so the next scan reports every device as new.
        L.d(TAG, "stop.....");
        TuyaBleScanner.newInstance(TuyaSdk.getApplication()).removeScanRequest(scanRequest);
        DeviceScanCache.INSTANCE.clearCache();
    }

    /**
     * Returns the first entry with a matching uuid, or null.
     */
    private BLEScanDevBean findByUuid(String uuid, List<BLEScanDevBean> list) {
        Iterator<BLEScanDevBean> itert = list.iterator();
        while (itert.hasNext()) {
            BLEScanDevBean next = itert.next();
            if (TextUtils.equals(next.devUuId, uuid)) {
                return next;
            }
        }
        return null;
    }

    /**
     * 绑定成功后回调过来。
     * 从未绑定列表里面删除掉。
     */
    public void updateCacheForBindSuccess(String uuid) {
        L.d(TAG, "updateCacheDataForBindSuccessDev " + uuid);
        // Only the first matching entry is removed, and nothing is added to the bound list. The
        // listener hears of it through onUnbindDeviceFound, because the unbound list changed.
        final BLEScanDevBean bean = findByUuid(uuid, DeviceScanCache.INSTANCE.mUnbindDeviceList);
        if (bean != null) {
            DeviceScanCache.INSTANCE.mUnbindDeviceList.remove(bean);
            L.d(TAG, "remove... ");
            if (listener != null) {
                listener.onUnbindDeviceFound();
            }
        } else {
            L.d(TAG, "updateCacheDataForBindSuccessDev ... none find.");
        }
    }

    /**
     * Neither callback carries arguments, so the changed lists have to be read from
     * DeviceScanCache.
     */
    public interface BleScanListener {

        /**
         * 未绑定列表有变化。
         * 通知上层去刷新一遍数据
         */
        void onUnbindDeviceFound();

        void onBindDeviceFound();
    }

}
