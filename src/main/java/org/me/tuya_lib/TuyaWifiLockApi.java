/*
 * Wraps the Wi‑Fi lock calls of the Tuya Optimus lock SDK as static methods keyed by the device
 * uuid. Each method looks up the lock through getLock, makes one SDK call with an inner callback,
 * and forwards success to the caller; the two record queries first replace a null Record.datas
 * with an empty list. When the inherited is105 check holds for an error code, the method calls
 * loginWithoutIsLoginVerify and, if that succeeds, repeats the same call once on a freshly
 * looked-up lock. A failed login reports the login's code and message. Every other error reaches
 * the caller unchanged.
 */
package org.me.tuya_lib;

import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.ITuyaLockManager;
import com.tuya.smart.optimus.lock.api.ITuyaWifiLock;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * WIFI锁相关接口
 */
public class TuyaWifiLockApi extends TuyaApi {

    /**
     * Fetches the lock manager from TuyaOptimusSdk on every call and asks it for the Wi‑Fi lock of
     * uuid. Each retry after re-login calls this again instead of reusing the handle from the
     * first attempt.
     */
    public static ITuyaWifiLock getLock(String uuid) {
        return TuyaOptimusSdk.getManager(ITuyaLockManager.class).getWifiLock(uuid);
    }

    /**
     * Returns a wrapper around callback so that a successful Record never reaches it with null
     * datas. A null list becomes an empty ArrayList and a non-null list passes through as it is.
     * Errors are forwarded untouched, so a 105 that arrives here from a retry goes straight to the
     * caller.
     */
    private static ITuyaResultCallback<Record> emptyDatasIfNull(ITuyaResultCallback<Record> callback) {
        return new ITuyaResultCallback<Record>() {
            @Override
            public void onSuccess(Record record) {
                // The delivered Record is changed in place: the same instance is handed on, with
                // only its datas field possibly replaced.
                if (record.datas == null) {
                    record.datas = new ArrayList<>();
                }
                callback.onSuccess(record);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                callback.onError(errorCode, errorMessage);
            }
        };
    }

