// Stand-in for the Tuya SDK's GeofenceReceiver: takes the location service's geofence events and hands them to GeofenceIntentService.
package com.tuya.smart.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GeofenceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        GeofenceIntentService.enqueue(context, intent);
    }
}
