// Stand-in for the Tuya SDK's ITuyaDeviceUpgradeStatusCallback: firmware upgrade states pushed by the cloud (the stand-in reports upgrades through ITuyaOta).
package com.tuya.smart.home.sdk.callback;

public interface ITuyaDeviceUpgradeStatusCallback {
}
