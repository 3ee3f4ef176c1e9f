/*
 * A panel host that takes its JS bundle from the builder's UI path when one is given and can add a
 * camera package after the base package list.
 */
package com.tuya.smart.panel.reactnative.nativehost;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.facebook.react.ReactPackage;
import com.tuya.smart.panel.reactnative.utils.PanelProfileUtil;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;

import java.util.ArrayList;
import java.util.List;

public class IntegratedPanelReactNativeHost extends BasePanelReactNativeHost {

    public IntegratedPanelReactNativeHost(Application application, NativeHostBuilder builder) {
        super(application, builder);
    }

    @Nullable
    @Override
    public String getJSBundleFile() {
        // 优先外部传入JSBundle
        String uiPath = getBuilder().getUIPath();
        // A non-empty UI path is turned into a bundle file path by `TYRCTFileUtil`. Otherwise the
        // default from `ReactNativeHost` is used, and if that is null the instance manager loads
        // the asset bundle.
        if (!TextUtils.isEmpty(uiPath)) {
            return TYRCTFileUtil.RNUIMainPath(uiPath);
        } else {
            return super.getJSBundleFile();
        }
    }

    @Override
    public List<ReactPackage> getPackages() {
        List<ReactPackage> packagesList = new ArrayList<>();
        List<ReactPackage> packages = super.getPackages();
        packagesList.addAll(packages);
        // 是否单独需要 camera 库
        if (getBuilder().isNeedCamera()) {
            ReactPackage cameraPackage = PanelProfileUtil.getCameraPackage();
            if (cameraPackage != null) {
                packagesList.add(cameraPackage);
            }
        }
        return packagesList;
    }
}
