/*
 * Drives one BLE device through connection, service discovery, notification setup, cloud
 * registration and activation, and firmware upgrade, as a state machine keyed by integer message
 * codes. Bluetooth client callbacks and network callbacks post codes to a handler, and
 * handleMessage either advances to the next step or calls handleError. handleError disconnects,
 * removes a half-activated device from the cloud and reports the failure to connect listeners.
 * Subclasses supply the protocol steps (device info, bind, finish, OTA, notify parsing, progress),
 * while frame writes report their outcome to the request queue thread through onWriteResult. The
 * state shared by these paths is pairBean, status and the configuring/upgrading flags, and
 * connectDevice only logs an error until registerDevice has set an address.
 */
package com.tuya.smart.common;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.ble.core.analysis.BleConfigStatHelper;
import com.tuya.sdk.ble.core.analysis.BleConnectStatHelper;
import com.tuya.sdk.ble.core.bean.BLEActiveBean;
import com.tuya.sdk.ble.core.bean.BLEDpResponseBean;
import com.tuya.sdk.ble.core.bean.BLERegisterBean;
import com.tuya.sdk.ble.core.business.ModuleBusiness;
import com.tuya.sdk.ble.core.connect.bean.PairBean;
import com.tuya.sdk.ble.core.open.TuyaBleManager;
import com.tuya.sdk.ble.core.sender.XRequest;
import com.tuya.sdk.ble.core.utils.DataKV;
import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.ble.api.BleRssiListener;
import com.tuya.smart.android.ble.api.ConfigErrorBean;
import com.tuya.smart.android.ble.api.OnBleUpgradeListener;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Every step reports back by posting a message code to handler, which runs on the main looper with
 * this object as its callback, so transitions are handled one at a time in handleMessage.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public abstract class AbsBleController implements Handler.Callback, BleControllerApi, BleCallbacks {
    public static final String TAG = "tyble_AbsController";
    /**
     * Copy-on-write lists let notifications iterate while other threads add or remove listeners;
     * the add methods reject null and duplicates.
     */
    public final List<ConnectListener2> connectListeners = new CopyOnWriteArrayList<>();
    public final List<DpListener> dpListeners = new CopyOnWriteArrayList<>();
    /**
     * Built on the main looper with this controller as callback; the constructor passes it to
     * DeviceCache, so that cache shares the same handler.
     */
    public SafeHandler handler = new SafeHandler(Looper.getMainLooper(), this);

    /**
     * Delay before code 121 (device-info timeout) fires after step 1 starts; cancelled by codes
     * 101, 102 and 117 and by any success or error notification.
     */
    public static final long ACTIVE_TIMEOUT = 10 * 1000L;
    /**
     * Delay before code 111 aborts a connection attempt; notifyConfigSuccess, notifyConfigError
     * and notifyDisconnect cancel it.
     */
    public static final long CONFIG_TIMEOUT = 60 * 1000L;
    /**
     * Watchdog for code 307 during an upgrade; each progress report (306) re-arms it, so an
     * upgrade only times out after 15 s pass without progress.
     */
    public static final long UPGRADE_TIMEOUT = 15 * 1000L;
    public BleRequestThread requestQueue;
    public DeviceCache deviceCache;
    public PairBean pairBean;
    public BleBusiness business;
    public ConfigErrorBean configError = null;
    /**
     * Updated when a connect starts, when the connect response arrives and on config success.
     */
    public long lastConnectTime = 0;

    public static final int MODE_DISCONNECT = 0;

    /**
     * status holds 0 before any attempt, then one of these three; 1 blocks a second connectDevice,
     * and isConfiguring uses it to drop late cloud callbacks.
     */
    public static final int STATUS_CONFIG_ING = 1;
    public static final int STATUS_CONFIG_CONNECT_SUCCESS = 2;
    public static final int STATUS_CONFIG_CONNECT_ERROR = 3;

    /**
     * Passed to runStep; the values are labels, not an order: the pairing sequence is 1, 2, 3, and
     * 4 starts an upgrade independently.
     */
    public static final int STEP_DEVICE_INFO = 1;
    public static final int STEP_BIND = 2;
    public static final int STEP_OTA = 4;
    public static final int STEP_FINISH = 3;
    public OnBleUpgradeListener upgradeListener;
    /**
     * 0 disconnects after a successful upgrade, 1 uploads firmware info instead; any other value
     * does neither.
     */
    public int upgradeMode = MODE_DISCONNECT;


    /**
     * Mode and listener are stored before posting 301, so they are in place when runStep(STEP_OTA)
     * runs on the handler.
     */
    public void startUpgrade(int mode, OnBleUpgradeListener listener) {
        this.upgradeMode = mode;
        this.upgradeListener = listener;
        handler.sendEmptyMessage(301);
    }

    /**
     * Set by runStep(STEP_OTA) and cleared by upgradeFail/upgradeSuccess; a second startUpgrade
     * while it is true is logged and ignored.
     */
    public AtomicBoolean upgrading = new AtomicBoolean(false);
    /**
     * True only while pairing a device that has no devId yet; it selects config statistics rather
     * than connect statistics and is cleared on the first success or error.
     */
    public AtomicBoolean configuring = new AtomicBoolean(false);
    public AtomicInteger status = new AtomicInteger(0);
    /**
     * True between the connect request and its response; while true, status-listener callbacks do
     * not raise a disconnect notification.
     */
    public boolean connecting = false;

    /**
     * The request thread starts immediately, so it exists before any frame is written; it is reset
     * on every connect response.
     */
    public AbsBleController() {
        business = new BleBusiness();
        requestQueue = new BleRequestThread(this);
        requestQueue.start();
        pairBean = new PairBean();
        deviceCache = new DeviceCache(handler);
    }

    @Override
    public void addConnectListener(ConnectListener2 listener) {
        if (listener != null && !connectListeners.contains(listener)) {
            connectListeners.add(listener);
        }
    }

    @Override
    public void addDpListener(DpListener listener) {
        if (listener != null && !dpListeners.contains(listener)) {
            dpListeners.add(listener);
        }
    }

    @Override
    public void removeDpListener(DpListener listener) {
        if (null != listener) {
            dpListeners.remove(listener);
        }
    }

    /**
     * Only copies the arguments into pairBean and registers the status listener; no connection is
     * made until connectDevice.
     */
    @Override
    public void registerDevice(boolean pair, boolean configAgain, String address, int type,
                               String loginKey,
                               String devId, String mac, String pid, String name, Map<String, Object> ext) {
        pairBean.directly = pair;
        pairBean.isForce = configAgain;
        pairBean.address = address;
        pairBean.deviceType = type;
        pairBean.loginKey = loginKey;
        pairBean.devId = devId;
        // A non-empty devId marks an already paired device; connectToGatt also uses an empty devId
        // to decide it is configuring.
        pairBean.isPaired = !TextUtils.isEmpty(pairBean.devId);
        pairBean.uuid = mac;
        pairBean.productId = pid;
        pairBean.devName = name;
        // Cleared so register() takes the cloud registration path.
        pairBean.oldDevId = "";

        // release() unregisters using the current pairBean.address, so both calls must see the
        // same address.
        BleClientManager.getInstance().getBluetoothClient().registerConnectStatusListener(pairBean.address, connectStatusListener);
    }

    @Override
    public String getDevId() {
        return pairBean.devId;
    }

    @Override
    public int getDeviceType() {
        return pairBean.deviceType;
    }

    @Override
    public void clearCache() {
        deviceCache.clear();
    }

    /**
     * Four cases: no address only logs; status 1 means an attempt is already running; status 2
     * with a live GATT link re-reports success without reconnecting; anything else, including 0
     * and 3, starts a new connection.
     */
    @Override
    public void connectDevice() {
        L.i(TAG, "connectDevice() called address = " + pairBean.address + ",isDirectly = " + pairBean.directly);
        log("connectDevice() called  address = " + pairBean.address + ",isDirectly = " + pairBean.directly);
        if (TextUtils.isEmpty(pairBean.address)) {
            L.e(TAG, "checkAddress: address is null,");
        } else if (status.get() == STATUS_CONFIG_ING) {
            L.i(TAG, "connectDevice: already for STATUS_CONFIG_ING");
        } else if (status.get() == STATUS_CONFIG_CONNECT_SUCCESS && isGattConnected()) {
            L.i(TAG, "connectDevice: STATUS_CONFIG_CONNECT_SUCCESS");
            notifyConfigSuccess();
        } else {
            connectToGatt();
        }

    }

    /**
     * If status says success but the link has dropped, error 209 is reported, which sets status to
     * 3, so the method then returns false. directly is cleared first so the code is not replaced
     * by 206.
     */
    @Override
    public boolean checkConnectSuccess() {
        if (status.get() == STATUS_CONFIG_CONNECT_SUCCESS) {
            if (!isGattConnected()) {
                pairBean.directly = false;
                notifyConfigError(209, ErrorCodes.getErrorMsg(209));
            }
        }
        return status.get() == STATUS_CONFIG_CONNECT_SUCCESS;
    }

    @Override
    public boolean isConfiguring() {
        return status.get() == AbsBleController.STATUS_CONFIG_ING;
    }

    @Override
    public long getLastConnectTime() {
        return lastConnectTime;
    }

    @Override
    public String getDevName() {
        return pairBean.devName;
    }


    /**
     * Posts 113, which goes through handleError: disconnect, unbind if activated, then an error
     * report to listeners.
     */
    @Override
    public void disconnect() {
        handler.sendEmptyMessage(113);
    }

    /**
     * Requests without a characteristic default to the request service and characteristic; the
     * queue thread performs the actual write.
     */
    public void sendRequest(XRequest request) {
        if (request.getCharacterUuid() == null) {
            request.setServiceUuid(GattUuids.SERVICE_REQUEST_UUID);
            request.setCharacterUuid(GattUuids.CHARACTER_REQUEST_UUID);
        }
        requestQueue.addRequest(request);
    }

    /**
     * Marks status 1 and connecting, and clears needUnbind so an error during this attempt does
     * not remove a device activated in an earlier one.
     */
    private void connectToGatt() {
        L.i(TAG, "connectToGatt: ");
        log("connectToGatt: ");
        status.set(STATUS_CONFIG_ING);
        lastConnectTime = System.currentTimeMillis();

        connecting = true;
        needUnbind = false;
        BleConnectOptions options;
        // A direct connection gets 2 connect and discovery retries with a 2 s discovery timeout,
        // and a normal one gets 3 and 3 s; both use a 10 s connect timeout.
        if (pairBean.directly) {
            options = new BleConnectOptions.Builder()
                    .setConnectRetry(2)
                    .setConnectTimeout(10 * 1000)
                    .setServiceDiscoverRetry(2)
                    .setServiceDiscoverTimeout(2 * 1000)
                    .build();
        } else {
            options = new BleConnectOptions.Builder()
                    .setConnectRetry(3)
                    .setConnectTimeout(10 * 1000)
                    .setServiceDiscoverRetry(3)
                    .setServiceDiscoverTimeout(3 * 1000)
                    .build();
        }
        notifyConnecting();

        // Overall 60 s limit for the whole pairing flow; if it is not cancelled, code 111 ends the
        // attempt through handleError.
        handler.sendEmptyMessageDelayed(111, CONFIG_TIMEOUT);
        // With no devId this is a first-time configuration, otherwise a reconnect of a known
        // device; the choice decides which statistics helper records start, success and failure.
        configuring.set(TextUtils.isEmpty(pairBean.devId));
        if (configuring.get()) {
            BleConfigStatHelper.INSTANCE.configStatStart(pairBean.uuid, pairBean.deviceType != DeviceTypes.BASE_TYPE);
        } else {
            BleConnectStatHelper.INSTANCE.connectStatStart(pairBean.uuid, pairBean.deviceType != DeviceTypes.BASE_TYPE, pairBean.directly);
        }

        BleClientManager.getInstance().getBluetoothClient().connect(pairBean.address, options,
                new BleConnectResponse() {
                    @Override
                    public void onResponse(int code, BleGattProfile data) {
                        L.d(TAG, "connect onResponse code " + code);
                        lastConnectTime = System.currentTimeMillis();
                        deviceCache.reset();
                        requestQueue.reset();
                        connecting = false;
                        if (data == null) {
                            handler.sendEmptyMessage(200);
                        } else {
                            discoverServices(data.getServices());
                        }
                    }
                });
    }

    /**
     * The client's connect status is compared to 2 as the connected value; writes and the success
     * shortcut in connectDevice depend on this.
     */
    private boolean isGattConnected() {
        return BleClientManager.getInstance().getBluetoothClient().getConnectStatus(pairBean.address)
                == 2;
    }

    /**
     * Pending messages are removed first so no timeout or step fires after release; handleError(1)
     * then disconnects and reports code 1 to listeners before the status listener is unregistered.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        handleError(1);
        BleClientManager.getInstance().getBluetoothClient().unregisterConnectStatusListener(pairBean.address, connectStatusListener);
    }


    @Override
    public void checkState() {
        L.d(TAG, "checkStateLock: isConnected = " + isGattConnected());
        log(requestQueue.getQueueState().toString());
    }


    private void notifyConfigSuccess() {
        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(pairBean.devId);
        notifyConfigSuccess(deviceBean);
    }

    /**
     * Clearing directly means a later failure keeps its own code instead of being mapped to 206;
     * both the 111 and 121 timeouts are cancelled, and the address-to-devId pair is saved to the
     * cache.
     */
    private void notifyConfigSuccess(DeviceBean deviceBean) {
        log("notifyConfigSuccess , listener size = " + connectListeners.size());
        lastConnectTime = System.currentTimeMillis();
        pairBean.directly = false;
        handler.removeMessages(111);
        handler.removeMessages(121);
        status.set(STATUS_CONFIG_CONNECT_SUCCESS);
        deviceCache.save(pairBean.address, pairBean.devId);

        if (configuring.get()) {
            BleConfigStatHelper.INSTANCE.configStatSuccess(pairBean.uuid, pairBean.productId);
            configuring.set(false);
        } else {
            BleConnectStatHelper.INSTANCE.connectStatSuccess(pairBean.uuid, pairBean.productId);
        }

        // Listeners are called from a snapshot copy, so a listener that adds or removes listeners
        // during the callback does not change this loop.
        synchronized (connectListeners) {
            List<ConnectListener2> temp = new ArrayList<>(connectListeners);
            for (ConnectListener2 listener : temp) {
                listener.onConnectSuccess(pairBean.uuid, deviceBean);
                listener.onConnectStateChanged(pairBean.devId,
                        "CONNECTED");
            }
            temp.clear();
        }
    }

    /**
     * Sets status 3, which also makes late register/activate callbacks return early through
     * isConfiguring.
     */
    private void notifyConfigError(int code, String msg) {
        L.e(TAG, "notifyConfigError  code = " + code + ", msg = " + msg + ", listener size = " + connectListeners.size());
        handler.removeMessages(111);
        handler.removeMessages(121);
        log("onErrorPrint() called with: code = [" + code + "], disconnect address = " + pairBean.address);

        status.set(STATUS_CONFIG_CONNECT_ERROR);
        if (configuring.get()) {
            BleConfigStatHelper.INSTANCE.configStatFail(pairBean.uuid, pairBean.productId, code, msg);
            configuring.set(false);
        } else {
            BleConnectStatHelper.INSTANCE.connectStatFail(pairBean.uuid, pairBean.productId, code, msg);
        }

        // A failure during a direct connection is reported under code 206 while keeping the
        // original message; for example, handleError(200) with directly set gives listeners
        // getErrorCode(206) and the message for 200.
        if (pairBean.directly) {
            pairBean.directly = false;
            code = 206;
            log("onErrorPrint() CONNECT_DIRECTLY_ERROR  raw msg = [" + msg + "], disconnect address = " + pairBean.address);
        }

        synchronized (connectListeners) {
            List<ConnectListener2> temp = new ArrayList<>(connectListeners);
            for (ConnectListener2 listener : temp) {
                listener.onConnectError(pairBean.devId, pairBean.uuid, pairBean.devName, pairBean.isForce,
                        ErrorCodes.getErrorCode(code), msg, configError);
                listener.onConnectStateChanged(pairBean.devId,
                        "CONNECT_BREAK");
            }
            temp.clear();
        }
        // configError is passed to listeners only once: it is set by a DEVICE_ALREADY_BIND
        // activation and dropped after this report.
        configError = null;
    }


    /**
     * Unlike the error path, only 111 is cancelled here, and an upgrade in progress is failed
     * first so its listener hears about it.
     */
    private void notifyDisconnect() {
        L.d(TAG, "notifyDisconnect() called size = " + connectListeners.size());
        log("notifyDisconnect() called size = " + connectListeners.size());
        handler.removeMessages(111);

        if (upgrading.get()) {
            upgradeFail();
        }
        status.set(STATUS_CONFIG_CONNECT_ERROR);
        synchronized (connectListeners) {
            List<ConnectListener2> temp = new ArrayList<>(connectListeners);
            for (ConnectListener2 listener : temp) {
                listener.onDisconnect(pairBean.devId, pairBean.uuid, pairBean.devName, false);
                listener.onConnectStateChanged(pairBean.devId,
                        "CONNECT_BREAK");
            }
            temp.clear();
        }
    }

    private void notifyConnecting() {
        synchronized (connectListeners) {
            List<ConnectListener2> temp = new ArrayList<>(connectListeners);
            for (ConnectListener2 listener : temp) {
                listener.onConnectStateChanged(pairBean.devId,
                        "CONNECTING");
            }
        }
    }

    /**
     * Builds a bit mask of the characteristics found: 1 config notify, 2 request, 4 write, 8
     * upgrade notify. Only 1 and 2 are required; for example, config notify plus request plus
     * write gives 7, and 7 & 3 == 3 continues, while config notify alone gives 1 and fails with
     * 201.
     */
    private void discoverServices(List<BleGattService> services) {
        L.d(TAG, "discoverServices...");
        gattServiceFlags = 0;
        for (BleGattService service : services) {
            List<BleGattCharacter> characters = service.getCharacters();
            for (BleGattCharacter character : characters) {
                if (character.getUuid().equals(GattUuids.CONFIG_NOTIFY_UUID)) {
                    gattServiceFlags |= 1;
                    continue;
                }
                if (character.getUuid().equals(GattUuids.CHARACTER_REQUEST_UUID)) {
                    gattServiceFlags |= 2;
                    continue;
                }
                if (character.getUuid().equals(GattUuids.WRITE_UUID)) {
                    gattServiceFlags |= 4;
                    continue;
                }
                if (character.getUuid().equals(GattUuids.NOTIFY_UUID)) {
                    gattServiceFlags |= 8;
                }
            }
        }
        // both the config notify and the request characteristics are required
        if ((gattServiceFlags & 3) == 3) {
            L.d(TAG, "initRemoteDeviceData ... send CONNECT_DISCOVER_SERVICE");
            // Code 202 fires after 200 ms and enables the config notification, which starts the
            // 202, 204, 205 chain.
            handler.sendEmptyMessageDelayed(202, 200);
        } else {
            L.d(TAG, "initRemoteDeviceData ... data error.");
            handler.sendEmptyMessage(201);
        }
    }

    /**
     * Both notify responses forward data to the subclass through onNotify. This one reports
     * enabling the upgrade notification: success posts 205 (step 1) and failure posts 203 (error).
     */
    public BleNotifyResponse upgradeNotifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            AbsBleController.this.onNotify(service, character, value);
        }

        @Override
        public void onResponse(int code) {
            if (code == 0) {
                handler.sendEmptyMessage(205);
            } else {
                handler.sendEmptyMessage(203);
            }
        }
    };

    /**
     * Recomputed on each service discovery; enableUpgradeNotify reads bit 8.
     */
    public int gattServiceFlags = 0;
    /**
     * Enabling the config notification posts 204 on success, which moves on to the upgrade
     * notification, and 203 on failure.
     */
    public BleNotifyResponse configNotifyResponse = new BleNotifyResponse() {
        @Override
        public void onNotify(UUID service, UUID character, byte[] value) {
            AbsBleController.this.onNotify(service, character, value);
        }

        @Override
        public void onResponse(int code) {
            if (code == 0) {
                handler.sendEmptyMessage(204);
            } else {
                handler.sendEmptyMessage(203);
            }
        }
    };
    /**
     * A disconnect is reported only for status value 0x20, outside an active connect attempt, and
     * when status is not already 3, so an attempt that has already been reported as an error is
     * not reported again as a disconnect.
     */
    public final BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            L.i(TAG, "onConnectStatusChanged mac " + mac + " mStatus " + status + ", isConnect = " + connecting + ", mStatus = " + AbsBleController.this.status.get() + ", this " + this);
            log("onConnectStatusChanged mac " + mac + " mStatus " + status + ", isConnect = " + connecting + ", mStatus = " + AbsBleController.this.status.get() + ", this " + this);
            if (status == 0x20 && !connecting && AbsBleController.this.status.get() != 3) {
                notifyDisconnect();
            }
        }
    };


    private void enableConfigNotify() {
        BleClientManager.getInstance().getBluetoothClient()
                .notify(pairBean.address, GattUuids.CONFIG_SERVICE_UUID, GattUuids.CONFIG_NOTIFY_UUID, configNotifyResponse);
    }

    /**
     * When the device has no upgrade notify characteristic, 205 is posted directly so pairing
     * continues without it.
     */
    private void enableUpgradeNotify() {
        if ((gattServiceFlags & 8) != 0) {
            BleClientManager.getInstance().getBluetoothClient()
                    .notify(pairBean.address, GattUuids.UPGRADE_SERVICE_UUID, GattUuids.NOTIFY_UUID, upgradeNotifyResponse);
        } else {
            handler.sendEmptyMessage(205);
        }
    }


    private void sendMessage(int what) {
        handler.sendEmptyMessage(what);
    }

    /**
     * Set true only after a successful activation and cleared at connect start, on config success
     * (108) and by unbindDevice. While it is true, an error removes the just-activated device from
     * the cloud.
     */
    public boolean needUnbind = false;

    /**
     * A non-empty oldDevId skips cloud registration and goes straight to activation (104) with
     * that id; otherwise the cloud call leads to 104 on success or 103 on failure.
     */
    private void register() {
        if (!TextUtils.isEmpty(pairBean.oldDevId)) {
            pairBean.devId = pairBean.oldDevId;
            sendMessage(104);
            return;
        }
        business.register(pairBean.newAuthKey, pairBean.uuid, pairBean.authKey,
                pairBean.productId, pairBean.address, new Business.ResultListener() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                        L.e(TAG, "error msg " + businessResponse.getErrorMsg());
                        log("[register]error msg " + businessResponse.getErrorMsg());
                        sendMessage(103);
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, Object o, String s) {
                        BLERegisterBean registerResult = (BLERegisterBean) o;
                        L.i(TAG, "onSuccess: mVirtualDevId = " + registerResult.getDevId());
                        log("[register]onSuccess devId =  " + registerResult.getDevId());
                        // A result that arrives after the attempt has ended, such as after a 111
                        // timeout set status to 3, is dropped.
                        if (!isConfiguring()) {
                            return;
                        }
                        pairBean.devId = registerResult.getDevId();
                        sendMessage(104);
                    }
                });
    }

    /**
     * Clears configError so a stale already-bound error cannot be attached to a later failure.
     */
    private void activeDevice() {
        // Only an MD5 digest of the auth key is logged.
        L.i(TAG, "active() called mVirtualDevId = " + pairBean.devId + ", authkey = " + MD5Util.md5AsBase64For16(pairBean.authKey) + ",productId = " + pairBean.productId);
        configError = null;
        business.activate(pairBean.newAuthKey, pairBean.devId, pairBean.authKey, pairBean.productId,
                pairBean.pv, pairBean.dv, new Business.ResultListener() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, Object o, String s) {
                        L.e(TAG, "error code = " + businessResponse.getErrorCode() + "msg = " + businessResponse.getErrorMsg());
                        log("[active]error msg " + businessResponse.getErrorMsg());
                        // When the cloud says the device does not exist or was factory reset and
                        // an oldDevId was used, oldDevId is cleared and 102 reruns register(),
                        // which now performs cloud registration; every other failure is error 105.
                        if (TextUtils.equals(businessResponse.getErrorCode(), "NOT_EXISTS")
                                || TextUtils.equals(businessResponse.getErrorCode(), "DEVICE_HAS_RESET_FACTORY")) {
                            if (!TextUtils.isEmpty(pairBean.oldDevId)) {
                                pairBean.oldDevId = "";
                                sendMessage(102);
                            } else {
                                sendMessage(105);
                            }
                        } else {
                            sendMessage(105);
                        }
                    }

                    @Override
                    public void onSuccess(final BusinessResponse businessResponse, Object o, String s) {
                        BLEActiveBean activeData = (BLEActiveBean) o;
                        if (!isConfiguring()) {
                            return;
                        }
                        // An already-bound device is reported through error 114, carrying the
                        // owner details in configError to listeners.
                        if (TextUtils.equals(activeData.getErrorCode(), "DEVICE_ALREADY_BIND")) {
                            configError = new ConfigErrorBean();
                            configError.devId = activeData.getDevId();
                            configError.errorCode = activeData.getErrorCode();
                            configError.errorMsg = activeData.getErrorMsg();
                            configError.iconUrl = activeData.getIconUrl();
                            configError.name = activeData.getName();
                            sendMessage(114);
                            return;
                        }
                        String localKey = activeData.getLocalKey();
                        // The login key is the first 6 characters of the returned local key.
                        String loginKey = localKey.substring(0, 6);
                        log("[active] active mLoginKey " + MD5Util.md5AsBase64For16(loginKey));
                        pairBean.loginKey = loginKey;
                        // From here an error will unbind the device, until 108 reports success.
                        needUnbind = true;
                        FirmwareStats.onActivated(pairBean.devId);
                        sendMessage(106);
                    }
                });
    }

    /**
     * Pairing codes in this switch: 202 config notify, 204 upgrade notify, 205 step 1, 102
     * register, 104 activate, 106 query, 117 step 2, and 108 success plus step 3. Upgrade codes
     * are 301, 304 to 307; code 300 carries a data-point report.
     */
    @Override
    public boolean handleMessage(Message msg) {
        L.i(TAG, "handleMessage: msg.what = " + msg.what + ", codeMsg = " + ErrorCodes.getCodeMsg(msg.what));
        log("handleMessage: msg.what = " + msg.what + ", codeMsg = " + ErrorCodes.getCodeMsg(msg.what));
        switch (msg.what) {
            case 200: // 连接失败
            // These codes need no cleanup beyond the common one, so each goes straight to
            // handleError with its own code.
            case 201:
            case 203:
            case 103:
            case 105:
            case 110:
            case 111:
            case 112:
            case 113:
            case 114:
            case 115:
            case 116:
                handleError(msg.what);
                break;
            case 101:
                // Cancels the device-info timeout so it cannot raise a second error after this
                // one.
                handler.removeMessages(121);
                handleError(msg.what);
                break;
            case 121:
                // Code 121 is the device-info timeout from runStep; the value stored for the
                // device uuid is emptied before the error is reported.
                DataKV.INSTANCE.saveV(pairBean.uuid, "");
                handleError(msg.what);
                break;
            case 102: // 初始化连接成功
                // Device info arrived in time, so the 121 timeout is cancelled before registration
                // begins.
                handler.removeMessages(121);
                register();
                break;
            case 117:
                // Posted when queryDevice succeeds; step 2 hands control to the subclass.
                handler.removeMessages(121);
                runStep(STEP_BIND);
                break;
            case 104:
                activeDevice();
                break;
            case 106:
                queryDevice();
                break;
            case 107:
                L.i(TAG, "handleMessage: config fail");
                handleError(msg.what);
                break;
            case 202:
                enableConfigNotify();
                break;
            case 204:
                enableUpgradeNotify();
                break;
            case 205: {
                L.d(TAG, "handleMessage: connect success start get Device Info");
                runStep(STEP_DEVICE_INFO);
                break;
            }
            case 108:
                L.i(TAG, "handleMessage: config success");
                // Cleared first so the finished device is no longer removed by a later error.
                needUnbind = false;
                notifyConfigSuccess();
                updateFirmwareInfo();
                runStep(STEP_FINISH);
                break;
            case 300:
                // msg.obj must be a Result; String.valueOf turns a null payload into the text
                // "null", which is not empty and is still delivered.
                notifyDpReport(String.valueOf(((Result) msg.obj).getObj()));
                break;
            case 207:
                // Clearing directly makes the error go out under code 207 instead of being
                // remapped to 206.
                pairBean.directly = false;
                handleError(msg.what);
                break;
            case 304:
                upgradeFail();
                break;
            case 305:
                upgradeSuccess();
                break;
            case 306:
                upgradePercent(getUpgradePercent());
                break;
            case 307:
                logOta("ota update timeout ");
                upgradeFail();
                break;
            case 301:
                runStep(STEP_OTA);
                break;
            default:
        }
        // Under Handler.Callback, returning false lets the handler's own handleMessage run as
        // well.
        return false;
    }

    @Override
    public void onDirectError() {
        handler.sendEmptyMessage(207);
    }

    /**
     * The upgrade ends by cancelling its watchdog and dropping the link; the queue level goes back
     * from BLOCK to NORMAL so ordinary requests flow again.
     */
    private void upgradeFail() {
        L.e(TAG, "upgradeFail() called with: msg = []");
        logOta("upgradeFail() called with: msg");
        handler.removeMessages(307);
        upgrading.set(false);
        BleClientManager.getInstance().getBluetoothClient().disconnect(pairBean.address);
        requestQueue.setLevel(XRequest.Level.NORMAL);
        if (upgradeListener != null) {
            upgradeListener.onFail("error", "upgrade fail");
        }
    }

    public boolean isUpgrading() {
        return upgrading.get();
    }

    private void upgradeSuccess() {
        logOta("upgradeSuccess");
        handler.removeMessages(307);
        requestQueue.setLevel(XRequest.Level.NORMAL);
        // Mode 0 drops the link after upgrading, mode 1 keeps it and uploads the new firmware
        // info.
        if (upgradeMode == 0) {
            BleClientManager.getInstance().getBluetoothClient().disconnect(pairBean.address);
        } else if (upgradeMode == 1) {
            updateFirmwareInfo();
        }
        upgrading.set(false);
        L.d(TAG, "upgradeSuccess() called with:");
        if (upgradeListener != null) {
            upgradeListener.onSuccess();
        }
    }

    /**
     * Each progress report pushes the 307 watchdog out another 15 s; for example, reports at 5 s
     * and 12 s move the timeout to 27 s.
     */
    private void upgradePercent(int result) {
        L.i(TAG, "upgradePercent: percent = " + result);
        handler.removeMessages(307);
        handler.sendEmptyMessageDelayed(307, UPGRADE_TIMEOUT);
        if (upgradeListener != null) {
            upgradeListener.onUpgrade(result);
        }
    }

    /**
     * Empty reports are dropped; listeners are called from a snapshot copy of the list.
     */
    private void notifyDpReport(String result) {
        if (TextUtils.isEmpty(result)) {
            L.e(TAG, "notifyDpStatusReport parse fault or listener is null." + result);
            return;
        }
        synchronized (dpListeners) {
            List<DpListener> temp = new ArrayList<>(dpListeners);
            for (DpListener listener : temp) {
                 listener.onDpReport(result);
            }
        }
    }

    /**
     * The flag is cleared before the async removal, so repeated errors remove the device at most
     * once; the outcome is only logged.
     */
    private void unbindDevice() {
        if (needUnbind) {
            needUnbind = false;
            ModuleBusiness.INSTANCE.removeDevice(pairBean.devId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    L.d(TAG, "unbind onError() called with: code = [" + code + "], error = [" + error + "]");
                }

                @Override
                public void onSuccess() {
                    L.d(TAG, "unbind onSuccess: ");
                }
            });
        }
    }

    /**
     * Disconnect comes first, then the cloud unbind, then listeners are told, so listeners see
     * status 3 and needUnbind already handled.
     */
    private void handleError(int errorCode) {
        String errorMsg = ErrorCodes.getErrorMsg(errorCode);
        L.i(TAG, "onErrorPrint() called with: code = [" + errorCode + "],msg = [" + errorMsg + "], disconnect address = " + pairBean.address);
        BleClientManager.getInstance().getBluetoothClient().disconnect(pairBean.address);
        //解绑
        unbindDevice();
        notifyConfigError(errorCode, errorMsg);
    }

    /**
     * Only a null devId is skipped; the upload result is only logged and never changes the flow.
     */
    private void updateFirmwareInfo() {
        if (pairBean.devId == null) {
            return;
        }
        business.uploadFirmwareInfo(pairBean.devId, pairBean.dv, pairBean.pv, pairBean.mv,
                new Business.ResultListener() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Object businessData, String url) {
                        L.d(TAG, "firmwareUpgradeInfoUpdate onFailure code = " + bizResponse.getErrorCode() + ", msg = " + bizResponse.getErrorMsg());
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Object businessData, String url) {
                        Boolean success = (Boolean) businessData;
                        L.d(TAG, "firmwareUpgradeInfoUpdate isSuccess  = " + success);
                    }
                });
    }

    /**
     * Success records the device in the current home and posts 117 (step 2), updating the name
     * only when a bean is returned; failure is error 116.
     */
    private void queryDevice() {
        ModuleBusiness.INSTANCE.queryDev(pairBean.devId, new ITuyaDataCallback<DeviceBean>() {
            @Override
            public void onSuccess(DeviceBean result) {
                if (null != result) pairBean.devName = result.name;
                HomeStats.addDevice(TuyaBleManager.INSTANCE.getHomeId(), pairBean.devId);
                handler.sendEmptyMessage(117);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                handler.sendEmptyMessage(116);
            }
        });
    }

    @Override
    public BLEDpResponseBean getDpResponse() {
        return deviceCache.getDpResponse();
    }

    /**
     * Always returns 0; the actual result arrives later through the listener, with success meaning
     * response code 0.
     */
    @Override
    public int readRssi(final BleRssiListener listener) {
        BleClientManager.getInstance().getBluetoothClient().readRssi(pairBean.address, new BleReadRssiResponse() {
            @Override
            public void onResponse(int code, Integer rssi) {
                if (listener != null) {
                    listener.onResult(code == 0, rssi);
                }
            }
        });
        return 0;
    }

    /**
     * Returns false without writing when the address is empty, a UUID is null or the link is down;
     * true only means the write was handed to the client, and its outcome reaches the request
     * queue via onWriteResult.
     */
    @Override
    public boolean writeFrame(UUID service, UUID character, final byte[] frame) {
        L.v(TAG, "writeFrame frame =[" + HexUtil.bytesToHex(frame) + "],character = " + character);
        if (!TextUtils.isEmpty(pairBean.address) && service != null && character != null) {
            if (!isGattConnected()) {
                return false;
            }
            BleClientManager.getInstance().getBluetoothClient().write(pairBean.address, service, character, frame,
                    new BleWriteResponse() {
                        @Override
                        public void onResponse(int code) {
                            L.i(TAG, "onResponse: code = " + code);
                            log("writeFrame frame =[" + HexUtil.bytesToHex(frame) + "] response code = " + code);
                            requestQueue.onWriteResult(code == 0);
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * Same preconditions as writeFrame, but the write goes through the retrying no-response path.
     */
    @Override
    public boolean writeFrameNoResponse(UUID service, UUID character, byte[] frame) {
        L.v(TAG, "writeFrameNoResponse frame =[" + HexUtil.bytesToHex(frame) + "],character = " + character);
        if (!TextUtils.isEmpty(pairBean.address) && service != null && character != null) {
            if (!isGattConnected()) {
                return false;
            }
            writeNoResponse(0, service, character, frame);
            return true;
        }
        return false;
    }

    // retries a failed write without response up to three times
    private void writeNoResponse(final int retry, final UUID service, final UUID character, final byte[] frame) {
        // Attempts run with retry 0, 1, 2 and 3, so up to four writes; a success reports true at
        // once, and only the fourth failure reports false to the queue.
        BleClientManager.getInstance().getBluetoothClient()
                .writeNoRsp(pairBean.address, service, character, frame, new BleWriteResponse() {
                    @Override
                    public void onResponse(int code) {
                        L.i(TAG, "onResponse: code = " + code);
                        if (code == 0) {
                            requestQueue.onWriteResult(true);
                        } else if (retry < 3) {
                            L.e(TAG, "writeNoResponse() called with: retry = [" + retry + "], service = ["
                                    + service + "], character = [" + character + "], frame = ["
                                    + HexUtil.bytesToHex(frame) + "]");
                            writeNoResponse(retry + 1, service, character, frame);
                        } else {
                            requestQueue.onWriteResult(false);
                        }
                    }
                });
    }

    public void log(String msg) {
        BleLogWriter.INSTANCE.log(pairBean.address, msg);
    }

    public void logOta(String msg) {
        BleLogWriter.INSTANCE.logOta(pairBean.address, msg);
    }

    /**
     * Step 1 arms the 10 s device-info timeout before asking the subclass.
     */
    private void runStep(int step) {
        if (step == STEP_DEVICE_INFO) {
            handler.sendEmptyMessageDelayed(121, ACTIVE_TIMEOUT);
            requestDeviceInfo();
        } else if (step == STEP_BIND) {
            bindDevice();
        } else if (step == STEP_FINISH) {
            onConfigFinished();
        } else if (step == STEP_OTA) {
            if (upgrading.get()) {
                L.e(TAG, "already in ota ing");
                return;
            }
            // The first watchdog allows 30 s before any progress; the queue is set to BLOCK before
            // startOta so the upgrade owns the link.
            handler.sendEmptyMessageDelayed(307, 30000L);
            upgrading.set(true);
            requestQueue.setLevel(XRequest.Level.BLOCK);
            startOta();
        }
    }

    public void reportFirmwareStat(boolean success, String msg) {
        FirmwareStats.report(pairBean.devId, success, msg);
    }

    /**
     * Receives values from both the config and the upgrade notification subscriptions.
     */
    public abstract void onNotify(UUID service, UUID character, byte[] value);

    // step 3: the device has been configured
    public abstract void onConfigFinished();

    // step 1: notifications are enabled, the device info can be requested
    public abstract void requestDeviceInfo();

    // step 2: the cloud device has been queried
    public abstract void bindDevice();

    /**
     * Read on each 306 message and passed to the upgrade listener as the progress value.
     */
    public abstract int getUpgradePercent();

    // step 4: starts the firmware upgrade
    public abstract void startOta();
}
