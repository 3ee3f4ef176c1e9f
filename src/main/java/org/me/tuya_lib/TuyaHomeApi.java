/*
 * Wraps the SDK's home calls (create, update, dismiss and device ordering) with one shared
 * recovery rule. Each method sends its request with an inner callback that forwards success. On
 * error, if is105 accepts the code, it calls loginWithoutIsLoginVerify and, when the login
 * succeeds, repeats the same request once with the caller's callback, so a second failure is not
 * retried. Other errors and login failures go straight to the caller. The per-home calls find
 * their target through getTuyaHome(homeId), and they look it up again on the retry.
 */
package org.me.tuya_lib;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.interior.enums.BizParentTypeEnum;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;


public class TuyaHomeApi extends TuyaApi {

    /**
     * lon and lat are long values passed to the SDK as given. rooms is handed over unchanged and
     * reused by the retry.
     */
    public static void createHome(final String name, final long lon, final long lat, final String geoName, final List<String> rooms, final ITuyaHomeResultCallback callback) {
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, lon, lat, geoName, rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Only codes accepted by is105 lead to the login-and-retry path. Every other code
                // is reported exactly as received.
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getHomeManagerInstance().createHome(name, lon, lat, geoName, rooms, callback);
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
     * Updates the name, location and geoName in one call. All parameters are final so the
     * anonymous callbacks can reuse them for the retry.
     */
    public static void updateHome(final long homeId, final String homeName, final long lon, final long lat, final String geoName, final IResultCallback callback) {
        getTuyaHome(homeId).updateHome(homeName, lon, lat, geoName, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // getTuyaHome is called again for the retry instead of reusing the
                            // earlier instance.
                            getTuyaHome(homeId).updateHome(homeName, lon, lat, geoName, callback);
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

    public static void dismissHome(final long homeId, final IResultCallback callback) {
        // dismissHome takes only the callback, because the home is identified by the getTuyaHome
        // lookup.
        getTuyaHome(homeId).dismissHome(new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getTuyaHome(homeId).dismissHome(callback);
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

    public static void sortDevice(final long homeId, List<DeviceBean> devList, final IResultCallback callback) {
        // The list is final because the anonymous retry callback captures it, so the retry sends
        // exactly the same order.
        final List<DeviceAndGroupInHomeBean> list = new ArrayList<>();
        // Entries keep devList's order, and each is tagged as a device with its devId as bizId. An
        // empty devList sends an empty list.
        for (DeviceBean dev : devList) {
            DeviceAndGroupInHomeBean b = new DeviceAndGroupInHomeBean();
            b.setBizType(BizParentTypeEnum.DEVICE.type);
            b.setBizId(dev.getDevId());
            list.add(b);
        }

        // The home id is used as the lookup key and is also passed as a decimal string, so 42
        // becomes "42".
        getTuyaHome(homeId).sortDevInHome(String.valueOf(homeId), list, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getTuyaHome(homeId).sortDevInHome(String.valueOf(homeId), list, callback);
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
}
