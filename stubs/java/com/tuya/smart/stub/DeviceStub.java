// Stand-in for the Tuya SDK's device and firmware handles: commands go to the simulated device through the cloud.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.fail;
import static com.tuya.smart.stub.TuyaCloud.post;

/** One handle on a device; its listeners live until onDestroy or unRegisterDevListener. */
public class DeviceStub implements ITuyaDevice {
    /** Firmware type of the device's main module. */
    static final int OTA_TYPE = 9;
    final String devId;

    public DeviceStub(String devId) {
        this.devId = devId;
    }

    @Override
    public void registerDeviceListener(IDeviceListener listener) {
        cloud.listeners.computeIfAbsent(devId, k -> new LinkedHashMap<>()).put(this, listener);
    }

    @Override
    public void unRegisterDevListener() {
        Map<Object, IDeviceListener> m = cloud.listeners.get(devId);
        if (m != null) m.remove(this);
    }

    /** Checks the data points against the product (by id or code), answers, and hands them to the device. */
    @Override
    public void publishDps(String dps, IResultCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        if (d == null || fail(!Boolean.TRUE.equals(d.bean.isOnline), callback::onError, "DEVICE_OFFLINE", "The device is offline")) return;
        JSONObject o;
        try {
            o = JSON.parseObject(dps);
        } catch (RuntimeException e) {
            o = null;
        }
        Map<String, Object> byId = TuyaCloud.dps(d, o, callback::onError);
        if (byId == null) return;
        post(callback::onSuccess);
        DeviceSim.command(d, byId);
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, true, callback::onError);
        if (d == null || HomeStub.blank(name, callback::onError)) return;
        d.bean.name = name;
        post(callback::onSuccess);
        for (IDeviceListener l : cloud.listeners(devId)) post(() -> l.onDevInfoUpdate(devId));
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        if (cloud.device(devId, true, callback::onError) == null) return;
        cloud.removeDevice(devId);
        post(callback::onSuccess);
    }

    /** The device wipes its state and leaves the account, ready to be paired again. */
    @Override
    public void resetFactory(IResultCallback callback) {
        removeDevice(callback);
    }

    @Override
    public void onDestroy() {
        unRegisterDevListener();
    }

    /** Firmware of one device: the product's latest version against the device's own. */
    public static final class Ota implements ITuyaOta {
        final String devId;
        IOtaListener listener;

        public Ota(String devId) {
            this.devId = devId;
        }

        @Override
        public void getOtaInfo(IGetOtaInfoCallback callback) {
            TuyaCloud.Device d = cloud.device(devId, false, callback::onFailure);
            if (d == null) return;
            UpgradeInfoBean b = new UpgradeInfoBean();
            b.type = OTA_TYPE;
            b.currentVersion = d.bean.verSw;
            b.version = d.product.firmware;
            b.upgradeStatus = d.upgrading ? 2 : b.version.equals(b.currentVersion) ? 0 : 1;
            List<UpgradeInfoBean> list = new ArrayList<>();
            list.add(b);
            post(() -> callback.onSuccess(list));
        }

        @Override
        public void setOtaListener(IOtaListener listener) {
            this.listener = listener;
        }

        /** Reports progress in fifths, one a second, then runs the latest firmware. */
        @Override
        public void startOta() {
            IOtaListener l = listener;
            BiConsumer<String, String> err = (code, msg) -> l.onFailure(OTA_TYPE, code, msg);
            TuyaCloud.Device d = cloud.device(devId, true, err);
            if (d == null || fail(d.upgrading || d.product.firmware.equals(d.bean.verSw), err, "NO_UPGRADE", "No firmware to upgrade")) return;
            d.upgrading = true;
            for (int i = 1; i <= 5; i++) {
                int progress = i * 20;
                post(() -> {
                    l.onProgress(OTA_TYPE, progress);
                    if (progress == 100) {
                        d.upgrading = false;
                        d.bean.verSw = d.product.firmware;
                        l.onSuccess(OTA_TYPE);
                    }
                }, i * 1000L);
            }
        }

        @Override
        public void onDestroy() {
            listener = null;
        }
    }
}
