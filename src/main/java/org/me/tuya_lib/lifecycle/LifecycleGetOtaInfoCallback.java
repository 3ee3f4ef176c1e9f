/*
 * Adapts IGetOtaInfoCallback to the lifecycle base: an instance is passed wherever that callback
 * is expected, and both onSuccess and onFailure forward to the wrapped callback only while it is
 * non-null. Results that arrive after ON_DESTROY, or when the wrapped callback was null from the
 * start, are dropped without notice.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;

import java.util.List;

/**
 * {@link BaseLifecycleCallback}
 */
public class LifecycleGetOtaInfoCallback extends BaseLifecycleCallback<IGetOtaInfoCallback> implements IGetOtaInfoCallback {

    public LifecycleGetOtaInfoCallback(@Nullable Lifecycle lifecycle, IGetOtaInfoCallback callback) {
        super(lifecycle, callback);
    }

    @Override
    public void onSuccess(List<UpgradeInfoBean> upgradeInfoBeans) {
        if (callback != null) {
            callback.onSuccess(upgradeInfoBeans);
        }
    }

    @Override
    public void onFailure(String code, String error) {
        if (callback != null) {
            callback.onFailure(code, error);
        }
    }
}
