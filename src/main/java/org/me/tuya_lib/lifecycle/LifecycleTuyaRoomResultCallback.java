/*
 * Guards an ITuyaRoomResultCallback: a single RoomBean on success, or the error code and message,
 * is forwarded only while the wrapped callback is non-null. When the registered Lifecycle is
 * destroyed the reference is cleared, and any later result is dropped. Without a Lifecycle nothing
 * clears it.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;

/**
 * {@link BaseLifecycleCallback}
 */
public class LifecycleTuyaRoomResultCallback extends BaseLifecycleCallback<ITuyaRoomResultCallback> implements ITuyaRoomResultCallback {

    public LifecycleTuyaRoomResultCallback(@Nullable Lifecycle lifecycle, ITuyaRoomResultCallback callback) {
        super(lifecycle, callback);
    }

    @Override
    public void onSuccess(RoomBean roomBean) {
        if (callback != null) {
            callback.onSuccess(roomBean);
        }
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        if (callback != null) {
            callback.onError(errorCode, errorMsg);
        }
    }
}
