/*
 * Coordinates Umeng push registration with alias binding. runAfterRegistered caches the device
 * token from the first successful PushAgent registration and queues callers while a registration
 * is in flight, so each alias operation runs only once a token exists. Each of the four alias
 * methods keeps its latest callback in a field and checks it on delivery, so a newer request of
 * the same kind makes older pending ones do nothing. Successful alias changes are recorded through
 * Sp, and the Tuya alias is also registered with Tuya's push service.
 */
package com.fenterex.home.iot.util;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.List;

public class UmengTagAliasOperatorHelper {

    /**
     * volatile is needed for the double-checked locking in getInstance to publish a fully built
     * instance.
     */
    public volatile static UmengTagAliasOperatorHelper mInstance;
    public boolean mRegistering = false;
    /**
     * Set only on a successful registration. While it is null, callers are queued.
     */
    public String mDeviceToken;
    public List<IUmengRegisterCallback> mRegisterCallbacks = new ArrayList<>();
    public final PushAgent mPushAgent;
    public IUmengRegisterCallback mCallbackForSetAlias;
    public IUmengRegisterCallback mCallbackForDeleteAlias;
    public IUmengRegisterCallback mCallbackForSetTuyaAlias;
    public IUmengRegisterCallback mCallbackForDeleteTuyaAlias;

    /**
     * The context given on the first call is the one used; contexts passed on later calls are
     * ignored.
     */
    public static UmengTagAliasOperatorHelper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (UmengTagAliasOperatorHelper.class) {
                if (mInstance == null) {
                    mInstance = new UmengTagAliasOperatorHelper(context);
                }
            }
        }
        return mInstance;
    }

    public UmengTagAliasOperatorHelper(Context context) {
        mPushAgent = PushAgent.getInstance(context);
    }

    /**
     * With a cached token the callback runs at once on the caller's thread. Otherwise it is queued
     * and at most one register call is started. When that call answers, every queued callback gets
     * the same result and the queue is emptied. A failure leaves the token null, so the next call
     * starts a fresh registration.
     */
    public void runAfterRegistered(final IUmengRegisterCallback callback) {
        String deviceToken = mDeviceToken;
        if (deviceToken != null) {
            callback.onSuccess(deviceToken);
        } else {
            mRegisterCallbacks.add(callback);
            if (mRegistering) {
                return;
            }
            mRegistering = true;
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    mRegistering = false;
                    System.out.println("注册成功：deviceToken：-------->  " + deviceToken);
                    mDeviceToken = deviceToken;
                    for (IUmengRegisterCallback cb : mRegisterCallbacks) {
                        cb.onSuccess(deviceToken);
                    }
                    mRegisterCallbacks.clear();
                }

                @Override
                public void onFailure(String s, String s1) {
                    mRegistering = false;
                    System.out.println("注册失败：-------->  " + "s:" + s + ",s1:" + s1);
                    for (IUmengRegisterCallback cb : mRegisterCallbacks) {
                        cb.onFailure(s, s1);
                    }
                    mRegisterCallbacks.clear();
                }
            });
        }
    }

    public void setAlias(final String alias) {
        mCallbackForSetAlias = new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // Only the newest setAlias request goes on: setAlias(a) then setAlias(b) before
                // registration finishes binds only b, because a's callback no longer matches the
                // field.
                if (this != mCallbackForSetAlias) {
                    return;
                }
                // Clearing the field makes any second delivery of this callback return early.
                mCallbackForSetAlias = null;
                mPushAgent.setAlias(alias, "OWN_SERVER", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        if (isSuccess) {
                            Sp.puttCurrentUmengAlias(alias);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        };
        runAfterRegistered(mCallbackForSetAlias);
    }

    public void deleteAlias() {
        if (TextUtils.isEmpty(Sp.getCurrentUmengAlias())) {
            return;
        }
        // The alias is read once, now, so a later change to the stored value does not affect this
        // request.
        final String alias = Sp.getCurrentUmengAlias();
        mCallbackForDeleteAlias = new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                if (this != mCallbackForDeleteAlias) {
                    return;
                }
                mCallbackForDeleteAlias = null;
                mPushAgent.deleteAlias(alias, "OWN_SERVER", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        if (isSuccess) {
                            Sp.puttCurrentUmengAlias(null);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        };
        runAfterRegistered(mCallbackForDeleteAlias);
    }

    public void setTuyaAlias(final String alias) {
        mCallbackForSetTuyaAlias = new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                if (this != mCallbackForSetTuyaAlias) {
                    return;
                }
                mCallbackForSetTuyaAlias = null;
                // Binding takes two steps: first the Umeng alias of type TUYA_SMART, then
                // registering the same alias with Tuya's push service. The alias is saved only
                // when both steps succeed.
                mPushAgent.setAlias(alias, "TUYA_SMART", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        if (isSuccess) {
                            TuyaHomeSdk.getPushInstance().registerDevice(alias, "umeng", new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                }

                                @Override
                                public void onSuccess() {
                                    Sp.setCurrentUmengTuyaAlias(alias);
                                }
                            });
                        }
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
                // Unlike the other three alias methods, this one also clears its field on
                // registration failure.
                if (this != mCallbackForSetTuyaAlias) {
                    return;
                }
                mCallbackForSetTuyaAlias = null;
            }
        };
        runAfterRegistered(mCallbackForSetTuyaAlias);
    }

    public void deleteTuyaAlias() {
        // Works from the saved Tuya alias and does nothing when none is saved. Only the Umeng
        // binding is deleted here, and the saved value is cleared on success.
        final String alias = Sp.getCurrentUmengTuyaAlias();
        if (TextUtils.isEmpty(alias)) {
            return;
        }
        mCallbackForDeleteTuyaAlias = new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                if (this != mCallbackForDeleteTuyaAlias) {
                    return;
                }
                mCallbackForDeleteTuyaAlias = null;
                mPushAgent.deleteAlias(alias, "TUYA_SMART", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        if (isSuccess) {
                            Sp.setCurrentUmengTuyaAlias(null);
                        }
                    }
                });
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        };
        runAfterRegistered(mCallbackForDeleteTuyaAlias);
    }
}
