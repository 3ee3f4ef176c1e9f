/*
 * Wraps the SDK device-sharing calls so that each result or error reaches the caller's callback,
 * with at most one retry. When is105 holds for an error code, loginWithoutIsLoginVerify runs, and
 * on its success the same SDK call is made again with the caller's callback passed straight
 * through. A second failure therefore goes to the caller unchanged, with no further retry. Three
 * of the four methods first go through runAfterLogin and report its error directly, while addShare
 * calls the SDK at once. runAfterLogin, is105 and loginWithoutIsLoginVerify are inherited from
 * TuyaApi.
 */
package org.me.tuya_lib;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class TuyaShareApi extends TuyaApi{


    /**
     * Lists the users a device is shared with and hands the list to the caller as the SDK returns
     * it.
     */
    public static void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback){
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId, new ITuyaResultCallback<List<SharedUserInfoBean>>() {
                    @Override
                    public void onSuccess(List<SharedUserInfoBean> result) {
                        callback.onSuccess(result);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        // Only codes accepted by is105 lead to a retry; any other code ends the
                        // call through onError.
                        if(is105(code)){
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId,callback);
                                }

                                @Override
                                public void onError(String code2, String error2) {
                                    // The re-login's own code and message are reported here, not
                                    // the original error.
                                    callback.onError(code2,error2);
                                }
                            });
                        }else{
                            callback.onError(code,msg);
                        }
                    }
                });
            }

            @Override
            public void onError(String s, String s1) {
                // A failure of runAfterLogin itself ends the call without reaching the SDK.
                callback.onError(s,s1);
            }
        });
    }

    /**
     * Shares one device. deviceId is wrapped in a one-element list because addShareWithHomeId
     * takes a list of device ids, and member and countryCode are passed through unchecked.
     */
    public static void addShare(long homeId, String deviceId, String countryCode,String member, ITuyaResultCallback<SharedUserInfoBean> callback){
        List<String> devIds = new ArrayList<>();
        devIds.add(deviceId);
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, member , devIds, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onError(String s, String s1) {
                if(is105(s)){
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The retry reuses the same devIds list and the same arguments, and
                            // answers the caller directly.
                            TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(homeId, countryCode, member , devIds, callback);
                        }

                        @Override
                        public void onError(String code2, String error2) {
                            callback.onError(code2,error2);
                        }
                    });
                }else{
                    callback.onError(s,s1);
                }
            }
        });
    }

    /**
     * Removes the share identified by memberId, using the same login-first, single-retry flow as
     * queryDevShareUserList.
     */
    public static void removeUserShare(final long memberId, IResultCallback callback){
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.getDeviceShareInstance().removeUserShare(memberId, new IResultCallback() {
                    @Override
                    public void onError(String code, String msg) {
                        if(is105(code)){
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    // This is the second and last attempt, and its success or
                                    // error goes straight to callback.
                                    TuyaHomeSdk.getDeviceShareInstance().removeUserShare(memberId,callback);
                                }

                                @Override
                                public void onError(String code2, String error2) {
                                    callback.onError(code2,error2);
                                }
                            });
                        }else{
                            callback.onError(code,msg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String s, String s1) {
                callback.onError(s,s1);
            }
        });
    }

    /**
     * Drops a device share this account received, using the same flow.
     */
    public static void removeReceivedDevShare(final String devId,IResultCallback callback){
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId, new IResultCallback() {
                    @Override
                    public void onError(String code, String msg) {
                        if(is105(code)){
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    // Second attempt; its result goes directly to callback.
                                    TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(devId,callback);
                                }

                                @Override
                                public void onError(String code2, String error2) {
                                    callback.onError(code2,error2);
                                }
                            });
                        }else{
                            callback.onError(code,msg);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String s, String s1) {
                callback.onError(s,s1);
            }
        });
    }
}
