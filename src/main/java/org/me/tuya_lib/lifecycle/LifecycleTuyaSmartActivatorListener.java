/*
 * Guards an ITuyaSmartActivatorListener, whose three methods, onError, onActiveSuccess and onStep,
 * each forward to the wrapped listener only while it is non-null. Step updates and the activated
 * DeviceBean are therefore discarded once ON_DESTROY has cleared the reference, and the same
 * applies when the listener passed in was null. A null Lifecycle keeps forwarding active.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * {@link BaseLifecycleCallback}
 */
public class LifecycleTuyaSmartActivatorListener extends BaseLifecycleCallback<ITuyaSmartActivatorListener> implements ITuyaSmartActivatorListener {

    public LifecycleTuyaSmartActivatorListener(@Nullable Lifecycle lifecycle, ITuyaSmartActivatorListener callback) {
        super(lifecycle, callback);
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }

    @Override
    public void onActiveSuccess(DeviceBean devResp) {
        if (callback != null) {
            callback.onActiveSuccess(devResp);
        }
    }

    @Override
    public void onStep(String step, Object data) {
        if (callback != null) {
            callback.onStep(step, data);
        }
    }
}
