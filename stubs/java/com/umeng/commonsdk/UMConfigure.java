// Stand-in for Umeng's UMConfigure: no analytics or push cloud here, so it only keeps the app key it is given.
package com.umeng.commonsdk;

import android.content.Context;

/** Umeng common setup. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;

    /** Keeps the app key; nothing else is set up on this host. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.appKey = appKey;
    }
}
