// Stand-in for the Tuya stencil's ActivityUtils: starts screens, optionally finishing the current one.
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Intent;

public class ActivityUtils {
    /** anim: the transition (the stand-in uses the system's). */
    public static void startActivity(Activity activity, Intent intent, int anim, boolean finish) {
        activity.startActivity(intent);
        if (finish) activity.finish();
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int anim, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        if (finish) activity.finish();
    }
}
