/*
 * Forwards room operations for a home or a room to the Tuya SDK and adds one retry: when is105
 * accepts an error code, it calls loginWithoutIsLoginVerify and, if that succeeds, sends the same
 * request again with the caller's callback, so a second failure reaches the caller unchecked.
 * queryRoomList and addRoom report through lifecycle-bound wrappers built before the first
 * request; the other methods call the caller's callback directly. updateRoom, addDevice and
 * removeDevice first pass through runAfterLogin and report its error unchanged. sortRoomDeviceList
 * first turns devices into typed id entries.
 */
package org.me.tuya_lib;

import androidx.lifecycle.Lifecycle;

import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInRoomBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import org.me.tuya_lib.lifecycle.LifecycleTuyaGetRoomListCallback;
import org.me.tuya_lib.lifecycle.LifecycleTuyaRoomResultCallback;

public class TuyaRoomApi extends TuyaApi {

    public static void queryRoomList(long homeId, Lifecycle lifecycle, ITuyaGetRoomListCallback callback) {
        // The wrapper is made once and shared by the first attempt and the retry, so both report
        // through the same lifecycle-bound object.
        LifecycleTuyaGetRoomListCallback lifecycleCallback = new LifecycleTuyaGetRoomListCallback(lifecycle, callback);
        getTuyaHome(homeId).queryRoomList(new ITuyaGetRoomListCallback() {
            @Override
            public void onSuccess(List<RoomBean> list) {
                lifecycleCallback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Any other code goes straight to the caller; a failed login passes on the login's
                // own error, unlike addRoom, which passes the original error.
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The retry is handed lifecycleCallback itself, so its error is not
                            // checked for 105 again and at most one retry happens.
                            getTuyaHome(homeId).queryRoomList(lifecycleCallback);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            lifecycleCallback.onError(s, s1);
                        }
                    });
                } else {
                    lifecycleCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    public static void addRoom(long homeId, String roomName, Lifecycle lifecycle, ITuyaRoomResultCallback callback) {
        // Same flow as queryRoomList, with roomName captured so the retry adds a room under the
        // same name.
        LifecycleTuyaRoomResultCallback lifecycleCallback = new LifecycleTuyaRoomResultCallback(lifecycle, callback);
        getTuyaHome(homeId).addRoom(roomName, new ITuyaRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {
                lifecycleCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getTuyaHome(homeId).addRoom(roomName, lifecycleCallback);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            // reports the original error, not the login error
                            lifecycleCallback.onError(errorCode, errorMsg);
                        }
                    });
                } else {
                    lifecycleCallback.onError(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Unlike the two methods above, the caller's callback is used without a lifecycle wrapper,
     * both for direct errors and for the retry.
     */
    public static void removeRoom(long homeId, long roomId, IResultCallback callback) {
        getTuyaHome(homeId).removeRoom(roomId, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                if (is105(s)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getTuyaHome(homeId).removeRoom(roomId, callback);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            callback.onError(s, s1);
                        }
                    });
                } else {
                    callback.onError(s, s1);
                }
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * idList is captured and sent again on the retry as the same list object, so the order of the
     * first attempt is repeated unless the caller changed the list meanwhile.
     */
    public static void sortRoom(long homeId, List<Long> idList, IResultCallback callback) {
        getTuyaHome(homeId).sortRoom(idList, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                // On 105 this logs in again and retries once, and the retry reports
                // straight to the caller.
                if (is105(s)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getTuyaHome(homeId).sortRoom(idList, callback);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            callback.onError(s, s1);
                        }
                    });
                } else {
                    callback.onError(s, s1);
                }
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Runs in two stages: runAfterLogin must succeed before updateRoom is sent, and its failure
     * goes straight to callback; a 105 from updateRoom then triggers the one relogin and retry.
     */
    public static void updateRoom(long roomId, String roomName, IResultCallback callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaRoom(roomId).updateRoom(roomName, new IResultCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        if (is105(s)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    // getTuyaRoom is called again for the retry instead of reusing
                                    // the room object from the first attempt.
                                    getTuyaRoom(roomId).updateRoom(roomName, callback);
                                }

                                @Override
                                public void onError(String s, String s1) {
                                    callback.onError(s, s1);
                                }
                            });
                        } else {
                            callback.onError(s, s1);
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
                callback.onError(s, s1);
            }
        });
    }

    /**
     * Same two-stage login flow as updateRoom, here adding the device with devId to the room.
     */
    public static void addDevice(long roomId, String devId, IResultCallback callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaRoom(roomId).addDevice(devId, new IResultCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        if (is105(s)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaRoom(roomId).addDevice(devId, callback);
                                }

                                @Override
                                public void onError(String s, String s1) {
                                    callback.onError(s, s1);
                                }
                            });
                        } else {
                            callback.onError(s, s1);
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
                callback.onError(s, s1);
            }
        });
    }

    /**
     * Same two-stage login flow as updateRoom, here removing the device with devId from the room.
     */
    public static void removeDevice(long roomId, String devId, IResultCallback callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaRoom(roomId).removeDevice(devId, new IResultCallback() {
                    @Override
                    public void onError(String s, String s1) {
                        if (is105(s)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaRoom(roomId).removeDevice(devId, callback);
                                }

                                @Override
                                public void onError(String s, String s1) {
                                    callback.onError(s, s1);
                                }
                            });
                        } else {
                            callback.onError(s, s1);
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
                callback.onError(s, s1);
            }
        });
    }

    /**
     * Builds the order list before any request: one entry per device in the order of deviceList,
     * keyed by devId; an empty deviceList sends an empty list. Unlike updateRoom, no runAfterLogin
     * stage comes first.
     */
    public static void sortRoomDeviceList(long roomId, List<DeviceBean> deviceList, IResultCallback callback) {
        List<DeviceAndGroupInRoomBean> list = new ArrayList<>();
        DeviceAndGroupInRoomBean bean;
        for (DeviceBean device : deviceList) {
            bean = new DeviceAndGroupInRoomBean();
            // Every entry gets the DEVICE type from the relation cache's data type enum, whatever
            // the bean holds.
            bean.setType(TuyaHomeRelationCacheManager.HomeDataType.DEVICE.getType());
            bean.setId(device.getDevId());
            list.add(bean);
        }
        getTuyaRoom(roomId).sortDevInRoom(list, new IResultCallback() {
            @Override
            public void onError(String s, String s1) {
                if (is105(s)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The list built above is resent on retry, so both attempts ask for
                            // the same order.
                            getTuyaRoom(roomId).sortDevInRoom(list, callback);
                        }

                        @Override
                        public void onError(String s, String s1) {
                            callback.onError(s, s1);
                        }
                    });
                } else {
                    callback.onError(s, s1);
                }
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

}
