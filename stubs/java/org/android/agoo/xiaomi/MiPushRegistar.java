// Stand-in for Umeng's MiPushRegistar push channel: this host has no vendor push service, so registering does nothing.
package org.android.agoo.xiaomi;

import android.content.Context;

/** Vendor push channel; absent on this host. */
public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey) {
    }
}
