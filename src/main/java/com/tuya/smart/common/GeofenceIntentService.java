/*
 * Receives geofence transition events as background work and hands each triggering fence to the
 * shared GeofenceTracker. enqueue schedules an Intent; onHandleWork parses it into a
 * GeofencingEvent, logs a readable message for error events, and otherwise passes the transition
 * type and every triggering geofence on for dispatch.
 */
package com.tuya.smart.common;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingEvent;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GeofenceIntentService extends JobIntentService {

    public static final String TAG = GeofenceIntentService.class.getSimpleName();

    public static void enqueue(@NonNull Context context, @NonNull Intent intent) {
        // All work for this service is queued under the same fixed job id, so enqueued intents are
        // handled one after another by this one service.
        enqueueWork(context, GeofenceIntentService.class, 111, intent);
    }

    @Override
    public void onHandleWork(@Nullable Intent intent) {
        // fromIntent can return null when the intent carries no geofencing data; such work is
        // dropped quietly.
        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

        if (geofencingEvent == null) {
            return;
        }

        if (geofencingEvent.hasError()) {
            // An error event carries no usable transitions, so only its status code is turned into
            // a log message.
            String errorMessage = getErrorMessage(geofencingEvent.getErrorCode());
            L.e(TAG, errorMessage);
            return;
        }

        int geofenceTransition = geofencingEvent.getGeofenceTransition();

        List<Geofence> triggeringGeofences = geofencingEvent.getTriggeringGeofences();

        dispatchTransitions(triggeringGeofences, geofenceTransition);
    }

    private void dispatchTransitions(List<Geofence> triggeringGeofences, int transitionType) {
        List<String> ids = new ArrayList<>();
        for (Geofence geofence : triggeringGeofences) {
            ids.add(geofence.getRequestId());
            // Each fence is forwarded with the same transition type, since one event reports one
            // transition for all of its triggering fences.
            GeofenceTracker.getInstance().onTransition(transitionType, geofence);
        }

        L.d(TAG, "1: " + Arrays.toString(ids.toArray()));

    }

    /**
     * Maps the three known GeofenceStatusCodes to fixed messages; any other code falls to the
     * generic default text.
     */
    public static String getErrorMessage(int errorCode) {
        String errorMessage;

        switch (errorCode) {
            case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                errorMessage = "Geofence service is not available now";
                break;

            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:

                errorMessage = "Your app has registered too many geofences";
                break;

            case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:

                errorMessage = "You have provided too many PendingIntents to the addGeofences() call";
                break;

            default:

                errorMessage = " Unknown error: the Geofence service is not available now";
                break;
        }

        return errorMessage;
    }
}
