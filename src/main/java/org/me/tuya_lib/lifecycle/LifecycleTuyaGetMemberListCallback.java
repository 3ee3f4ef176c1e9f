/*
 * Guards an ITuyaGetMemberListCallback with the lifecycle base: the member list or the error code
 * and message are forwarded only while the wrapped callback is still set. Once ON_DESTROY nulls
 * it, both methods ignore their input. If no Lifecycle was given, forwarding continues for as long
 * as the object lives.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;

import java.util.List;

/**
 * {@link BaseLifecycleCallback}
 */
public class LifecycleTuyaGetMemberListCallback extends BaseLifecycleCallback<ITuyaGetMemberListCallback> implements ITuyaGetMemberListCallback {

    public LifecycleTuyaGetMemberListCallback(@Nullable Lifecycle lifecycle, ITuyaGetMemberListCallback callback) {
        super(lifecycle, callback);
    }

    @Override
    public void onSuccess(List<MemberBean> members) {
        if (callback != null) {
            callback.onSuccess(members);
        }
    }

    @Override
    public void onError(String errorCode, String error) {
        if (callback != null) {
            callback.onError(errorCode, error);
        }
    }
}
