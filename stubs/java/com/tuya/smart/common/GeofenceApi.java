// Stand-in for the Tuya SDK's GeofenceApi: the cloud calls for the user's geofences.
package com.tuya.smart.common;

import com.tuya.sdk.map.bean.TuyaGeoFence;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

public class GeofenceApi extends Business {
    public void queryGeofences(ResultListener<ArrayList<TuyaGeoFence>> listener) {
        ApiParams params = new ApiParams("tuya.m.linkage.geofence.list", "1.0");
        params.setSessionRequire(true);
        asyncArrayList(params, TuyaGeoFence.class, listener);
    }

    /** Tells the cloud that the phone entered ("enter") or left ("exit") the geofence. */
    public void reportStatus(String geofenceId, String status, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("tuya.m.linkage.geofence.report", "1.0");
        params.setSessionRequire(true);
        params.putPostData("fenceId", geofenceId);
        params.putPostData("status", status);
        asyncRequest(params, Boolean.class, listener);
    }
}