    /**
     * @param uuid    设备的uuid
     * @param dpAlarm dp点的name
     * @param page    页数
     * @param size    每页条数
     * @param callback 回调
     */
    public static void getAlarmRecord(String uuid, String dpAlarm, int page, int size, ITuyaResultCallback<Record> callback) {
        // The single dp name becomes a one-element list, because getRecords takes a list of names.
        List<String> dpNames = new ArrayList<>();
        Collections.addAll(dpNames, dpAlarm);
        // Pages count from 1. For example, page 1 with size 20 gives offset 0, and page 3 with
        // size 20 gives offset 40.
        int offset = (page - 1) * size;
        // Built once before the query, so the first attempt's success and the whole retry go
        // through the same wrapper.
        ITuyaResultCallback<Record> result = emptyDatasIfNull(callback);
        // This handle serves only the first attempt; the retry below looks the lock up again.
        ITuyaWifiLock lock = getLock(uuid);
        // Success is routed through the wrapper. Errors from this first attempt go to callback
        // directly, after the 105 check.
        lock.getRecords(dpNames, offset, size, new ITuyaResultCallback<Record>() {
            @Override
            public void onSuccess(Record record) {
                result.onSuccess(record);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // On error 105, log in again once and repeat the same query with the same
                // arguments. The retry does not log in again, so a second failure goes straight to
                // the caller and there is no loop.
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The retried result gets the same empty-list handling as the first
                            // attempt.
                            getLock(uuid).getRecords(dpNames, offset, size, result);
                        }

                        // When the login fails, its own code and message replace the original 105,
                        // so the caller sees the login error instead.
                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    // Returning here stops callback from also being told about the original 105
                    // while the login and retry are still pending.
                    return;
                }
                // Any error that fails the 105 check reaches the caller unchanged, with no login
                // attempt.
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 开关门记录
     *
     * @param uuid       设备的uuid
     * @param dpNames    要查询的dp点
     * @param page    页数
     * @param size    每页条数
     * @param callback   回调
     */
    public static void getUnlockLog(String uuid, String[] dpNames, int page, int size, ITuyaResultCallback<Record> callback) {
        // Copies the array into a list in the same order, so every named dp is queried together in
        // one page. For example, two names give a two-element list.
        List<String> sDpNames = new ArrayList<>();
        Collections.addAll(sDpNames, dpNames);
        // Uses the same 1-based paging as getAlarmRecord: page 2 with size 10 skips the first 10
        // records.
        int offset = (page - 1) * size;
        ITuyaResultCallback<Record> result = emptyDatasIfNull(callback);
        // Only success from this first attempt goes through result. Its errors reach callback
        // after the 105 check.
        getLock(uuid).getRecords(sDpNames, offset, size, new ITuyaResultCallback<Record>() {
            @Override
            public void onSuccess(Record record) {
                result.onSuccess(record);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Uses the same single re-login and retry as getAlarmRecord. Errors from the retry
                // pass through result, which forwards them unchanged.
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // The retry after re-login also hands the caller an empty list instead
                            // of null.
                            getLock(uuid).getRecords(sDpNames, offset, size, result);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    return;
                }
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 回应远程开门请求
     *
     * @param uuid     设备的uuid
     * @param approved 是否允许开门
     * @param callback 回调
     */
    public static void replyRemoteUnlock(String uuid, boolean approved, ITuyaResultCallback<Boolean> callback) {
        // On retry the caller's callback is handed to the SDK directly. Whatever the second
        // attempt reports, including another 105, goes to the caller with no further login.
        getLock(uuid).replyRemoteUnlock(approved, new ITuyaResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            // approved is captured from the outer call, so the retry sends the
                            // same answer as the first attempt.
                            getLock(uuid).replyRemoteUnlock(approved, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    return;
                }
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取开锁用户列表
     *
     * @param uuid     设备的uuid
     * @param callback 回调
     */
    public static void getLockUsers(String uuid, ITuyaResultCallback<List<WifiLockUser>> callback) {
        // The user list is forwarded exactly as the SDK delivers it, without the empty-list
        // handling used for records.
        getLock(uuid).getLockUsers(new ITuyaResultCallback<List<WifiLockUser>>() {
            @Override
            public void onSuccess(List<WifiLockUser> wifiLockUsers) {
                callback.onSuccess(wifiLockUsers);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getLock(uuid).getLockUsers(callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    return;
                }
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 添加开锁用户
     *
     * @param uuid         设备的uuid
     * @param userName     用户名
     * @param avatarFile   用户头像file
     * @param unlockInfos  开门信息：开门方式
     * @param callback     回调
     */
    public static void addLockUser(String uuid, String userName, File avatarFile, List<UnlockRelation> unlockInfos, ITuyaResultCallback<String> callback) {
        // The retry sends the same userName, avatarFile and unlockInfos references as the first
        // attempt. The String result is passed to the caller as delivered.
        getLock(uuid).addLockUser(userName, avatarFile, unlockInfos, new ITuyaResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                callback.onSuccess(s);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getLock(uuid).addLockUser(userName, avatarFile, unlockInfos, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    return;
                }
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 更新开锁用户
     *
     * @param uuid         设备的uuid
     * @param userId       开锁用户ID
     * @param userName     开锁用户昵称
     * @param avatarFile   开锁用户的头像
     * @param unlockInfos  开锁信息
     * @param callback     回调
     */
    public static void updateLockUser(String uuid, String userId, String userName, File avatarFile, List<UnlockRelation> unlockInfos, ITuyaResultCallback<Boolean> callback) {
        // Uses the same retry scheme with all five arguments reused as they are. The Boolean
        // result is forwarded without inspection, so a false value still arrives through
        // onSuccess.
        getLock(uuid).updateLockUser(userId, userName, avatarFile, unlockInfos, new ITuyaResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getLock(uuid).updateLockUser(userId, userName, avatarFile, unlockInfos, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    return;
                }
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 更新成员开锁方式
     *
     * @param uuid        设备的uuid
     * @param userId      开锁用户ID
     * @param unlockInfos 开锁信息
     * @param callback    回调
     */
    public static void updateFamilyUserUnlockMode(String uuid, String userId, List<UnlockRelation> unlockInfos, ITuyaResultCallback<Boolean> callback) {
        // Sends only userId and unlockInfos, with no name or avatar. The single re-login retry
        // reuses both arguments.
        getLock(uuid).updateFamilyUserUnlockMode(userId, unlockInfos, new ITuyaResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getLock(uuid).updateFamilyUserUnlockMode(userId, unlockInfos, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    return;
                }
                callback.onError(errorCode, errorMessage);
            }
        });

    }

    /**
     * 删除开锁用户
     *
     * @param uuid     设备的uuid
     * @param userId   开锁用户ID
     * @param callback 回调
     */
    public static void deleteLockUser(String uuid, String userId, ITuyaResultCallback<Boolean> callback) {
        // On a 105 the deletion is attempted once more with the same userId after re-login. The
        // caller receives the Boolean from whichever attempt ends the chain.
        getLock(uuid).deleteLockUser(userId, new ITuyaResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                callback.onSuccess(aBoolean);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getLock(uuid).deleteLockUser(userId, callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    return;
                }
                callback.onError(errorCode, errorMessage);
            }
        });
    }

    /**
     * 获取动态临时密码
     *
     * @param uuid     设备的uuid
     * @param callback 回调
     */
    public static void getDynamicPassword(String uuid, ITuyaResultCallback<String> callback) {
        // The password string goes to the caller as delivered. After a 105 and a successful login,
        // a second request is made on a newly looked-up lock.
        getLock(uuid).getDynamicPassword(new ITuyaResultCallback<String>() {
            @Override
            public void onSuccess(String dynamicPassword) {
                callback.onSuccess(dynamicPassword);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getLock(uuid).getDynamicPassword(callback);
                        }

                        @Override
                        public void onError(String code, String error) {
                            callback.onError(code, error);
                        }
                    });
                    return;
                }
                callback.onError(errorCode, errorMessage);
            }
        });
    }
}
