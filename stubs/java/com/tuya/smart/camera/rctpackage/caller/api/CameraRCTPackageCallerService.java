// Stand-in for the Tuya camera kit's CameraRCTPackageCallerService: the service that gives the camera panel's React package.
package com.tuya.smart.camera.rctpackage.caller.api;

import com.facebook.react.ReactPackage;

public interface CameraRCTPackageCallerService {
    ReactPackage createCameraRCTPackage();
}
