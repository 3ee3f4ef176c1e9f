/*
 * Wraps the SDK's member calls (listing, adding, updating and removing members, and answering an
 * invitation) with the login-and-retry rule the other API classes use. When is105 accepts an error
 * code, loginWithoutIsLoginVerify runs and, if it succeeds, the same SDK call is repeated once
 * with the caller's callback. Other errors and login failures go straight to the caller.
 * queryMemberList differs by routing every outcome through a LifecycleTuyaGetMemberListCallback
 * built from the given Lifecycle. isSelfMember is a local check against the SDK's current user.
 */
package org.me.tuya_lib;

import androidx.lifecycle.Lifecycle;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaMemberResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

import org.me.tuya_lib.lifecycle.LifecycleTuyaGetMemberListCallback;


public class TuyaMemberApi extends TuyaApi {
    /**
     * Both the first result and the retry go through lifecycleCallback, which wraps the callback with
     * the given lifecycle.
     */
    public static void queryMemberList(final long homeId, Lifecycle lifecycle, final ITuyaGetMemberListCallback callback) {
        // The wrapper is created once, before the request, so the first reply, the retried reply
        // and a login failure all reach the same instance.
        final LifecycleTuyaGetMemberListCallback lifecycleCallback = new LifecycleTuyaGetMemberListCallback(lifecycle, callback);

        // This inner callback only intercepts errors, and success is forwarded untouched to the
        // wrapper.
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, new ITuyaGetMemberListCallback() {
            @Override
            public void onSuccess(List<MemberBean> memberBeanList) {
                lifecycleCallback.onSuccess(memberBeanList);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Codes that is105 does not accept skip the login step and are passed on as
                // received.
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The retry hands the wrapper itself to the SDK, so its outcome
                            // bypasses this inner callback and cannot trigger another login.
                            TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, lifecycleCallback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            lifecycleCallback.onError(code, error);
                        }
                    });
                } else {
                    lifecycleCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * The SDK takes countryCode and userAccount before nickName, so the arguments are reordered
     * from this method's own order in both the first call and the retry.
     */
    public static void addMember(final long homeId, final String nickName, final String countryCode, final String userAccount, final boolean isAdmin, final ITuyaMemberResultCallback callback) {
        TuyaHomeSdk.getMemberInstance().addMember(homeId, countryCode, userAccount, nickName, isAdmin, new ITuyaMemberResultCallback() {
            @Override
            public void onSuccess(MemberBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The retry repeats the same reordering. Mixing up these String
                            // arguments would still compile and would send the wrong values.
                            TuyaHomeSdk.getMemberInstance().addMember(homeId, countryCode, userAccount, nickName, isAdmin, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Changes a member's name and admin flag by memberId alone, without a home id.
     */
    public static void updateMember(final long memberId, final String name, final boolean isAdmin, final IResultCallback callback) {
        TuyaHomeSdk.getMemberInstance().updateMember(memberId, name, isAdmin, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getMemberInstance().updateMember(memberId, name, isAdmin, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, errorMessage);
                }
            }

            // Success carries no data and is passed through unchanged.
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Works on memberId alone. A login failure is reported with the login call's own code and
     * message, not the original error.
     */
    public static void removeMember(final long memberId, final IResultCallback callback) {
        TuyaHomeSdk.getMemberInstance().removeMember(memberId, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getMemberInstance().removeMember(memberId, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * action is forwarded unchanged to the SDK together with homeId, in both the first call and
     * the retry.
     */
    public static void processInvitation(final long homeId, final boolean action, final IResultCallback callback) {
        TuyaHomeSdk.getMemberInstance().processInvitation(homeId, action, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getMemberInstance().processInvitation(homeId, action, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, errorMessage);
                }
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Returns false when the SDK reports no current user. Otherwise it compares the current uid to
     * the member's with equals, so the two strings must match exactly, including case.
     */
    public static boolean isSelfMember(MemberBean member) {
        User currentUser = TuyaHomeSdk.getUserInstance().getUser();
        return currentUser != null && currentUser.getUid().equals(member.getUid());
    }

}
