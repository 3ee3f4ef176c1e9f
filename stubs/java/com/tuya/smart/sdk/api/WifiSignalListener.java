// Stand-in for the Tuya SDK's WifiSignalListener: the Wi-Fi signal a device measures.
package com.tuya.smart.sdk.api;

public interface WifiSignalListener {
    void onSignalValueFind(String signal);

    void onError(String code, String error);
}
