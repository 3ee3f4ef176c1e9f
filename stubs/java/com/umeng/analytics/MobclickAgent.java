// Stand-in for Umeng's MobclickAgent: page analytics, with no analytics server here, record nothing.
package com.umeng.analytics;

import android.content.Context;

/** Umeng page analytics; no server to report to. */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
