// Stand-in for Umeng's OppoRegister push channel: this host has no vendor push service, so registering does nothing.
package org.android.agoo.oppo;

import android.content.Context;

/** Vendor push channel; absent on this host. */
public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
