// Stand-in for Umeng's VivoRegister push channel: this host has no vendor push service, so registering does nothing.
package org.android.agoo.vivo;

import android.content.Context;

/** Vendor push channel; absent on this host. */
public class VivoRegister {
    public static void register(Context context) {
    }
}
