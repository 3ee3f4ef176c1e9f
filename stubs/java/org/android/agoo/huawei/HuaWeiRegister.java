// Stand-in for Umeng's HuaWeiRegister push channel: this host has no vendor push service, so registering does nothing.
package org.android.agoo.huawei;

import android.content.Context;

/** Vendor push channel; absent on this host. */
public class HuaWeiRegister {
    public static void register(Context context) {
    }
}
