/*
 * Adds nothing to BasePanelReactDelegate except an error log when it is constructed, so it runs
 * the base panel flow with no host of its own.
 */
package com.tuya.smart.panel.reactnative.delegate;

import android.app.Activity;

import com.tuya.smart.android.common.utils.L;

import javax.annotation.Nullable;

public class SplitBundlePanelDelegate extends BasePanelReactDelegate {

    public SplitBundlePanelDelegate(Activity activity, @Nullable String mainComponentName){
        super(activity, mainComponentName);
        L.e(SplitBundlePanelDelegate.class.getSimpleName(), "Outside is Not implement");
    }

}
