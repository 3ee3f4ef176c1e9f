/*
 * Wraps an ITuyaActivatorGetToken so that the token string or the failure code and message reach
 * it only while the base class still holds it. After ON_DESTROY clears the reference, both methods
 * do nothing. A null Lifecycle means no clearing ever happens.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

/**
 * {@link BaseLifecycleCallback}
 */
public class LifecycleTuyaActivatorGetToken extends BaseLifecycleCallback<ITuyaActivatorGetToken> implements ITuyaActivatorGetToken {

    public LifecycleTuyaActivatorGetToken(@Nullable Lifecycle lifecycle, ITuyaActivatorGetToken callback) {
        super(lifecycle, callback);
    }

    @Override
    public void onSuccess(String s) {
        if (callback != null) {
            callback.onSuccess(s);
        }
    }

    @Override
    public void onFailure(String code, String error) {
        if (callback != null) {
            callback.onFailure(code, error);
        }
    }
}
