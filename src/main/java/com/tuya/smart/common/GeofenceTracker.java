/*
 * Turns one geofence transition into a server report or, for a user who is not logged in, a fence
 * removal. It is a lazily created singleton; onTransition accepts only enter and exit, looks up
 * the GeofenceManager and UserService through ServiceLocator, and reports the status only when a
 * logged-in user exists.
 */
package com.tuya.smart.common;

import com.google.android.gms.location.Geofence;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;

public class GeofenceTracker {

    public GeofenceApi api = new GeofenceApi();

    public static final String TAG = "GeofenceTracker";

    private GeofenceTracker() {
    }

    public static GeofenceTracker getInstance() {
        // Holder is loaded on first getInstance call, so the single instance is created lazily.
        return Holder.INSTANCE;
    }

    public void onTransition(int transitionType, final Geofence geofence) {

        String action = "";
        // Only enter and exit map to a status string; any other transition type is logged and
        // ignored.
        if (transitionType == Geofence.GEOFENCE_TRANSITION_ENTER) {
            action = "enter";
        } else if (transitionType == Geofence.GEOFENCE_TRANSITION_EXIT) {
            action = "exit";
        } else {
            // Log the error.
            L.d(TAG, String.format("Geofence transition error: invalid transition type %1$d", transitionType));
            return;
        }

        final String finalAction = action;
        GeofenceManager geofenceManager = ServiceLocator.getService(GeofenceManager.class);
        UserService userService = ServiceLocator.getService(UserService.class);
        if (geofenceManager != null && userService != null && userService.getUser() != null
                && userService.getUser().isLogin()) {
            // A logged-in user gets the fence's request id reported with "enter" or "exit".
            geofenceManager.reportGeofenceStatus(geofence.getRequestId(),finalAction);
        } else if (geofenceManager != null) {
            // Without a logged-in user the fence is removed, so it stops firing events; with no
            // GeofenceManager nothing happens.
            geofenceManager.removeGeofence(geofence.getRequestId(), new OnTuyaGeoFenceStatusListener() {
                @Override
                public void onSuccess() {
                    L.d(TAG, "user is logout,remove "+geofence.getRequestId()+" "+finalAction+" geofence Success");
                }

                @Override
                public void onFail(Exception e) {
                    L.d(TAG, "user is logout,remove "+geofence.getRequestId()+" "+finalAction+" geofence Fail");
                }
            });
        }

    }

    public void destroy() {
        if (api != null) {
            api.onDestroy();
        }
    }

    public static String getTag() {
        return TAG;
    }

    public static class Holder {
        public static final GeofenceTracker INSTANCE = new GeofenceTracker();
    }
}
