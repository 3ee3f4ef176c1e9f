/*
 * Reads a panel screen's launch parameters from the Intent extras of the given activity. Every
 * getter returns a fixed default when the activity is null or the extra is absent. Defaults differ
 * by method, so callers should test against the specific default that method uses.
 */
package com.tuya.smart.panel.base.utils;

import android.app.Activity;

import androidx.annotation.Nullable;

public class PanelActivityParameterUtil {


    /**
     * These keys are public so code that builds the launching Intent can put extras under the same
     * names read here.
     */
    public static final String EXTRA_HOME_ID = "home_id";
    public static final String EXTRA_IS_UNIVERSAL_PANEL = "isUniversalPanel";
    public static final String EXTRA_LOCATION_LAT = "lat";
    public static final String EXTRA_LOCATION_LON = "lon";

    /**
     * Reads the same "devId" extra as getDeviceId, but returns null rather than "" when the
     * activity is null.
     */
    @Nullable
    public static String getPanelDeviceID(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getStringExtra("devId");
        }
        return null;
    }


    public static boolean isVDevice(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getBooleanExtra("isVDevice", false);
        }
        return false;
    }

    /**
     * The value -1 means no group, both when the activity is null and when the extra is missing.
     */
    public static long getGroupId(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getLongExtra("extra_group_id", -1);
        }
        return -1;
    }

    /**
     * @return 设备UI的路径
     */
    @Nullable
    public static String getUIPath(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getStringExtra("uiPath");
        }
        return null;
    }

    /**
     * @return 设备UI的uiid
     */
    @Nullable
    public static String getUIID(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getStringExtra("uiid");
        }
        return null;
    }

    /**
     * @return 设备UI的版本
     */
    @Nullable
    public static String getUIVersion(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getStringExtra("uiVersion");
        }
        return null;
    }


    /**
     * Returns the string stored under the "ble_address" extra, or null if it is missing.
     */
    @Nullable
    public static String getBLEUUID(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getStringExtra("ble_address");
        }
        return null;
    }

    public static boolean isShareData(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getBooleanExtra("share", false);
        }
        return false;
    }

    public static boolean isDebug(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getBooleanExtra("debug", false);
        }
        return false;

    }


    public static boolean isSplit(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getBooleanExtra("is_split", false);
        }
        return false;
    }


    public static boolean isNeedCamera(Activity activity){
        if (activity != null) {
            return activity.getIntent().getBooleanExtra("needCamera", false);
        }
        return false;
    }

    /**
     * Defaults to 0, unlike getGroupId, which uses -1.
     */
    public static long getHomeId(Activity activity) {
        if (activity != null) {
            return activity.getIntent().getLongExtra(EXTRA_HOME_ID, 0);
        }
        return 0;
    }

    /**
     * Returns "" only for a null activity; a missing extra still yields null from getStringExtra.
     */
    public static String getDeviceId(Activity activity){
        if (activity != null) {
            return activity.getIntent().getStringExtra("devId");
        }
        return "";
    }


    public static boolean isUniversalPanel(Activity activity){
        if (activity != null) {
            return activity.getIntent().getBooleanExtra(EXTRA_IS_UNIVERSAL_PANEL, false);
        }
        return false;
    }

    /**
     * Latitude and longitude both default to 0.0, so a missing location can't be told apart from a
     * real coordinate of 0,0.
     */
    public static double getLat(Activity activity){
        if (activity != null) {
            return activity.getIntent().getDoubleExtra(EXTRA_LOCATION_LAT, 0);
        }
        return 0;
    }

    public static double getLon(Activity activity){
        if (activity != null) {
            return activity.getIntent().getDoubleExtra(EXTRA_LOCATION_LON, 0);
        }
        return 0;
    }
}
