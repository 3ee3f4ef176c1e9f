/*
 * Holds one BluetoothClient, built from the SDK's application context, behind a synchronized lazy
 * singleton so callers share a single client.
 */
package com.tuya.smart.common;

import android.annotation.TargetApi;
import android.os.Build;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.smart.sdk.TuyaSdk;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class BleClientManager {

    public static BleClientManager instance;

    /**
     * Synchronized so concurrent first calls cannot create two managers.
     */
    public static synchronized BleClientManager getInstance() {
        if (instance == null) {
            instance = new BleClientManager();
        }
        return instance;
    }

    public BluetoothClient bluetoothClient;

    public BleClientManager() {
        bluetoothClient = new BluetoothClient(TuyaSdk.getApplication());
    }

    public BluetoothClient getBluetoothClient() {
        return bluetoothClient;
    }
}
