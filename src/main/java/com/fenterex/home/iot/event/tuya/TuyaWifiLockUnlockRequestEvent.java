/*
 * Event carrying one int request value; nothing here limits its range.
 */
package com.fenterex.home.iot.event.tuya;

/**
 * Description : 门锁开锁请求
 */

public class TuyaWifiLockUnlockRequestEvent {

    public int unlockRequest;

    public TuyaWifiLockUnlockRequestEvent(int unlockRequest) {
        this.unlockRequest = unlockRequest;
    }
}
