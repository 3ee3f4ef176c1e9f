/*
 * Guards an ITuyaHomeResultCallback: the HomeBean or the error code and message go to the wrapped
 * callback only while the base still holds it. The base clears that reference at ON_DESTROY of the
 * Lifecycle given to the constructor, after which both methods silently drop their arguments.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

/**
 * {@link BaseLifecycleCallback}
 */
public class LifecycleTuyaHomeResultCallback extends BaseLifecycleCallback<ITuyaHomeResultCallback> implements ITuyaHomeResultCallback {

    public LifecycleTuyaHomeResultCallback(@Nullable Lifecycle lifecycle, ITuyaHomeResultCallback callback) {
        super(lifecycle, callback);
    }

    @Override
    public void onSuccess(HomeBean homeBean) {
        if (callback != null) {
            callback.onSuccess(homeBean);
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }
}
