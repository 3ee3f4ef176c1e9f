/*
 * Wraps the Tuya home SDK in static helpers that log the configured account in on demand, run
 * cloud requests for homes, devices, OTA and scenes, and pass device events on to weakly held
 * listeners. Most requests go through runAfterLogin and then call the SDK. On a session-loss code
 * (is105) they log in again through loginWithoutIsLoginVerify and repeat the request once, handing
 * the caller's callback straight to the retry. All state is static and shared: credentials, cached
 * device and home instances, queues of waiting callbacks, and the scene background list.
 * setUserInfo must run before any login-dependent call; initDevices wires device events; onDestroy
 * and logout tear the caches down.
 */
package org.me.tuya_lib;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeScene;
import com.tuya.smart.home.sdk.api.ITuyaRoom;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.scene.PlaceFacadeBean;
import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.sdk.api.IDeviceListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.me.tuya_lib.lifecycle.LifecycleTuyaActivatorGetToken;
import org.me.tuya_lib.lifecycle.LifecycleTuyaHomeResultCallback;
import org.me.tuya_lib.lifecycle.LifecycleTuyaSmartActivatorListener;

public class TuyaApi {
    /**
     * Account credentials written only by setUserInfo and read by isSameUser, runAfterLogin and
     * loginWithoutIsLoginVerify. mUsernameType holds "1" (phone), "2" (email) or "3" (other);
     * isSameUser switches on it directly, so it must be set before any login-dependent call.
     */
    public static String mCountryCode;
    public static String mUsername;
    public static String mPassword;
    public static String mUsernameType;

    /**
     * One ITuyaDevice per device id, created lazily by getTuyaDevice. onDestroy and initDevices
     * destroy and clear these.
     */
    public static Map<String, ITuyaDevice> mDeviceMap = new HashMap<>();
    /**
     * Device beans keyed by device id, refilled by each initDevices call. Being a WeakHashMap, an
     * entry can disappear once its key string is no longer strongly referenced elsewhere, so a
     * lookup may miss a device that initDevices did put here.
     */
    public static WeakHashMap<String, DeviceBean> mDevices = new WeakHashMap<>();
    /**
     * One ITuyaHome per home id, filled lazily by getTuyaHome; onDestroy calls onDestroy on each
     * instance and then empties the map.
     */
    public static Map<Long, ITuyaHome> mHomeMap = new HashMap<>();
    /**
     * Weak references, so registering a listener does not keep it alive. Cleared entries are
     * pruned by removeListener and before every event dispatch in mIDevListener.
     */
    public static List<WeakReference<TuyaDeviceListener>> mListeners = new ArrayList<>();

    /**
     * Compares by identity (==), so adding the same listener object twice keeps a single entry. A
     * cleared reference returns null and never matches a non-null listener, so stale entries do
     * not block a new registration.
     */
    public static void addListener(TuyaDeviceListener listener) {
        for (int i = 0; i < mListeners.size(); i++) {
            TuyaDeviceListener deviceListener = mListeners.get(i).get();

            if (deviceListener == listener) {
                return;
            }
        }

        mListeners.add(new WeakReference<>(listener));
    }

    /**
     * Removes the given listener and, in the same pass, every cleared reference. After each
     * removal i steps back so the element that shifted into slot i is still checked. Example: [A,
     * cleared, B] with B removed: i=0 keeps A; i=1 removes the cleared entry and steps back to 0;
     * the loop moves to i=1, now B, and removes it, leaving [A].
     */
    public static void removeListener(TuyaDeviceListener listener) {
        for (int i = 0; i < mListeners.size(); i++) {
            TuyaDeviceListener deviceListener = mListeners.get(i).get();

            if (deviceListener == null || deviceListener == listener) {
                mListeners.remove(i);

                i--;
            }
        }
    }

