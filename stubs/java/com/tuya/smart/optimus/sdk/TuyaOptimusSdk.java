// Stand-in for the Tuya SDK's TuyaOptimusSdk: the entry to the lock managers.
package com.tuya.smart.optimus.sdk;

import android.content.Context;
import com.tuya.smart.optimus.lock.api.ITuyaLockManager;
import com.tuya.smart.optimus.lock.api.TuyaWifiLockDevice;

public class TuyaOptimusSdk {
    public static void init(Context context) {
    }

    /** The manager of that interface; only the lock manager is known: it hands out the SDK's Wi-Fi lock class. */
    public static <T> T getManager(Class<T> manager) {
        return manager == ITuyaLockManager.class ? manager.cast((ITuyaLockManager) TuyaWifiLockDevice::new) : null;
    }
}
