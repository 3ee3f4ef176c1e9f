// Stand-in for the Tuya SDK's ITuyaDevice: commands to one device.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void registerDeviceListener(IDeviceListener listener);

    void unRegisterDevListener();

    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void resetFactory(IResultCallback callback);

    void onDestroy();
}
