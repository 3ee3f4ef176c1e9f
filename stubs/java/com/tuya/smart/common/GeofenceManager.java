// Stand-in for the Tuya SDK's GeofenceManager: the geofences that scene conditions register with the phone's location service.
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;
import com.tuya.smart.sdk.bean.LocationInfo;

public interface GeofenceManager {
    void addGeofence(int action, LocationInfo info, OnTuyaGeoFenceStatusListener listener);

    void removeAllGeofences(OnTuyaGeoFenceStatusListener listener);

    void removeGeofence(String geofenceId, OnTuyaGeoFenceStatusListener listener);

    void loadGeofences();

    void reportGeofenceStatus(String geofenceId, String status);
}
