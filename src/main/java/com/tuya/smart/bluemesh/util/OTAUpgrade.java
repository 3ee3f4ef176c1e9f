/*
 * Static upgrade hooks and a teardown hook; every body returns immediately, so calls have no
 * effect.
 */
package com.tuya.smart.bluemesh.util;

import android.app.Activity;

public class OTAUpgrade {

    public static void onDestroy() {
        return;
    }

    public static void blueInitUpgrade(Activity mContext, String devId, String uiId) {
        return;

    }

    public static void sigInitUpgrade(Activity mContext, String devId, String uiId) {
        return;

    }
}
