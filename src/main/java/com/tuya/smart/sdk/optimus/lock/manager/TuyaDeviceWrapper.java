/*
 * Implements ITuyaDevice by delegating to a device handle that the constructor obtains from
 * TuyaHomeSdk.newDeviceInstance for one device id. Each method passes its arguments and callback
 * through unchanged, so results, errors and listener events come straight from the underlying
 * device. updateIcon differs: it looks the method up by reflection and turns any failure into an
 * error callback. Both fields are public and final, so callers may also use the wrapped device
 * directly and share its listener registrations with this wrapper.
 */
package com.tuya.smart.sdk.optimus.lock.manager;

import com.tuya.smart.android.device.api.IGetDataPointStatCallback;
import com.tuya.smart.android.device.api.IPropertyCallback;
import com.tuya.smart.android.device.enums.DataPointTypeEnum;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.home.sdk.callback.ITuyaDeviceUpgradeStatusCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.WifiSignalListener;
import com.tuya.smart.sdk.enums.TYDevicePublishModeEnum;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class TuyaDeviceWrapper implements ITuyaDevice {
    public final String mDevId;
    public final ITuyaDevice tuyaDevice;

    /**
     * The handle is fetched once here, so every delegated call and listener registration goes to
     * the same instance.
     */
    public TuyaDeviceWrapper(String mDevId) {
        this.mDevId = mDevId;
        this.tuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
    }

    @Override
    public void getDataPointStat(DataPointTypeEnum dataPointTypeEnum, long startTime, int pointSize, String dpId, IGetDataPointStatCallback iGetDataPointStatCallback) {
        tuyaDevice.getDataPointStat(dataPointTypeEnum, startTime, pointSize, dpId, iGetDataPointStatCallback);
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> iPropertyCallback) {
        tuyaDevice.getDeviceProperty(iPropertyCallback);
    }

    @Override
    public void getDp(String dpId, IResultCallback iResultCallback) {
        tuyaDevice.getDp(dpId, iResultCallback);
    }

    @Override
    public void getDpList(List<String> list, IResultCallback iResultCallback) {
        tuyaDevice.getDpList(list, iResultCallback);
    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> list, IResultCallback iResultCallback) {
        tuyaDevice.getInitiativeQueryDpsInfoWithDpsArray(list, iResultCallback);
    }

    /**
     * Passes straight through. The wrapper keeps its reference to the handle afterwards, so later
     * calls still reach that same instance.
     */
    @Override
    public void onDestroy() {
        tuyaDevice.onDestroy();
    }

    @Override
    public void publishCommands(Map<String, Object> map, IResultCallback iResultCallback) {
        tuyaDevice.publishCommands(map, iResultCallback);
    }

    @Override
    public void publishDps(String dps, IResultCallback iResultCallback) {
        tuyaDevice.publishDps(dps, iResultCallback);
    }

    /**
     * This overload also forwards a publish mode; the two-argument form leaves the mode choice to
     * the wrapped device.
     */
    @Override
    public void publishDps(String dps, TYDevicePublishModeEnum tyDevicePublishModeEnum, IResultCallback iResultCallback) {
        tuyaDevice.publishDps(dps, tyDevicePublishModeEnum, iResultCallback);
    }

    @Override
    public void queryData(String dps, IResultCallback iResultCallback) {
        tuyaDevice.queryData(dps, iResultCallback);
    }

    @Override
    public void registerDevListener(IDevListener iDevListener) {
        tuyaDevice.registerDevListener(iDevListener);
    }

    @Override
    public void registerDeviceListener(IDeviceListener iDeviceListener) {
        tuyaDevice.registerDeviceListener(iDeviceListener);
    }

    @Override
    public void registerUpgradeStatusListener(ITuyaDeviceUpgradeStatusCallback iTuyaDeviceUpgradeStatusCallback) {
        tuyaDevice.registerUpgradeStatusListener(iTuyaDeviceUpgradeStatusCallback);
    }

    @Override
    public void registerWarnMessageListener(IWarningMsgListener iWarningMsgListener) {
        tuyaDevice.registerWarnMessageListener(iWarningMsgListener);
    }

    @Override
    public void removeDevice(IResultCallback iResultCallback) {
        tuyaDevice.removeDevice(iResultCallback);
    }

    @Override
    public void renameDevice(String name, IResultCallback iResultCallback) {
        tuyaDevice.renameDevice(name, iResultCallback);
    }

    @Override
    public void requestWifiSignal(WifiSignalListener wifiSignalListener) {
        tuyaDevice.requestWifiSignal(wifiSignalListener);
    }

    @Override
    public void resetFactory(IResultCallback iResultCallback) {
        tuyaDevice.resetFactory(iResultCallback);
    }

    @Override
    public void saveDeviceProperty(String key, String value, IResultCallback iResultCallback) {
        tuyaDevice.saveDeviceProperty(key, value, iResultCallback);
    }

    @Override
    public void unRegisterDevListener() {
        tuyaDevice.unRegisterDevListener();
    }

    @Override
    public void updateIcon(File file, IResultCallback iResultCallback) {
        // Called reflectively because the SDK in use may not provide updateIcon.
        try {
            // getMethod finds a public method by name and parameter types, including inherited
            // ones. A missing method raises NoSuchMethodException, which is caught below.
            Method updateIconMethod = ITuyaDevice.class.getMethod("updateIcon", File.class, IResultCallback.class);
            // invoke runs the method on the wrapped device. An exception thrown inside it arrives
            // wrapped in InvocationTargetException and is also caught below.
            updateIconMethod.invoke(tuyaDevice, file, iResultCallback);
        } catch (Throwable t) {
            // Because Throwable is caught, every failure reaches the callback as code -1 with the
            // same message. That includes a failed lookup, an access error and an error thrown
            // inside updateIcon, so the callback is the only result the caller sees.
            iResultCallback.onError("-1", "no such method.");
        }
    }
}
