// Stand-in for the Tuya BLE library's BluetoothClient: the phone's Bluetooth radio (no radio on this host).
package com.tuya.sdk.blelib;

import android.content.Context;

public class BluetoothClient {
    public final Context context;

    public BluetoothClient(Context context) {
        this.context = context;
    }
}
