// Stand-in for the Tuya SDK's ITuyaLockManager: hands out lock handles.
package com.tuya.smart.optimus.lock.api;

public interface ITuyaLockManager {
    ITuyaWifiLock getWifiLock(String devId);
}
