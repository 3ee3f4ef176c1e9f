// Stand-in for the Tuya SDK's ITuyaActivator: a running pairing.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void onDestroy();
}
