/*
 * Static helpers used by the panel hosts. They read the debug flag from a builder, report global
 * debug as always false, look up the camera package through the micro-service manager, and
 * delegate network-type lookup.
 */
package com.tuya.smart.panel.reactnative.utils;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.camera.rctpackage.caller.api.CameraRCTPackageCallerService;
import com.tuya.smart.panel.base.utils.PanelUtils;
import com.tuya.smart.panel.reactnative.nativehost.NativeHostBuilder;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;

public class PanelProfileUtil {

    public static Set<Constructor<ReactPackage>> sConstructorSet = new HashSet<>();

    public static boolean isRNDebug(NativeHostBuilder builder) {
        return builder.isDebug();
    }

    public static boolean isGlobalDebug() {
        return false;
    }

    public static ReactPackage getCameraPackage() {
        ReactPackage reactPackage = null;
        // Returns null when no service is registered for the camera interface name, so callers
        // must check for null, as `IntegratedPanelReactNativeHost` does.
        Object service = MicroServiceManager.getInstance().findServiceByInterface(CameraRCTPackageCallerService.class.getName());
        if (service != null) {
            reactPackage = ((CameraRCTPackageCallerService) service).createCameraRCTPackage();
        }
        return reactPackage;
    }

    public static String getNetworkType(Activity activity, String devId) {
        return PanelUtils.getNetworkType(activity, devId);
    }
}
