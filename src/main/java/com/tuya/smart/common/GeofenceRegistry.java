/*
 * Keeps this app's Play services geofences in step with a persisted set of registered ids.
 * addGeofence skips ids already in registeredIds, removes any old fence with the same id, then
 * registers the new one and records its id in memory and in preferences. removeGeofence and
 * removeAllGeofences undo that bookkeeping only after the platform confirms. loadGeofences fetches
 * fence definitions from the server and registers each usable one. The constructor drops the
 * stored ids when the estimated boot time has moved, since registrations do not outlive a reboot.
 */
package com.tuya.smart.common;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.tuya.sdk.map.bean.TuyaGeoFence;
import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.sdk.api.OnTuyaGeoFenceStatusListener;
import com.tuya.smart.sdk.bean.LocationInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class GeofenceRegistry implements GeofenceManager {
    public static final String TAG = "GeofenceRegistry";
    private static final String KEY_GEOFENCE_IDS = "key_geofence_ids";
    private static final String KEY_START_TIME = "key_start_time";
    /**
     * Allowed drift, in milliseconds, between two boot-time estimates before they count as
     * different boots.
     */
    public static final int TIME_THRESHOLD_MS = 5000;

    public Context context;
    public GeofencingClient geofencingClient;
    public PendingIntent pendingIntent;

    /**
     * Ids whose add succeeded; saved to preferences after every change so it survives process
     * restarts.
     */
    public HashSet<String> registeredIds;

    public GeofenceRegistry(Context context) {
        super();
        this.context = context.getApplicationContext();
        this.registeredIds = PreferencesUtil.getStringSet(KEY_GEOFENCE_IDS);

        // Timestamps captured before a reboot no longer match the Play services registrations,
        // which are dropped on reboot, so the stored id set is wiped to keep registeredIds from
        // blocking re-adds. The field, already loaded above, is reset as well.
        if (isBootTimeChanged()) {
            clearStoredIds();
            this.registeredIds = new HashSet<String>();
        }
    }

    private boolean isBootTimeChanged() {
        // Boot time is estimated as wall-clock now minus time since boot, e.g. 1,000,000 − 400,000
        // = 600,000 ms.
        long lastBootTime = PreferencesUtil.getLong(KEY_START_TIME);

        long newBootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();

        // The new estimate is stored on every call, so the next process compares against this
        // boot.
        PreferencesUtil.set(KEY_START_TIME, newBootTime);

        // Only a later estimate by more than 5000 ms counts: 600,000 stored and 600,003 computed
        // gives 3, same boot; a later boot gives a far larger gap.
        return newBootTime - lastBootTime > TIME_THRESHOLD_MS;
    }

    private void clearStoredIds() {
        PreferencesUtil.set(KEY_GEOFENCE_IDS, new HashSet<String>());
    }

    private GeofencingRequest buildRequest(Geofence geofence) {
        return new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofence(geofence)
                .build();
    }

    private PendingIntent getPendingIntent() {
        // The PendingIntent is built once and reused, so adds and removeAllGeofences refer to the
        // same intent.
        if (pendingIntent != null) return pendingIntent;

        Intent intent = new Intent(context, GeofenceReceiver.class);

        // Request code 0 with FLAG_UPDATE_CURRENT returns the same broadcast PendingIntent each
        // time for this receiver.
        return pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @Override
    public void addGeofence(int action, final LocationInfo info, final OnTuyaGeoFenceStatusListener listener) {

        try {
            final Geofence geofence = new Geofence.Builder()
                    .setRequestId(info.getGeoFenceId())
                    .setCircularRegion(
                            info.getLat(),
                            info.getLng(),
                            info.getGeoFenceRadius())
                    .setExpirationDuration(-1L)
                    .setTransitionTypes(action).build();

            // Without fine location permission nothing is sent to Play services; the listener gets
            // a SecurityException instead.
            if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                L.d(TAG, ACCESS_FINE_LOCATION + " is denied");
                if (listener != null) {
                    listener.onFail(new SecurityException(ACCESS_FINE_LOCATION + " is denied"));
                }
                return;
            }


            // A duplicate id returns here without calling the listener, so callers get no callback
            // for ids already registered.
            if (registeredIds.contains(info.getGeoFenceId())) {
                L.d(TAG, info.getGeoFenceId() + " is already register");
                return;
            }

            // Removing first clears any stale fence with the same id; registration follows whether
            // removal succeeds or fails. This call also creates geofencingClient, which
            // registerGeofence needs.
            removeGeofence(info.getGeoFenceId(), new OnTuyaGeoFenceStatusListener() {
                @Override
                public void onSuccess() {
                    registerGeofence(geofence, info, listener);
                }

                @Override
                public void onFail(Exception e) {
                    registerGeofence(geofence, info, listener);
                }
            });
        } catch (Throwable e) {
            if (listener != null) {
                // Errors that are not Exceptions are wrapped so the listener always receives an
                // Exception.
                listener.onFail(e instanceof Exception ? (Exception) e : new Exception(e));
            }
        }


    }

    private void registerGeofence(Geofence geofence, final LocationInfo info, final OnTuyaGeoFenceStatusListener listener) {
        GeofencingRequest request = buildRequest(geofence);
        addGeofenceToClient(request, info, listener);
    }

    private void addGeofenceToClient(GeofencingRequest request, final LocationInfo info, final OnTuyaGeoFenceStatusListener listener) {
        geofencingClient.addGeofences(request, getPendingIntent())
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        L.d(TAG, info.getGeoFenceId() + " geofence add success");
                        // The id is recorded only after Play services confirms the add, so failed
                        // adds can be retried later.
                        registeredIds.add(info.getGeoFenceId());
                        PreferencesUtil.set(KEY_GEOFENCE_IDS, registeredIds);
                        if (listener != null) {
                            listener.onSuccess();
                        }

                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        L.d(TAG, info.getGeoFenceId() + " geofence add fail " + e.toString());
                        if (listener != null) {
                            listener.onFail(e);
                        }
                    }
                });
    }

    @Override
    public void removeAllGeofences(final OnTuyaGeoFenceStatusListener listener) {
        try {
            if (geofencingClient == null) {
                geofencingClient = LocationServices.getGeofencingClient(context);
            }
            // Removing by PendingIntent drops every fence registered through this intent, not only
            // ids listed in registeredIds.
            geofencingClient.removeGeofences(getPendingIntent())
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            if (listener != null) {
                                listener.onFail(e);
                            }
                            L.d(TAG, "geofence remove all fail " + e.toString());
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            // The listener is notified before the local id set is cleared.
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            // Both the persisted set and the in-memory registeredIds are emptied.
                            registeredIds.clear();
                            clearStoredIds();
                            L.d(TAG, "geofence remove all success");

                        }
                    });
        } catch (Throwable e) {
        }


    }

    @Override
    public void removeGeofence(final String geofenceId, final OnTuyaGeoFenceStatusListener listener) {
        try {
            if (geofencingClient == null) {
                geofencingClient = LocationServices.getGeofencingClient(context);
            }
            List<String> ids = new ArrayList<>();
            // A null id becomes an empty string so the removal list always holds exactly one
            // entry.
            ids.add(geofenceId != null ? geofenceId : "");
            geofencingClient.removeGeofences(ids)
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            if (listener != null) {
                                listener.onFail(e);
                            }
                            L.d(TAG, geofenceId + " geofence remove fail" + e.toString());
                        }
                    })
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            // The id leaves the local set only on confirmed removal; on failure it
                            // stays recorded.
                            removeId(geofenceId);
                            L.d(TAG, geofenceId + " geofence remove success");
                        }
                    });
        } catch (Throwable e) {
        }

    }

    private void removeId(String ID) {
        registeredIds.remove(ID);
        PreferencesUtil.set(KEY_GEOFENCE_IDS, registeredIds);
    }

    @Override
    public void loadGeofences() {
        fetchGeofences();
    }

    private void fetchGeofences() {
        GeofenceApi api = new GeofenceApi();
        api.queryGeofences(new Business.ResultListener<ArrayList<TuyaGeoFence>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, final ArrayList<TuyaGeoFence> tuyaGeoFences, String s) {
                // A failed server query is only logged; no fences are registered or removed.
                logFailure(businessResponse, tuyaGeoFences, s);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, final ArrayList<TuyaGeoFence> tuyaGeoFences, String s) {
                logSuccess(businessResponse, tuyaGeoFences, s);
            }


            public void logFailure(BusinessResponse businessResponse, final ArrayList<TuyaGeoFence> tuyaGeoFences, String s) {
                L.d(TAG, businessResponse.getErrorCode()+" "+businessResponse.getErrorMsg());
            }

            public void logSuccess(BusinessResponse businessResponse, final ArrayList<TuyaGeoFence> tuyaGeoFences, String s) {
                L.d(TAG, businessResponse.getResult());
                // Each fetched fence goes through addGeofence, so ids already in registeredIds are
                // skipped.
                if (tuyaGeoFences != null && tuyaGeoFences.size() > 0) {
                    for (TuyaGeoFence geoFence : tuyaGeoFences) {
                        registerFence(geoFence);
                    }
                }
            }

        });
    }

    private void registerFence(TuyaGeoFence geoFence) {
        final String geoFenceID = geoFence.getFenceId();
        // Fences with no id, unparsable extra info or a missing latitude or longitude are skipped
        // silently.
        if (geoFenceID != null) {
            final LocationInfo info = new LocationInfo();
            info.setGeoFenceId(geoFenceID);
            // The centre and radius come from the fence's JSON extra info, read as
            // ConditionExtraInfoBean with a center map keyed "latitude" and "longitude".
            ConditionExtraInfoBean extraInfoBean = JSON.parseObject(geoFence.getExtraInfo(), ConditionExtraInfoBean.class);
            if (extraInfoBean != null && extraInfoBean.getCenter() != null) {
                final Double latitude = extraInfoBean.getCenter().get("latitude");
                final Double longitude = extraInfoBean.getCenter().get("longitude");
                if (latitude != null && longitude != null) {
                    info.setLat(latitude);
                    info.setLng(longitude);
                    info.setGeoFenceRadius(extraInfoBean.getRadius());

                    // Any expression containing "enter" becomes an enter fence; every other
                    // expression becomes an exit fence.
                    final int geofenceTransition = geoFence.getExpr().contains("enter") ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                    addGeofence(geofenceTransition, info, new OnTuyaGeoFenceStatusListener() {
                        @Override
                        public void onSuccess() {
                            L.d(TAG, info.getGeoFenceId() + (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ? " enter" : " exit") + " add GeoFence success");
                        }

                        @Override
                        public void onFail(Exception e) {
                            L.d(TAG, info.getGeoFenceId() + (geofenceTransition == Geofence.GEOFENCE_TRANSITION_ENTER ? " enter" : " exit") + " add GeoFence Fail");

                        }
                    });
                }
            }
        }

    }


    @Override
    public void reportGeofenceStatus(final String geofenceId, final String status) {
        GeofenceApi api = new GeofenceApi();
        // Reports with an empty or null id are not sent; the server result is only logged either
        // way.
        if (!TextUtils.isEmpty(geofenceId)) {
            api.reportStatus(geofenceId, status, new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    reportFailed(businessResponse, aBoolean, s);
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    reportSucceeded(businessResponse, aBoolean, s);
                }


                public void reportFailed(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    L.d(TAG, geofenceId + " " + status + " report onFailure");
                }

                public void reportSucceeded(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                    L.d(TAG, geofenceId + " " + status + " report onSuccess");
                }
            });
        }

    }
}
