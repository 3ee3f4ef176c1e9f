// Stand-in for the Tuya SDK's OnTuyaGeoFenceStatusListener: told whether a geofence change worked.
package com.tuya.smart.sdk.api;

public interface OnTuyaGeoFenceStatusListener {
    void onSuccess();

    void onFail(Exception e);
}