    /**
     * The single SDK device listener that initDevices registers on every device instance. Each
     * callback first prunes cleared references, then walks a copy of mListeners. Walking a copy
     * means a listener may add or remove listeners while being notified without breaking the
     * iteration. Each listener still gets a null check, because a reference can be cleared between
     * pruning and dispatch.
     */
    public static IDeviceListener mIDevListener = new IDeviceListener() {
        // Same backward step as removeListener: after remove(i), i-- makes the next pass look at
        // the element that moved into slot i.
        private void removeEmptyRef() {
            for (int i = 0; i < mListeners.size(); i++) {
                TuyaDeviceListener deviceListener = mListeners.get(i).get();

                if (deviceListener == null) {
                    mListeners.remove(i);

                    i--;
                }
            }
        }

        @Override
        public void onDpUpdate(String devId, Map<String, Object> dpStr) {
            // Only this event prints its raw payload, to standard output, before dispatch; the
            // other events are forwarded silently.
            System.out.println("onDpUpdate:devId=" + devId + " dpStr=" + dpStr);

            removeEmptyRef();

            // Iterates a snapshot so that changes to mListeners made by a listener during this
            // loop affect only the next event.
            for (WeakReference<TuyaDeviceListener> listenerRef : new ArrayList<>(mListeners)) {
                TuyaDeviceListener listener = listenerRef.get();

                if (listener != null) {
                    listener.onDpUpdate(devId, dpStr);
                }
            }
        }

        @Override
        public void onRemoved(String devId) {
            removeEmptyRef();

            for (WeakReference<TuyaDeviceListener> listenerRef : new ArrayList<>(mListeners)) {
                TuyaDeviceListener listener = listenerRef.get();

                if (listener != null) {
                    listener.onRemoved(devId);
                }
            }
        }

        @Override
        public void onStatusChanged(String devId, boolean online) {
            removeEmptyRef();

            for (WeakReference<TuyaDeviceListener> listenerRef : new ArrayList<>(mListeners)) {
                TuyaDeviceListener listener = listenerRef.get();

                if (listener != null) {
                    listener.onStatusChanged(devId, online);
                }
            }
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            removeEmptyRef();

            for (WeakReference<TuyaDeviceListener> listenerRef : new ArrayList<>(mListeners)) {
                TuyaDeviceListener listener = listenerRef.get();

                if (listener != null) {
                    listener.onNetworkStatusChanged(devId, status);
                }
            }
        }

        @Override
        public void onDevInfoUpdate(String devId) {
            removeEmptyRef();

            for (WeakReference<TuyaDeviceListener> listenerRef : new ArrayList<>(mListeners)) {
                TuyaDeviceListener listener = listenerRef.get();

                if (listener != null) {
                    listener.onDevInfoUpdate(devId);
                }
            }
        }
    };

    /**
     * Stores the account that every later login uses. Nothing here validates the values; empty
     * strings are rejected only when loginByUsernameType runs, where the callback gets error "-1".
     */
    public static void setUserInfo(String countryCode, String username, String password, String usernameType) {
        mCountryCode = countryCode;
        mUsername = username;
        mPassword = password;
        mUsernameType = usernameType;
    }

    /**
     * Tells whether the SDK's current user is the configured account, choosing the field to
     * compare from mUsernameType. Example: type "1", country code "44", username "7000" compares
     * "44-7000" with user.getMobile(). Type "2" compares the username with getEmail(). Type "3"
     * and any unrecognised type both fall to the default branch and compare with getUsername().
     */
    public static boolean isSameUser(User user) {
        int usernameTypeId = -1;

        // These locals are final and initialised with literals, which makes them compile-time
        // constants and so usable as case labels in the string switch.
        final String USERNAME_TYPE_PHONE = "1";
        final String USERNAME_TYPE_EMAIL = "2";
        final String USERNAME_TYPE_OTHER = "3";

        switch (mUsernameType) {
            case USERNAME_TYPE_PHONE:
                usernameTypeId = 0;
                break;
            case USERNAME_TYPE_EMAIL:
                usernameTypeId = 1;
                break;
            case USERNAME_TYPE_OTHER:
                usernameTypeId = 3;
                break;
        }

        switch (usernameTypeId) {
            case 0:
                return (mCountryCode + "-" + mUsername).equals(user.getMobile());
            case 1:
                return mUsername.equals(user.getEmail());
            default:
                return mUsername.equals(user.getUsername());
        }
    }

    /**
     * Callers waiting on the one SDK login in flight; mIsLogining marks that a login has started
     * and has not yet reported back.
     */
    public static List<ILoginCallback> mLoginCallbacks = new ArrayList<>();
    public static boolean mIsLogining = false;

    /**
     * Starts at most one SDK login at a time and gives its result to every caller queued
     * meanwhile. Empty credentials fail at once with "-1" without queuing, so the in-flight state
     * is untouched. A caller that arrives while a login runs is only queued; the credentials it
     * passes are ignored and it receives the result of the login already started.
     */
    public static void loginByUsernameType(String countryCode, String username, String password
            , String usernameType, ILoginCallback callback) {
        if (TextUtils.isEmpty(usernameType) || TextUtils.isEmpty(countryCode) || TextUtils.isEmpty(username)
                || TextUtils.isEmpty(password)) {
            callback.onError("-1", "Empty Smart Life account info");
            return;
        }

        mLoginCallbacks.add(callback);

        // A login is already running; the callback is notified when it finishes
        if (mIsLogining) return;

        // Set before the SDK call, so a callback that the SDK runs synchronously still sees a
        // login in progress.
        mIsLogining = true;

        // The wrapper clears the flag before notifying, so a queued callback may start a new login
        // from inside its handler. It copies and then clears the queue, so callbacks added during
        // notification wait for that next login instead of receiving this result.
        ILoginCallback loginCallback = new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                mIsLogining = false;

                List<ILoginCallback> loginCallbacks = new ArrayList<>(mLoginCallbacks);

                mLoginCallbacks.clear();

                for (ILoginCallback loginCallback1 : loginCallbacks) {
                    loginCallback1.onSuccess(user);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                mIsLogining = false;

                List<ILoginCallback> loginCallbacks = new ArrayList<>(mLoginCallbacks);

                mLoginCallbacks.clear();

                for (ILoginCallback loginCallback1 : loginCallbacks) {
                    loginCallback1.onError(errorCode, errorMessage);
                }
            }
        };

