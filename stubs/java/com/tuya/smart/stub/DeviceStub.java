// Stand-in for the Tuya SDK's device and firmware handles: commands go to the simulated device through the cloud.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.device.api.IGetDataPointStatCallback;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.device.enums.DataPointTypeEnum;
import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.TreeMap;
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
    /** The key of this handle's IDevListener among the device's listeners. */
    final Object devListenerKey = new Object();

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
        if (m != null) {
            m.remove(this);
            m.remove(devListenerKey);
        }
    }

    /** Hears the device as an IDeviceListener does, with the data points as JSON keyed by id. */
    @Override
    public void registerDevListener(IDevListener l) {
        cloud.listeners.computeIfAbsent(devId, k -> new LinkedHashMap<>()).put(devListenerKey, new IDeviceListener() {
            @Override
            public void onDpUpdate(String id, Map<String, Object> byCode) {
                TuyaCloud.Device d = cloud.devices.get(id);
                Map<String, Object> byId = new LinkedHashMap<>();
                for (Map.Entry<String, Object> e : byCode.entrySet()) {
                    String[] dp = d == null ? null : d.product.dp(e.getKey());
                    if (dp != null) byId.put(dp[0], e.getValue());
                }
                l.onDpUpdate(id, JSON.toJSONString(byId));
            }

            @Override
            public void onRemoved(String id) {
                l.onRemoved(id);
            }

            @Override
            public void onStatusChanged(String id, boolean online) {
                l.onStatusChanged(id, online);
            }

            @Override
            public void onNetworkStatusChanged(String id, boolean status) {
                l.onNetworkStatusChanged(id, status);
            }

            @Override
            public void onDevInfoUpdate(String id) {
                l.onDevInfoUpdate(id);
            }
        });
    }

    /** The cloud is the only path to the stand-in's devices, whatever the mode. */
    @Override
    public void publishDps(String dps, TYDevicePublishModeEnum mode, IResultCallback callback) {
        publishDps(dps, callback);
    }

    @Override
    public void publishCommands(Map<String, Object> dps, IResultCallback callback) {
        publishDps(JSON.toJSONString(dps), callback);
    }

    /** The device reports the current values of the data points (by id or code) to the listeners. */
    void query(Iterable<?> dpIds, IResultCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        if (d == null || fail(!Boolean.TRUE.equals(d.bean.isOnline), callback::onError, "DEVICE_OFFLINE", "The device is offline")) return;
        Map<String, Object> now = new LinkedHashMap<>();
        for (Object id : dpIds) {
            String[] dp = d.product.dp(String.valueOf(id));
            if (fail(dp == null, callback::onError, "11001", "No data point " + id)) return;
            if (d.bean.dps.containsKey(dp[0])) now.put(dp[0], d.bean.dps.get(dp[0]));
        }
        post(callback::onSuccess);
        if (!now.isEmpty()) cloud.report(devId, now);
    }

    @Override
    public void getDp(String dpId, IResultCallback callback) {
        query(Collections.singletonList(dpId), callback);
    }

    @Override
    public void getDpList(List<String> dpIds, IResultCallback callback) {
        query(dpIds, callback);
    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback) {
        query(dpIds, callback);
    }

    /** dps: a JSON object whose keys are the data points asked for. */
    @Override
    public void queryData(String dps, IResultCallback callback) {
        Map<String, Object> o;
        try {
            o = JSON.parseObject(dps);
        } catch (RuntimeException e) {
            o = null;
        }
        if (fail(o == null, callback::onError, "PARAM_ILLEGAL", "No data points")) return;
        query(o.keySet(), callback);
    }

    /** The values the data point reported since startTime (ms), the latest pointSize of them. */
    @Override
    public void getDataPointStat(DataPointTypeEnum type, long startTime, int pointSize, String dpId, IGetDataPointStatCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        String[] dp = d == null ? null : d.product.dp(dpId);
        if (d == null || fail(dp == null, callback::onError, "11001", "No data point " + dpId)) return;
        TreeMap<Long, Object> stat = new TreeMap<>();
        for (Object[] h : d.history) {
            if (dp[0].equals(h[1]) && (Long) h[0] >= startTime) stat.put((Long) h[0], h[2]);
        }
        while (stat.size() > pointSize) stat.pollFirstEntry();
        post(() -> callback.onSuccess(stat));
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        if (d == null) return;
        Map<String, String> copy = new HashMap<>(d.properties);
        post(() -> callback.onSuccess(copy));
    }

    @Override
    public void saveDeviceProperty(String key, String value, IResultCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, false, callback::onError);
        if (d == null || HomeStub.blank(key, callback::onError)) return;
        d.properties.put(key, value);
        post(callback::onSuccess);
    }

    /** The stand-in's devices raise no upgrade states of their own; upgrades report through ITuyaOta. */
    @Override
    public void registerUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback callback) {
    }

    /** The stand-in's devices raise no warnings. */
    @Override
    public void registerWarnMessageListener(IWarningMsgListener listener) {
    }

    @Override
    public void requestWifiSignal(WifiSignalListener listener) {
        // This stub always answers with an error, while the real SDK can report the device's Wi-Fi
        // signal strength to the listener's success callback.
        post(() -> listener.onError("NOT_SUPPORTED", "The device does not report its Wi-Fi signal"));
    }

    /** The device's icon becomes the file. */
    @Override
    public void updateIcon(File file, IResultCallback callback) {
        TuyaCloud.Device d = cloud.device(devId, true, callback::onError);
        if (d == null || fail(file == null || !file.isFile(), callback::onError, "PARAM_ILLEGAL", "No image")) return;
        // The icon URL here is simply the local file's URI, while the real SDK uploads the image
        // to the cloud and the device gets the uploaded image's URL.
        d.bean.iconUrl = file.toURI().toString();
        post(callback::onSuccess);
        for (IDeviceListener l : cloud.listeners(devId)) post(() -> l.onDevInfoUpdate(devId));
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
