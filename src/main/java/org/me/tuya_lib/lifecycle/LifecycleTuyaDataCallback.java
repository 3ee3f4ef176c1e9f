/*
 * Generic form of the lifecycle guard for ITuyaDataCallback of any result type T. onSuccess and
 * onError forward to the wrapped callback only while it is non-null, so a result that arrives
 * after the owner's ON_DESTROY is dropped instead of reaching it.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tuya.smart.sdk.api.ITuyaDataCallback;

/**
 * {@link BaseLifecycleCallback}
 */
public class LifecycleTuyaDataCallback<T> extends BaseLifecycleCallback<ITuyaDataCallback<T>> implements ITuyaDataCallback<T> {

    public LifecycleTuyaDataCallback(@Nullable Lifecycle lifecycle, ITuyaDataCallback<T> callback) {
        super(lifecycle, callback);
    }

    @Override
    public void onSuccess(T result) {
        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        if (callback != null) {
            callback.onError(errorCode, errorMessage);
        }
    }
}