        final String USERNAME_TYPE_PHONE = "1";
        final String USERNAME_TYPE_EMAIL = "2";
        final String USERNAME_TYPE_OTHER = "3";

        // Same mapping as isSameUser: "1" becomes 0 (phone), "2" becomes 1 (email), "3" becomes 3,
        // and anything else stays -1.
        int usernameTypeId = -1;
        switch (usernameType) {
            case USERNAME_TYPE_PHONE:
                usernameTypeId = 0;
                break;
            case USERNAME_TYPE_EMAIL:
                usernameTypeId = 1;
                break;
            case USERNAME_TYPE_OTHER:
                usernameTypeId = 3;
                break;
        }

        // Phone logins use loginWithPhonePassword and email logins use loginWithEmail; both ids 3
        // and -1 reach the default branch, which uses loginWithUid.
        switch (usernameTypeId) {
            case 0:
                TuyaHomeSdk.getUserInstance().loginWithPhonePassword(countryCode, username, password, loginCallback);
                break;
            case 1:
                TuyaHomeSdk.getUserInstance().loginWithEmail(countryCode, username, password, loginCallback);
                break;
            default:
                TuyaHomeSdk.getUserInstance().loginWithUid(countryCode, username, password, loginCallback);
        }
    }

    /**
     * Not cached: each call asks the SDK for a new room instance.
     */
    public static ITuyaRoom getTuyaRoom(Long id) {
        return TuyaHomeSdk.newRoomInstance(id);
    }

    /**
     * Lazily creates and caches one device instance per id, so device listeners and calls share an
     * instance until onDestroy or initDevices destroys it and clears the map. Not synchronized.
     */
    public static ITuyaDevice getTuyaDevice(String devId) {
        ITuyaDevice tuyaDevice = mDeviceMap.get(devId);

        if (tuyaDevice == null) {
            tuyaDevice = TuyaHomeSdk.newDeviceInstance(devId);

            mDeviceMap.put(devId, tuyaDevice);
        }

        return tuyaDevice;
    }

    /**
     * Same lazy cache as getTuyaDevice, keyed by the boxed home id; onDestroy is the only place
     * that empties it.
     */
    public static ITuyaHome getTuyaHome(long homeId) {
        ITuyaHome tuyaHome = mHomeMap.get(homeId);

        if (tuyaHome == null) {
            tuyaHome = TuyaHomeSdk.newHomeInstance(homeId);

            mHomeMap.put(homeId, tuyaHome);
        }

        return tuyaHome;
    }

    /**
     * Not cached: every scene operation builds a fresh instance from the scene id.
     */
    public static ITuyaHomeScene getTuyaScene(String sceneId) {
        return TuyaHomeSdk.newSceneInstance(sceneId);
    }

    /**
     * Destroys every cached device and home instance, clears both caches, resets both in-flight
     * flags and fails each queued login, home-list and home-detail callback with code "Request
     * Canceled". Each queue is copied and cleared before its callbacks run, so a callback that
     * queues new work starts a fresh list. The SDK requests themselves are not cancelled here, and
     * mSceneBgs and mListeners are left as they are.
     */
    public static void onDestroy() {
        synchronized (TuyaApi.class) {
            for (String devId : mDeviceMap.keySet()) {
                ITuyaDevice tuyaDevice = mDeviceMap.get(devId);

                if (tuyaDevice != null) {
                    tuyaDevice.onDestroy();
                }
            }

            mDeviceMap.clear();

            for (Long homeId : mHomeMap.keySet()) {
                ITuyaHome tuyaHome = mHomeMap.get(homeId);

                if (tuyaHome != null) {
                    tuyaHome.onDestroy();
                }
            }

            mHomeMap.clear();

            mIsLogining = false;

            List<ILoginCallback> loginCallbacks = new ArrayList<>(mLoginCallbacks);
            mLoginCallbacks.clear();

            for (ILoginCallback loginCallback : loginCallbacks) {
                loginCallback.onError("Request Canceled", "Request canceled");
            }

            // Home detail has no in-flight flag, because every getHomeDetail call issues its own
            // request; only its pending callbacks are failed below.
            mIsQueryingHomeList = false;

            List<ITuyaGetHomeListCallback> queryHomeListCallbacks = new ArrayList<>(mQueryHomeListCallbacks);
            mQueryHomeListCallbacks.clear();

            for (ITuyaGetHomeListCallback getHomeListCallback : queryHomeListCallbacks) {
                getHomeListCallback.onError("Request Canceled", "Request canceled");
            }

            List<ITuyaHomeResultCallback> getHomeDetailCallbacks = new ArrayList<>(mGetHomeDetailCallbacks);
            mGetHomeDetailCallbacks.clear();

            for (ITuyaHomeResultCallback getHomeDetailCallback : getHomeDetailCallbacks) {
                getHomeDetailCallback.onError("Request Canceled", "Request canceled");
            }
        }
    }

    /**
     * Makes sure the configured account is signed in before calling back. Four cases: signed in as
     * the same user reports success at once, synchronously; a signed-in session with no user
     * object logs in; a different user is logged out and then logged in, whatever the logout
     * result; no session logs in. Because logout calls onDestroy, the different-user case fails
     * every queued login, home-list and home-detail callback first.
     */
    public static void runAfterLogin(ILoginCallback callback) {
        if (TuyaHomeSdk.getUserInstance().isLogin()) {
            User user = TuyaHomeSdk.getUserInstance().getUser();

            if (user == null) {
                loginByUsernameType(mCountryCode, mUsername, mPassword, mUsernameType, callback);
            } else if (isSameUser(user)) {
                callback.onSuccess(user);
            } else {
                logout(new ILogoutCallback() {
                    @Override
                    public void onSuccess() {
                        loginByUsernameType(mCountryCode, mUsername, mPassword, mUsernameType, callback);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        loginByUsernameType(mCountryCode, mUsername, mPassword, mUsernameType, callback);
                    }
                });
            }
        } else {
            loginByUsernameType(mCountryCode, mUsername, mPassword, mUsernameType, callback);
        }
    }

    // Error codes meaning the login session is no longer valid
    public static boolean is105(String code) {
        // The literal-first equals calls treat a null code as a plain non-match. "105" is matched
        // exactly; the two text codes are matched ignoring case.
        return "105".equals(code) || "SING_VALIDATE_FALED_4".equalsIgnoreCase(code) || "USER_SESSION_LOSS".equalsIgnoreCase(code);
    }

    /**
     * Goes to the SDK login without the isLogin or same-user checks of runAfterLogin. Every retry
     * after an is105 error uses it, so a fresh login happens even when the SDK still reports a
     * session. It still takes part in the queuing in loginByUsernameType.
     */
    public static void loginWithoutIsLoginVerify(ILoginCallback loginCallback) {
        loginByUsernameType(mCountryCode, mUsername, mPassword, mUsernameType, loginCallback);
    }

    /**
     * onDestroy runs first, so cached instances are destroyed and queued callbacks are failed
     * before the SDK logout starts. With no session, success is reported synchronously and no SDK
     * call is made.
     */
    public static void logout(@NonNull ILogoutCallback callback) {
        TuyaApi.onDestroy();

        if (TuyaHomeSdk.getUserInstance().isLogin()) {
            TuyaHomeSdk.getUserInstance().logout(callback);
        } else {
            callback.onSuccess();
        }
    }

    /**
     * Callers waiting on the one home-list request in flight, with its in-flight flag; they follow
     * the same queuing rules as the login queue.
     */
    public static List<ITuyaGetHomeListCallback> mQueryHomeListCallbacks = new ArrayList<>();
    public static boolean mIsQueryingHomeList = false;

    /**
     * Shares one home-list request among concurrent callers. The first caller runs runAfterLogin
     * and then queries; a session-loss error triggers one re-login followed by a second query.
     * That second query reports to homeListCallback directly, so a second failure is not retried.
     * A login failure fails the whole queue.
     */
    public static void queryHomeList(@NonNull ITuyaGetHomeListCallback callback) {
        mQueryHomeListCallbacks.add(callback);

        if (mIsQueryingHomeList) return;

        mIsQueryingHomeList = true;

        // Same pattern as the login wrapper: clear the flag, snapshot the queue, clear it, then
        // notify each waiting caller.
        ITuyaGetHomeListCallback homeListCallback = new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                mIsQueryingHomeList = false;

                List<ITuyaGetHomeListCallback> callbacks = new ArrayList<>(mQueryHomeListCallbacks);

                mQueryHomeListCallbacks.clear();

                for (ITuyaGetHomeListCallback callback : callbacks) {
                    callback.onSuccess(homeBeans);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                mIsQueryingHomeList = false;

                List<ITuyaGetHomeListCallback> callbacks = new ArrayList<>(mQueryHomeListCallbacks);

                mQueryHomeListCallbacks.clear();

                for (ITuyaGetHomeListCallback callback : callbacks) {
                    callback.onError(errorCode, error);
                }
            }
        };

        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
                    @Override
                    public void onSuccess(List<HomeBean> homeBeans) {
                        homeListCallback.onSuccess(homeBeans);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    TuyaHomeSdk.getHomeManagerInstance().queryHomeList(homeListCallback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    homeListCallback.onError(errorCode, error);
                                }
                            });
                        } else {
                            homeListCallback.onError(errorCode, error);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                homeListCallback.onError(errorCode, error);
            }
        });
    }

    /**
     * No login check and no retry. An empty or null pid selects the SDK overload without a product
     * id.
     */
    public static void getActivatorToken(long homeId, String pid, ITuyaActivatorGetToken callback) {
        if (TextUtils.isEmpty(pid)) {
            TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, callback);
        } else {
            TuyaHomeSdk.getActivatorInstance().getActivatorToken(homeId, pid, callback);
        }
    }

    /**
     * Sends every outcome through the LifecycleTuyaActivatorGetToken wrapper. On a session-loss
     * error it logs in again and retries through the three-argument overload with the wrapper
     * itself as callback, so a second failure reaches the caller with no further retry.
     */
    public static void getActivatorToken(long homeId, String pid, Lifecycle lifecycle, @NonNull ITuyaActivatorGetToken callback) {
        LifecycleTuyaActivatorGetToken lifecycleTuyaActivatorGetToken = new LifecycleTuyaActivatorGetToken(lifecycle, callback);

        getActivatorToken(homeId, pid, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                lifecycleTuyaActivatorGetToken.onSuccess(token);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getActivatorToken(homeId, pid, lifecycleTuyaActivatorGetToken);
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            lifecycleTuyaActivatorGetToken.onFailure(errorCode, error);
                        }
                    });
                } else {
                    lifecycleTuyaActivatorGetToken.onFailure(errorCode, errorMsg);
                }
            }
        });
    }

    /**
     * Builds the activator and starts it right away. The returned instance is the caller's only
     * handle to it; nothing here keeps a reference. Progress and results reach the caller through
     * LifecycleTuyaSmartActivatorListener. timeOut is passed to the builder unchanged.
     */
    public static ITuyaActivator startActivator(Context context, String ssid, String password, String token
            , ActivatorModelEnum activatorModel, int timeOut, Lifecycle lifecycle
            , @NonNull ITuyaSmartActivatorListener listener) {
        LifecycleTuyaSmartActivatorListener lifecycleTuyaSmartActivatorListener =
                new LifecycleTuyaSmartActivatorListener(lifecycle, listener);

        ITuyaActivator mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(
                new ActivatorBuilder()
                        .setContext(context)
                        .setSsid(ssid).setPassword(password)
                        .setActivatorModel(activatorModel)
                        .setTimeOut(timeOut).setToken(token)
                        .setListener(lifecycleTuyaSmartActivatorListener)
        );

        mTuyaActivator.start();

        return mTuyaActivator;
    }

    /**
     * Home-detail callbacks still in flight. Unlike the home-list queue, requests are not merged;
     * the list exists so onDestroy can fail them. Every completion path removes its own entry
     * before notifying.
     */
    public static List<ITuyaHomeResultCallback> mGetHomeDetailCallbacks = new ArrayList<>();

    /**
     * Requests home detail through the cached home instance, with no runAfterLogin step. A
     * session-loss error leads to one re-login and a second request through getTuyaHome. If
     * onDestroy has cleared the home cache in between, that call builds a new instance. The
     * lifecycle wrapper is both what gets tracked and what gets notified.
     */
    public static void getHomeDetail(long homeId, Lifecycle lifecycle, @NonNull ITuyaHomeResultCallback callback) {
        ITuyaHomeResultCallback lifecycleTuyaHomeResultCallback = new LifecycleTuyaHomeResultCallback(lifecycle, callback);

        mGetHomeDetailCallbacks.add(lifecycleTuyaHomeResultCallback);

        // Each branch below removes the wrapper from mGetHomeDetailCallbacks before calling it, so
        // a later onDestroy will not fail a request that has already finished.
        getTuyaHome(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                mGetHomeDetailCallbacks.remove(lifecycleTuyaHomeResultCallback);

                lifecycleTuyaHomeResultCallback.onSuccess(bean);
            }

            @Override
            public void onError(String errorCode, String error) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getTuyaHome(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
                                @Override
                                public void onSuccess(HomeBean bean) {
                                    mGetHomeDetailCallbacks.remove(lifecycleTuyaHomeResultCallback);

                                    lifecycleTuyaHomeResultCallback.onSuccess(bean);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    mGetHomeDetailCallbacks.remove(lifecycleTuyaHomeResultCallback);

                                    lifecycleTuyaHomeResultCallback.onError(errorCode, error);
                                }
                            });
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            mGetHomeDetailCallbacks.remove(lifecycleTuyaHomeResultCallback);

                            lifecycleTuyaHomeResultCallback.onError(errorCode, error);
                        }
                    });
                } else {
                    mGetHomeDetailCallbacks.remove(lifecycleTuyaHomeResultCallback);

                    lifecycleTuyaHomeResultCallback.onError(errorCode, error);
                }
            }
        });
    }

    /**
     * Rebuilds the device state from a home, usually one returned by getHomeDetail. mDevices is
     * cleared and refilled from homeBean's device list, and every previously cached device
     * instance is destroyed. Then each device gets a new instance from getTuyaDevice with
     * mIDevListener registered on it. Devices absent from this home lose their cached instance and
     * stop sending events.
     */
    public static void initDevices(HomeBean homeBean) {
        mDevices.clear();

        // The cached instances still carry mIDevListener; they are destroyed before fresh ones
        // register, so each event is delivered once.
        for (ITuyaDevice tuyaDevice : mDeviceMap.values()) {
            if (tuyaDevice != null) {
                tuyaDevice.onDestroy();
            }
        }
        mDeviceMap.clear();

        // Each bean is stored under getDevId(), while the instance below is keyed by the bean's
        // devId field.
        List<DeviceBean> deviceBeans = homeBean.getDeviceList();

        for (DeviceBean deviceBean : deviceBeans) {
            mDevices.put(deviceBean.getDevId(), deviceBean);

            getTuyaDevice(deviceBean.devId).registerDeviceListener(mIDevListener);
        }
    }

    /**
     * The device pattern: runAfterLogin, then call the cached device instance. On a session-loss
     * error, log in again and repeat the call once with cb itself, so a second error reaches cb
     * unchanged. A failed login is passed on as-is.
     */
    public static void removeDevice(String devId, IResultCallback cb) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaDevice(devId).removeDevice(new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        cb.onSuccess();
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaDevice(devId).removeDevice(cb);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    cb.onError(errorCode, error);
                                }
                            });
                        } else {
                            cb.onError(errorCode, error);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                cb.onError(errorCode, error);
            }
        });
    }

    /**
     * Same login-and-retry pattern as removeDevice; the retry sends the same name again.
     */
    public static void renameDevice(String devId, String name, IResultCallback cb) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaDevice(devId).renameDevice(name, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        cb.onSuccess();
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaDevice(devId).renameDevice(name, cb);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    cb.onError(errorCode, error);
                                }
                            });
                        } else {
                            cb.onError(errorCode, error);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                cb.onError(errorCode, error);
            }
        });
    }

    /**
     * Creates a new OTA instance for each request, and another one for the retry; OTA instances
     * are never cached. The SDK's two failure strings, here s and s1, go on to the caller as code
     * and message.
     */
    public static void getOtaInfo(String devId, IGetOtaInfoCallback callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.newOTAInstance(devId).getOtaInfo(new IGetOtaInfoCallback() {
                    @Override
                    public void onSuccess(List<UpgradeInfoBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onFailure(String s, String s1) {
                        if (is105(s)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    TuyaHomeSdk.newOTAInstance(devId).getOtaInfo(callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onFailure(errorCode, error);
                                }
                            });
                        } else {
                            callback.onFailure(s, s1);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onFailure(errorCode, error);
            }
        });
    }

    /**
     * Registers the caller's listener on a new OTA instance and starts the upgrade. This call has
     * no session-loss retry. If the login fails, onFailure gets -1 as its first argument, followed
     * by the login error code and message.
     */
    public static void startOta(String devId, IOtaListener otaListener) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                ITuyaOta ota = TuyaHomeSdk.newOTAInstance(devId);

                ota.setOtaListener(otaListener);
                ota.startOta();
            }

            @Override
            public void onError(String errorCode, String error) {
                otaListener.onFailure(-1, errorCode, error);
            }
        });
    }

    /**
     * Same login-and-retry pattern as removeDevice, applied to a factory reset through the cached
     * device instance.
     */
    public static void resetFactory(String devId, IResultCallback callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaDevice(devId).resetFactory(new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaDevice(devId).resetFactory(callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * The map is serialised once with fastjson before login, and the same string is published on
     * both the first try and the retry. Example: a map holding key "1" with value true becomes
     * {"1":true}. Key order in the JSON follows the map's own iteration order.
     */
    public static void setDps(String devId, Map<String, Object> map, IResultCallback callback) {
        String s = JSON.toJSONString(map);

        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaDevice(devId).publishDps(s, new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaDevice(devId).publishDps(s, callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * No runAfterLogin step: the scene list is requested at once, and only a session-loss error
     * leads to a login and one retry.
     */
    public static void getSceneList(long homeId, ITuyaResultCallback<List<SceneBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getSceneList(homeId, new ITuyaResultCallback<List<SceneBean>>() {
            @Override
            public void onSuccess(List<SceneBean> list) {
                callback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String error) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getSceneManagerInstance().getSceneList(homeId, callback);
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            callback.onError(errorCode, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    /**
     * A scene counts as an automation exactly when it has at least one condition; a null condition
     * list counts as none.
     */
    public static boolean isAutomation(SceneBean scene) {
        return scene.getConditions() != null && scene.getConditions().size() > 0;
    }

    /**
     * Joins the values of each key with ":" and starts a new line for each later key. Example: key
     * a with [x, y] and key b with [z] gives "x:y\nz". The newline is added only once the builder
     * holds text, so a group whose values are all empty adds no blank line. Keys with a null list
     * are skipped, and groups follow the map's iteration order.
     */
    public static String getActionDisplayText(Map<String, List<String>> map) {
        if (map == null) return "";

        StringBuilder stringBuilder = new StringBuilder();

        for (String key : map.keySet()) {
            List<String> values = map.get(key);

            if (values == null) continue;

            for (int i = 0; i < values.size(); i++) {
                if (i == 0) {
                    if (!TextUtils.isEmpty(stringBuilder.toString())) {
                        stringBuilder.append("\n");
                    }
                } else {
                    stringBuilder.append(":");
                }

                stringBuilder.append(values.get(i));
            }
        }

        return stringBuilder.toString();
    }

    /**
     * Scene backgrounds, null until the first successful fetch and never reset, not even by
     * onDestroy or logout. Later calls get this same list instance, so changes one caller makes to
     * it are seen by the others.
     */
    public static List<String> mSceneBgs;

    /**
     * Serves the cached list when there is one. Otherwise it logs in, fetches, keeps a copy and
     * returns the SDK's own list, retrying once after a session-loss error. Concurrent first calls
     * each start their own fetch, and the last one to succeed sets the cache.
     */
    public static void getSceneBgs(ITuyaResultCallback<List<String>> callback) {
        if (mSceneBgs == null) {
            runAfterLogin(new ILoginCallback() {
                @Override
                public void onSuccess(User user) {
                    TuyaHomeSdk.getSceneManagerInstance().getSceneBgs(new ITuyaResultCallback<ArrayList<String>>() {
                        @Override
                        public void onSuccess(ArrayList<String> list) {
                            mSceneBgs = new ArrayList<>(list);

                            callback.onSuccess(list);
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            if (is105(errorCode)) {
                                loginWithoutIsLoginVerify(new ILoginCallback() {
                                    @Override
                                    public void onSuccess(User user) {
                                        TuyaHomeSdk.getSceneManagerInstance().getSceneBgs(new ITuyaResultCallback<ArrayList<String>>() {
                                            @Override
                                            public void onSuccess(ArrayList<String> list) {
                                                mSceneBgs = new ArrayList<>(list);

                                                callback.onSuccess(list);
                                            }

                                            @Override
                                            public void onError(String errorCode, String error) {
                                                callback.onError(errorCode, error);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(String errorCode, String error) {
                                        callback.onError(errorCode, error);
                                    }
                                });
                            } else {
                                callback.onError(errorCode, error);
                            }
                        }
                    });
                }

                @Override
                public void onError(String errorCode, String error) {
                    callback.onError(errorCode, error);
                }
            });
        } else {
            callback.onSuccess(mSceneBgs);
        }
    }

    /**
     * Like getSceneList: no login check first, and one retry after a session-loss error.
     */
    public static void getConditionDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getConditionDevList(homeId, new ITuyaResultCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> list) {
                callback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String error) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getSceneManagerInstance().getConditionDevList(homeId, callback);
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            callback.onError(errorCode, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    /**
     * Same flow as getConditionDevList, but asks for the devices that can be used as scene tasks.
     */
    public static void getTaskDevList(long homeId, ITuyaResultCallback<List<DeviceBean>> callback) {
        TuyaHomeSdk.getSceneManagerInstance().getTaskDevList(homeId, new ITuyaResultCallback<List<DeviceBean>>() {
            @Override
            public void onSuccess(List<DeviceBean> list) {
                callback.onSuccess(list);
            }

            @Override
            public void onError(String errorCode, String error) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getSceneManagerInstance().getTaskDevList(homeId, callback);
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            callback.onError(errorCode, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    /**
     * Logs in first, then fetches the condition operations for one device, with one retry after a
     * session-loss error.
     */
    public static void getDeviceConditionOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId, new ITuyaResultCallback<List<TaskListBean>>() {
                    @Override
                    public void onSuccess(List<TaskListBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    TuyaHomeSdk.getSceneManagerInstance().getDeviceConditionOperationList(devId, callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * Same flow as getDeviceConditionOperationList, but fetches the device's task operations.
     */
    public static void getDeviceTaskOperationList(String devId, ITuyaResultCallback<List<TaskListBean>> callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskOperationList(devId, new ITuyaResultCallback<List<TaskListBean>>() {
                    @Override
                    public void onSuccess(List<TaskListBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    TuyaHomeSdk.getSceneManagerInstance().getDeviceTaskOperationList(devId, callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * Always sends the fixed code "cn" to the SDK, whatever mCountryCode holds; the retry sends it
     * too.
     */
    public static void getCityListByCountryCode(ITuyaResultCallback<List<PlaceFacadeBean>> callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                TuyaHomeSdk.getSceneManagerInstance().getCityListByCountryCode("cn", new ITuyaResultCallback<List<PlaceFacadeBean>>() {
                    @Override
                    public void onSuccess(List<PlaceFacadeBean> list) {
                        callback.onSuccess(list);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    TuyaHomeSdk.getSceneManagerInstance().getCityListByCountryCode("cn", callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * Creates the scene without a runAfterLogin step. After a session-loss error it logs in again
     * and resends every argument unchanged, so the lists must not be changed while the request
     * runs.
     */
    public static void createScene(long homeId, String sceneName, boolean stickyOnTop, String background,
                                   List<SceneCondition> conditions, List<SceneTask> tasks, List<PreCondition> preConditions, int matchType,
                                   ITuyaResultCallback<SceneBean> callback) {
        TuyaHomeSdk.getSceneManagerInstance().createScene(homeId, sceneName, stickyOnTop, background,
                conditions, tasks, preConditions, matchType, new ITuyaResultCallback<SceneBean>() {
                    @Override
                    public void onSuccess(SceneBean sceneBean) {
                        callback.onSuccess(sceneBean);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    TuyaHomeSdk.getSceneManagerInstance().createScene(homeId, sceneName, stickyOnTop, background,
                                            conditions, tasks, preConditions, matchType, callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }
                });
    }

    /**
     * Reads each field from sceneBean, with its actions becoming the task list, and passes them to
     * the full overload.
     */
    public static void createScene(long homeId, SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback) {
        createScene(homeId, sceneBean.getName(), sceneBean.isStickyOnTop(), sceneBean.getBackground(), sceneBean.getConditions()
                , sceneBean.getActions(), sceneBean.getPreConditions(), sceneBean.getMatchType(), callback);
    }

    /**
     * The inner onSuccess parameter hides the outer sceneBean, so the caller receives the scene
     * the SDK returned. The retry sends the caller's original bean again.
     */
    public static void modifyScene(SceneBean sceneBean, ITuyaResultCallback<SceneBean> callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaScene(sceneBean.getId()).modifyScene(sceneBean, new ITuyaResultCallback<SceneBean>() {
                    @Override
                    public void onSuccess(SceneBean sceneBean) {
                        callback.onSuccess(sceneBean);
                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaScene(sceneBean.getId()).modifyScene(sceneBean, callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * Same login-and-retry pattern, run on a fresh scene instance built from sceneId.
     */
    public static void executeScene(String sceneId, IResultCallback callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaScene(sceneId).executeScene(new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaScene(sceneId).executeScene(callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * Builds one callback for both directions. The retry repeats the enable or disable branch
     * chosen from the captured flag, and sceneId is passed both to getTuyaScene and to the SDK
     * call.
     */
    public static void enableOrDisableScene(String sceneId, boolean enable, IResultCallback callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                IResultCallback cb = new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    if (enable) {
                                        getTuyaScene(sceneId).enableScene(sceneId, callback);
                                    } else {
                                        getTuyaScene(sceneId).disableScene(sceneId, callback);
                                    }
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                };

                if (enable) {
                    getTuyaScene(sceneId).enableScene(sceneId, cb);
                } else {
                    getTuyaScene(sceneId).disableScene(sceneId, cb);
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                callback.onError(errorCode, error);
            }
        });
    }

    /**
     * No login check. The ids are sent in list order, and that order is the one the request asks
     * for; the retry sends the same list.
     */
    public static void sortSceneList(long homeId, List<String> sceneIds, IResultCallback callback) {
        TuyaHomeSdk.getSceneManagerInstance().sortSceneList(homeId, sceneIds, new IResultCallback() {
            @Override
            public void onError(String errorCode, String error) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            TuyaHomeSdk.getSceneManagerInstance().sortSceneList(homeId, sceneIds, callback);
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            callback.onError(errorCode, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, error);
                }
            }

            @Override
            public void onSuccess() {
                callback.onSuccess();
            }
        });
    }

    /**
     * Unlike the other scene calls, a session-loss code from runAfterLogin's own login also leads
     * to one more login through loginWithoutIsLoginVerify, followed by the delete. So either stage
     * can recover once from that error.
     */
    public static void deleteScene(String sceneId, IResultCallback callback) {
        runAfterLogin(new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                getTuyaScene(sceneId).deleteScene(new IResultCallback() {
                    @Override
                    public void onError(String errorCode, String error) {
                        if (is105(errorCode)) {
                            loginWithoutIsLoginVerify(new ILoginCallback() {
                                @Override
                                public void onSuccess(User user) {
                                    getTuyaScene(sceneId).deleteScene(callback);
                                }

                                @Override
                                public void onError(String errorCode, String error) {
                                    callback.onError(errorCode, error);
                                }
                            });
                        } else {
                            callback.onError(errorCode, error);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        callback.onSuccess();
                    }
                });
            }

            @Override
            public void onError(String errorCode, String error) {
                if (is105(errorCode)) {
                    loginWithoutIsLoginVerify(new ILoginCallback() {
                        @Override
                        public void onSuccess(User user) {
                            getTuyaScene(sceneId).deleteScene(callback);
                        }

                        @Override
                        public void onError(String errorCode, String error) {
                            callback.onError(errorCode, error);
                        }
                    });
                } else {
                    callback.onError(errorCode, error);
                }
            }
        });
    }

    /**
     * The result reaches only the log, under the class name and at error level for both outcomes.
     * Callers get no notification, and there is no login check or retry.
     */
    public static void uploadUserAvatar(File file) {
        TuyaHomeSdk.getUserInstance().uploadUserAvatar(file, new IBooleanCallback() {
            @Override
            public void onSuccess() {
                Log.e(TuyaApi.class.getName(), "uploadUserAvatarSuccess");
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.e(TuyaApi.class.getName(), "uploadUserAvatarFailed:" + errorMsg);
            }
        });
    }

    /**
     * Sends the new nickname through the SDK's reRickName method with no login check. As with
     * uploadUserAvatar, the result is only logged at error level.
     */
    public static void editNickname(String nickname) {
        TuyaHomeSdk.getUserInstance().reRickName(nickname, new IReNickNameCallback() {
            @Override
            public void onSuccess() {
                Log.e(TuyaApi.class.getName(), "reRickNameSuccess");
            }

            @Override
            public void onError(String code, String error) {
                Log.e(TuyaApi.class.getName(), "reRickNameFailed:" + error);
            }
        });
    }
}
