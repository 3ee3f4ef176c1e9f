// Stand-in for the Tuya panel SDK's FrescoManager: starts Fresco, which the panels' images use, once.
package com.tuya.smart.panel.base.utils;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class FrescoManager {
    public static void initFresco(Context context) {
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(context);
    }
}
