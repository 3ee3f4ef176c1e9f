/*
 * Guards an ITuyaGetRoomListCallback with the lifecycle base: the room list or the error is passed
 * on only while the wrapped callback is non-null. After the registered Lifecycle reaches
 * ON_DESTROY, both methods become no-ops. A null Lifecycle leaves the callback in place
 * indefinitely.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;

import java.util.List;

/**
 * {@link BaseLifecycleCallback}
 */
public class LifecycleTuyaGetRoomListCallback extends BaseLifecycleCallback<ITuyaGetRoomListCallback> implements ITuyaGetRoomListCallback {

    public LifecycleTuyaGetRoomListCallback(@Nullable Lifecycle lifecycle, ITuyaGetRoomListCallback callback) {
        super(lifecycle, callback);
    }

    @Override
    public void onSuccess(List<RoomBean> rooms) {
        if (callback != null) {
            callback.onSuccess(rooms);
        }
    }

    @Override
    public void onError(String errorCode, String error) {
        if (callback != null) {
            callback.onError(errorCode, error);
        }
    }

}
