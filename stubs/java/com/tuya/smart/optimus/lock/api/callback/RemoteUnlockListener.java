// Stand-in for the Tuya lock SDK's RemoteUnlockListener: hears a Wi-Fi lock's remote unlock requests.
package com.tuya.smart.optimus.lock.api.callback;

public interface RemoteUnlockListener {
    /** The lock asks to be opened; the request stands for that many seconds. */
    void onReceive(String devId, int second);
}
