/*
 * Manages one Bluetooth lock for app code. It turns requests about lock members, unlock modes and
 * records into server calls through two business helpers, and into hex-string data points
 * published to the device; server results are converted back into code-keyed beans. Adding,
 * changing or deleting an unlock mode takes two steps: the request method stores the pending user,
 * mode id and name in fields and publishes a command, then the device's reply arrives through the
 * listener registered in the constructor, where dealLockResponse decodes it, records the change on
 * the server and reports to the UnlockModeListener. Because the pending state sits in single
 * fields, a second request overwrites the first. setUnlockModeListener must be called before the
 * add, cancel, update and delete unlock-mode methods, which throw otherwise.
 */
package com.tuya.smart.optimus.lock.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.optimus.lock.api.bean.UnlockModeResponse;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.callback.ConnectListener;
import com.tuya.smart.optimus.lock.api.callback.RemoteUnlockListener;
import com.tuya.smart.optimus.lock.api.callback.UnlockModeListener;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.optimus.lock.LockMemberBusiness;
import com.tuya.smart.sdk.optimus.lock.LockPasswordBusiness;
import com.tuya.smart.sdk.optimus.lock.SchemaMapUtil;
import com.tuya.smart.sdk.optimus.lock.UnlockRelationUtil;
import com.tuya.smart.sdk.optimus.lock.bean.DynamicPasswordBean;
import com.tuya.smart.sdk.optimus.lock.bean.ble.AddOpmodeResult;
import com.tuya.smart.sdk.optimus.lock.bean.ble.BLELockUser;
import com.tuya.smart.sdk.optimus.lock.bean.ble.SyncData;
import com.tuya.smart.sdk.optimus.lock.bean.ble.UnlockMode;
import com.tuya.smart.sdk.optimus.lock.bean.ble.UnlockModeDetail;
import com.tuya.smart.sdk.optimus.lock.manager.TuyaDeviceWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One instance serves one device. The state fields below are shared between the request methods
 * and the device-reply handler and are not synchronized.
 */
public class TuyaBleLockDevice extends TuyaDeviceWrapper implements ITuyaBleLock {

    public static final String TAG = "TuyaBleLockDevice";

    /**
     * Fixed 34-character hex time field. addUnlockMode and updatePasswordUnlockMode embed it in
     * their commands, addLockUser and updateLockUser send the same text as the time set for single
     * temporary authorization, and convertUser marks a user permanent only when the stored time
     * set equals it exactly.
     */
    public static final String PERMANENT_TIME = "386cd30072bc9b7f000000000000000000";

    /**
     * Values for requestHijackFlag, where 0 means no pending change; setHijackingConfig and
     * removeHijackingConfig put it back to 0 when they run.
     */
    public static final int REQUEST_HIJACK_FLAG_ADD = 1;

    public static final int REQUEST_HIJACK_FLAG_REMOVE = -1;

    /**
     * Member id of the pending unlock-mode request, set by addUnlockMode, deleteUnlockMode and
     * updatePasswordUnlockMode and read by dealLockResponse when the device answers. An empty
     * value there turns a device success into status -1.
     */
    public String currentUserId;

    /**
     * Server id of the mode being changed or deleted, set by deleteUnlockMode and
     * updatePasswordUnlockMode; the create path does not use it because the server returns a new
     * opModeId.
     */
    public String currentUnlockModeId;

    /**
     * Name sent to the server with addOpmode or updateOpmode when the device confirms; set by
     * addUnlockMode and updatePasswordUnlockMode.
     */
    public String currentUnlockName;

    /**
     * Pending hijack change applied once the device confirms a create or password modify: 0 none,
     * REQUEST_HIJACK_FLAG_ADD or REQUEST_HIJACK_FLAG_REMOVE.
     */
    public int requestHijackFlag = 0;

    /**
     * Set by connect and only used to forward online changes from the device listener; stays null
     * until connect is called.
     */
    public ConnectListener connectListener;

    /**
     * Receives every unlock-mode result, both the immediate failures from the request methods and
     * the outcomes decoded in dealLockResponse.
     */
    public UnlockModeListener unlockModeListener;

    public RemoteUnlockListener remoteUnlockListener;

    /**
     * Server helper for members, unlock modes, records, hijack settings and opmode sync.
     */
    public final LockMemberBusiness bleLockBusiness = new LockMemberBusiness();

    /**
     * Used here only for avatar uploads and the dynamic password.
     */
    public final LockPasswordBusiness wifiLockBusiness = new LockPasswordBusiness();

    /**
     * Order matters: recordConvertId2Code takes the first code in this list whose value in a
     * record is a String, so an earlier entry wins when a record holds several.
     */
    public static List<String> unlockTypes = new ArrayList<String>() {{
        add("unlock_fingerprint");
        add("unlock_ble");
        add("unlock_password");
        add("unlock_temporary");
        add("unlock_dynamic");
        add("unlock_card");
        add("unlock_face");
        add("unlock_key");
        add("unlock_app");
        add("unlock_eye");
        add("unlock_hand");
        add("unlock_finger_vein");
    }};

    public TuyaBleLockDevice(String devId) {
        super(devId);
        // Registered at construction, so each instance reacts to updates for its device from the
        // start; only onDpUpdate and onStatusChanged do any work.
        registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dps) {
                L.d(TAG, "onDpUpdate dpStr = " + dps);
                // Updates for other device ids are ignored.
                if (TextUtils.equals(mDevId, devId)) {
                    // Converts the data point JSON from device ids to codes using this device's
                    // schema map, so dealAddUnlockMode can match on names such as
                    // unlock_method_create.
                    Map<String, Object> dpCode = SchemaMapUtil.parseDpsToCodes(dps, SchemaMapUtil.getSchemaMap(mDevId));
                    L.d(TAG, "onDpUpdate dpCode = " + dpCode);
                    dealAddUnlockMode(dpCode);
                }
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                L.i(TAG, "onStatusChanged devId = " + devId);
                L.i(TAG, "onStatusChanged online = " + online);
                // Online changes are dropped until connect has stored a listener.
                if (TextUtils.equals(mDevId, devId) && connectListener != null) {
                    connectListener.onStatusChanged(online);
                }
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {
                L.i(TAG, "onDevInfoUpdate devId = " + devId);
            }
        });
    }

    /**
     * 处理锁添加或是其他的操作 透传指令后 设备的反馈
     */
    private void dealAddUnlockMode(Map<String, Object> dpCode) {
        // Only the create, modify and delete codes with String values are handled; other codes and
        // non-string values are ignored. If one update carries several of them, each is handled in
        // the map's iteration order.
        for (String dpId : dpCode.keySet()) {
            Object object = dpCode.get(dpId);
            if (TextUtils.equals(dpId, "unlock_method_create") && object instanceof String) {
                dealLockResponse((String) object,"unlock_method_create");
            } else if (TextUtils.equals(dpId, "unlock_method_modify") && object instanceof String) {
                dealLockResponse((String) object,"unlock_method_modify");
            } else if (TextUtils.equals(dpId, "unlock_method_delete") && object instanceof String) {
                dealLockResponse((String) object,"unlock_method_delete");
            }
        }
    }

    /**
     * Decodes a device reply to a create, modify or delete command and completes that operation.
     * The reply is read as seven two-character fields: type, stage, select, lock user type, lock
     * user id, failed stage and state. Input shorter than 14 characters throws
     * StringIndexOutOfBoundsException and non-hex text throws NumberFormatException. dpCode names
     * the command the reply belongs to and selects the branch below.
     */
    private void dealLockResponse(String dp,String dpCode) {
        //处理添加回执 推送或者透传
        int type = Integer.parseInt(dp.substring(0, 2));
        L.d(TAG, "add unlock mode type: " + type);
        // Every field except type is parsed as hex; type is parsed as decimal, so its two
        // characters must be digits. Example: reply 03FF0001050000 gives type 3, stage 255, select
        // false, lock user type 1, id 5, failed stage 0 and state 0.
        int stage = Integer.parseInt(dp.substring(2, 4), 16);
        boolean select = Integer.parseInt(dp.substring(4, 6), 16) == 1;
        int lockUserType = Integer.parseInt(dp.substring(6, 8), 16);
        // Kept as the device's own two characters so opmodeUnlockId reuses them verbatim, while id
        // holds the numeric value.
        String lockUserId = dp.substring(8, 10);
        int id = Integer.parseInt(lockUserId, 16);
        int failedStage = Integer.parseInt(dp.substring(10, 12), 16);
        int state = Integer.parseInt(dp.substring(12, 14), 16);
        UnlockModeResponse unlockModeResponse = new UnlockModeResponse(stage, select, lockUserType, id, failedStage, state);
        unlockModeResponse.unlockMethod = dpCode;
        L.i(TAG, "unlockModeResponse : " + unlockModeResponse);
        String unlockType = "";
        // Maps the reply type to an unlock code: 1 password, 2 card, 3 fingerprint, 4 face, the
        // same numbers addUnlockMode sends as the first field. The code is stored on the response,
        // then unlockType is replaced by this device's id for it. Any other type leaves unlockType
        // empty, which the create success path reports as status -2.
        if (type == 2) {
            unlockType = "unlock_card";
            unlockModeResponse.unlockType = unlockType;
            unlockType = UnlockRelationUtil.toUnlockId(mDevId, unlockType);
        } else if (type == 3) {
            unlockType = "unlock_fingerprint";
            unlockModeResponse.unlockType = unlockType;
            unlockType = UnlockRelationUtil.toUnlockId(mDevId, unlockType);
        } else if (type == 4) {
            unlockType = "unlock_face";
            unlockModeResponse.unlockType = unlockType;
            unlockType = UnlockRelationUtil.toUnlockId(mDevId, unlockType);
        } else if (type == 1) {
            unlockType = "unlock_password";
            unlockModeResponse.unlockType = unlockType;
            unlockType = UnlockRelationUtil.toUnlockId(mDevId, unlockType);
        }
        // Server key for the mode: unlock id, a hyphen, the device lock user id. If the
        // fingerprint id were 12 and the lock user 05, it would be 12-05; for an unmapped type the
        // key starts with the hyphen.
        String opmodeUnlockId = unlockType + "-" + lockUserId;
        if (TextUtils.equals(dpCode, "unlock_method_create")) {
            // Stages 0, 0xFC, 0xFD and 0xFE go straight to the listener with no server work. Any
            // stage other than these and 0xFF gives no callback at all.
            if (stage == 0
                    || stage == 0xFC
                    || stage == 0xFD
                    || stage == 0xFE) {
                // Only stage 0xFC together with state 1 gets status -5; other states keep the
                // status set by the constructor.
                if (stage == 0xFC && state == 1) {
                    unlockModeResponse.status = -5;
                }
                if (stage == 0xFD) {
                    unlockModeResponse.failedStage = failedStage;
                }
                if (unlockModeListener != null) {
                    unlockModeListener.onResult(mDevId, currentUserId, unlockModeResponse);
                }
            } else if (stage == 0xFF) {
                //判断阶段为成功阶段
                if (TextUtils.isEmpty(unlockType)) {
                    // The device succeeded but no unlock id could be mapped, so the server is not
                    // told; reported as stage 0xFD, failed stage 0xFF, status -2.
                    unlockModeResponse.stage = 0xFD;
                    unlockModeResponse.failedStage = 0xFF;
                    unlockModeResponse.status = -2;
                    if (unlockModeListener != null) {
                        unlockModeListener.onResult(mDevId, currentUserId, unlockModeResponse);
                    }
                    return;
                }
                // No pending user is stored, so there is no member to attach the mode to; reported
                // as stage 0xFD, failed stage 0xFF, status -1.
                if (TextUtils.isEmpty(currentUserId)) {
                    unlockModeResponse.stage = 0xFD;
                    unlockModeResponse.failedStage = 0xFF;
                    unlockModeResponse.status = -1;
                    if (unlockModeListener != null) {
                        unlockModeListener.onResult(mDevId, currentUserId, unlockModeResponse);
                    }
                    return;
                }
                //请求接口记录
                final String requestUserId = currentUserId;
                // Records the new mode on the server under the pending user and name; the local
                // copy of the user id is needed because the fields are blanked right after this is
                // sent. Failure turns the device's success into stage 0xFD, failed stage 0xFF,
                // status -4; success sets success and copies the server's opModeId into
                // unlockModeId as text.
                bleLockBusiness.addOpmode(mDevId, opmodeUnlockId, currentUserId, currentUnlockName, new Business.ResultListener<AddOpmodeResult>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, AddOpmodeResult addOpmodeResult, String s) {
                        unlockModeResponse.stage = 0xFD;
                        unlockModeResponse.failedStage = 0xFF;
                        unlockModeResponse.status = -4;
                        if (unlockModeListener != null) {
                            unlockModeListener.onResult(mDevId, requestUserId, unlockModeResponse);
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, AddOpmodeResult addOpmodeResult, String s) {
                        // The listener is read when the answer arrives, so a listener set or
                        // cleared after the request decides who hears the result.
                        if (unlockModeListener != null) {
                            unlockModeResponse.success = true;
                            unlockModeResponse.unlockModeId = String.valueOf(addOpmodeResult.opModeId);
                            unlockModeListener.onResult(mDevId, requestUserId, unlockModeResponse);
                        }
                    }
                });

                // Sent right after addOpmode without waiting for its answer; the mapped unlock id
                // is passed so syncData can push any instruction the server marks as distributed.
                syncData(unlockType);
                // Clearing the pending state means a later create reply with no new request fails
                // the empty-user check with status -1.
                currentUnlockName = "";
                currentUserId = "";

                // A hijack change requested by addUnlockMode is applied only now, after the device
                // confirmed; both helpers reset the flag, so it is used once.
                if (requestHijackFlag == REQUEST_HIJACK_FLAG_ADD) {
                    setHijackingConfig(unlockType, opmodeUnlockId);
                } else if (requestHijackFlag == REQUEST_HIJACK_FLAG_REMOVE) {
                    removeHijackingConfig(unlockType, opmodeUnlockId);
                }
            }
        } else if (TextUtils.equals(dpCode, "unlock_method_modify")) {
            // Modify replies are acted on only for passwords (type 1) with state 0xFF. Any other
            // password state is reported as stage 0xFD, status -7, and modify replies for other
            // types give no callback.
            if (type == 1 && state == 0xFF) {
                // Both pending values from updatePasswordUnlockMode are needed, because
                // updateOpmode targets an existing mode id rather than creating one.
                if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(currentUnlockModeId)) {
                    unlockModeResponse.status = -1;
                    if (unlockModeListener != null) {
                        unlockModeResponse.stage = 0xFD;
                        unlockModeResponse.failedStage = 0xFF;
                        unlockModeListener.onResult(mDevId, currentUserId, unlockModeResponse);
                    }
                    return;
                }
                // 获取到修改的锁ID 然后将云端的修改下服务端再上报
                final String requestUserId = currentUserId;
                // Sends the new name for the existing mode id. A failed call and a null or false
                // result are reported the same way: stage 0xFD, failed stage -2, status -6.
                bleLockBusiness.updateOpmode(mDevId, currentUnlockModeId, currentUserId, currentUnlockName, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                        if (unlockModeListener != null) {
                            unlockModeResponse.status = -6;
                            unlockModeResponse.stage = 0xFD;
                            unlockModeResponse.failedStage = -2;
                            unlockModeListener.onResult(mDevId, requestUserId, unlockModeResponse);
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                        if (aBoolean != null && aBoolean) {
                            unlockModeResponse.success = true;
                            if (unlockModeListener != null) {
                                unlockModeListener.onResult(mDevId, requestUserId, unlockModeResponse);
                            }
                        } else {
                            if (unlockModeListener != null) {
                                unlockModeResponse.status = -6;
                                unlockModeResponse.stage = 0xFD;
                                unlockModeResponse.failedStage = -2;
                                unlockModeListener.onResult(mDevId, requestUserId, unlockModeResponse);
                            }
                        }
                    }
                });

                // The hijack add or remove chosen in updatePasswordUnlockMode is applied with the
                // unlock id derived from this reply.
                if (requestHijackFlag == REQUEST_HIJACK_FLAG_ADD) {
                    setHijackingConfig(unlockType, opmodeUnlockId);
                } else if (requestHijackFlag == REQUEST_HIJACK_FLAG_REMOVE) {
                    removeHijackingConfig(unlockType, opmodeUnlockId);
                }

                // The pending state is cleared straight away; the async callbacks above report the
                // user id saved before the request.
                currentUnlockModeId = "";
                currentUnlockName = "";
                currentUserId = "";
            } else {
                if (type == 1) {
                    if (unlockModeListener != null) {
                        unlockModeResponse.stage = 0xFD;
                        unlockModeResponse.status = -7;
                        unlockModeListener.onResult(mDevId, currentUserId, unlockModeResponse);
                    }
                }
            }
        } else if (TextUtils.equals(dpCode, "unlock_method_delete")) {
            // Delete completes only on state 0xFF; any other state is reported at once as stage
            // 0xFD, status -7, with no server call.
            if (state == 0xFF) {
                // Both pending values come from deleteUnlockMode; without them the server cannot
                // be told which mode to remove.
                if (TextUtils.isEmpty(currentUserId) || TextUtils.isEmpty(currentUnlockModeId)) {
                    unlockModeResponse.status = -1;
                    if (unlockModeListener != null) {
                        unlockModeResponse.stage = 0xFD;
                        unlockModeResponse.failedStage = 0xFF;
                        unlockModeListener.onResult(mDevId, currentUserId, unlockModeResponse);
                    }
                    return;
                }
                final String requestUserId = currentUserId;
                // Removes the mode on the server. Failure and a null or false result both give
                // stage 0xFD, failed stage -2, status -6.
                bleLockBusiness.removeOpmode(mDevId, currentUnlockModeId, currentUserId, new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                        if (unlockModeListener != null) {
                            unlockModeResponse.stage = 0xFD;
                            unlockModeResponse.failedStage = -2;
                            unlockModeResponse.status = -6;
                            unlockModeListener.onResult(mDevId, requestUserId, unlockModeResponse);
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                        if (aBoolean != null && aBoolean) {
                            unlockModeResponse.success = true;
                            if (unlockModeListener != null) {
                                unlockModeListener.onResult(mDevId, requestUserId, unlockModeResponse);
                            }
                        } else {
                            if (unlockModeListener != null) {
                                unlockModeResponse.stage = 0xFD;
                                unlockModeResponse.failedStage = -2;
                                unlockModeResponse.status = -6;
                                unlockModeListener.onResult(mDevId, requestUserId, unlockModeResponse);
                            }
                        }
                    }
                });
                // Cleared right after sending, so a repeated delete reply without a new request
                // fails the check above with status -1.
                currentUnlockModeId = "";
                currentUserId = "";
            } else {
                if (unlockModeListener != null) {
                    unlockModeResponse.stage = 0xFD;
                    unlockModeResponse.status = -7;
                    unlockModeListener.onResult(mDevId, currentUserId, unlockModeResponse);
                }
            }
        }
    }

    /**
     * Creates a lock member on the server, uploading an avatar first when the file exists.
     * openLock adds this device's id for unlock_ble as lockId; otherwise lockId stays empty. An
     * upload error goes straight to the callback and no member is created.
     */
    @Override
    public void addLockUser(String addText, boolean openLock, boolean singleTemporaryAuthorized, long startTimeStamp, long expireTimeStamp, File file, final ITuyaResultCallback<Boolean> callback) {
        String lockId = "";
        if (openLock) {
            lockId = UnlockRelationUtil.toUnlockId(mDevId,"unlock_ble");
        }
        final ITuyaResultCallback<Boolean> finalCallback = callback;
        String timeSet = "";
        String timeType = "";
        // Single temporary authorization sends time type 10 with the fixed text equal to
        // PERMANENT_TIME. Otherwise time type 20 with start and expiry divided by 1000, each as
        // unpadded lowercase hex, then 18 zeros. Example: 4096000 ms and 65536000 ms become 4096
        // and 65536, written 1000 and 10000, giving 100010000 followed by the zeros.
        if (singleTemporaryAuthorized) {
            timeType = "10";
            timeSet = "386cd30072bc9b7f000000000000000000";
        } else {
            timeType = "20";
            timeSet = Long.toHexString(startTimeStamp / 1000) + Long.toHexString(expireTimeStamp / 1000) + "000000000000000000";
        }
        final String finalTimeSet = timeSet;
        final String finalTimeType = timeType;
        final String finalLockId = lockId;
        final String finalAddText = addText;
        if (file != null && file.exists()) {
            // The name joins the member name, the current time in milliseconds and a random UUID,
            // so repeated uploads for one name get different files; the upload result string
            // becomes the avatar.
            String fileName = addText + System.currentTimeMillis() + UUID.randomUUID().toString() + ".png";
            wifiLockBusiness.uploadImage(fileName, file, new ITuyaResultCallback<String>() {
                @Override
                public void onError(String s, String s1) {
                    finalCallback.onError(s, s1);
                }

                @Override
                public void onSuccess(String s) {
                    realAddUser(finalAddText, finalLockId, finalTimeType, finalTimeSet, s, finalCallback);
                }
            });
        } else {
            // Without a usable file the avatar is sent as an empty string.
            realAddUser(finalAddText, finalLockId, finalTimeType, finalTimeSet, "", finalCallback);
        }
    }

    /**
     * Sends the member to the server and maps the outcome: a failure with a BusinessResponse
     * forwards its code and message, one without gives code -1; success passes the server's
     * Boolean on unchanged, so it may be false.
     */
    private void realAddUser(String name,
                             String lockId,
                             String timeType,
                             String timeSet,
                             String avatar,
                             final ITuyaResultCallback<Boolean> callback) {
        bleLockBusiness.addLockMember(
                mDevId,
                name,
                lockId,
                timeType,
                timeSet,
                avatar,
                new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                        if (bizResponse != null) {
                            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        } else {
                            callback.onError("-1", "add lock user failed");
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                        callback.onSuccess(aBoolean);
                    }
                });
    }

    @Override
    public void addUnlockMode(String unlockType, final BLELockUser user, String unlockModeName, String password, int passwordCount, boolean isHijacking) {
        if (unlockModeListener == null) {
            throw new IllegalArgumentException("unlockModeListener is null");
        }
        // For types other than unlock_password the length and payload fields are both 01. For a
        // password, the length is the password length in two hex digits and each character is sent
        // as 0 followed by that character: password 1234 gives length 04 and payload 01020304.
        String stagingValue = "01";
        String unlock_data = "01";
        String splice = "";
        if (TextUtils.equals("unlock_password", unlockType)) {
            stagingValue = Integer.toHexString(password.length());
            if (stagingValue.length() == 1) {
                stagingValue = "0" + stagingValue;
            }
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < password.length(); i++) {
                char c = password.charAt(i);
                stringBuilder.append("0");
                stringBuilder.append(c);
            }
            splice = stringBuilder.toString();
            unlock_data = splice;
        }
        final String finalUnlockData = unlock_data;
        final String finalStagingValue = stagingValue;
        // Device id of the create data point. When the device has none, the request fails at once
        // with codes 0xFD and -2 and failed stage -1, before any pending state is stored.
        final String unlockId = UnlockRelationUtil.toUnlockId(mDevId, "unlock_method_create");
        if (TextUtils.isEmpty(unlockId)) {
            UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_create", unlockType, 0xFD, -2);
            unlockModeResponse.failedStage = -1;
            unlockModeListener.onResult(mDevId, user.userId, unlockModeResponse);
            return;
        }
        // Pending state read by dealLockResponse when the device replies; it replaces whatever an
        // earlier unfinished request left.
        currentUserId = user.userId;
        currentUnlockName = unlockModeName;
        // Only sets the flag; a false isHijacking leaves any earlier value as it was.
        if (isHijacking) {
            requestHijackFlag = REQUEST_HIJACK_FLAG_ADD;
        }

        final String unlockType1 = unlockType;
        // A failed lookup is reported as codes 0xFD and -4 with failed stage -1, and the pending
        // fields stay set.
        bleLockBusiness.getLockUserId(mDevId, currentUserId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String errorMsg) {
                UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_create", unlockType1, 0xFD, -4);
                unlockModeResponse.failedStage = -1;
                unlockModeListener.onResult(mDevId, user.userId, unlockModeResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String errorMsg) {
                // The result is parsed as a decimal integer, stored on user, and written as
                // lowercase hex padded to two digits: 5 gives 05 and 26 gives 1a; values above 255
                // give three digits.
                int userLockId = Integer.parseInt(s);
                user.lockUserId = userLockId;
                String hexLockUserid = Integer.toHexString(userLockId);
                String lockUserId = hexLockUserid;
                if (hexLockUserid.length() == 1) {
                    lockUserId = "0" + hexLockUserid;
                }
                int type = -1;
                // First field of the command: card 02, fingerprint 03, face 04, and 01 for
                // password or any other type. dealLockResponse maps these same numbers back when
                // the device replies.
                switch (unlockType1) {
                    case "unlock_card":
                        type = 1;
                        break;
                    case "unlock_fingerprint":
                        type = 2;
                        break;
                    case "unlock_face":
                        type = 3;
                        break;
                    default:
                        break;
                }
                String stage = "01";
                if (type == 1) {
                    stage = "02";
                } else if (type == 2) {
                    stage = "03";
                } else if (type == 3) {
                    stage = "04";
                }

                String ack = "0" + Integer.toHexString(0);
                // 01 only when the user's userType is 10, otherwise 00.
                String uptimeDevice = "00";
                if (user.userType == 10) {
                    uptimeDevice = "01";
                }
                // The use count is sent in two hex digits only when it is between 1 and 254; 0,
                // negatives and 255 or more send 00. Example: 10 gives 0a.
                String validtimes = "00";
                if (passwordCount > 0 && passwordCount < 255) {
                    validtimes = Integer.toHexString(passwordCount);
                    if (validtimes.length() == 1) {
                        validtimes = "0" + validtimes;
                    }
                }
                // Layout: type field, 00, userType field, lock user id, FF, PERMANENT_TIME, count,
                // length, payload. A card for lock user 5 with an ordinary user and count 0 gives
                // 02, 00, 00, 05, FF, the fixed time text, then 00, 01, 01, all joined without
                // spaces.
                final String remark = stage + ack + uptimeDevice + lockUserId + "FF" + PERMANENT_TIME + validtimes + finalStagingValue + finalUnlockData;
                Map<String, Object> dpIdMap = new HashMap<>();
                dpIdMap.put(unlockId, remark);
                // Publishes a one-entry map from the create point id to the command. Only a
                // publish error reaches the listener here, as codes 0xFD and -3 with failed stage
                // -1; success is only logged and the outcome comes later as a data point update.
                publishDps(JSON.toJSONString(dpIdMap), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_create", unlockType1, 0xFD, -3);
                        unlockModeResponse.failedStage = -1;
                        unlockModeListener.onResult(mDevId, user.userId, unlockModeResponse);
                    }

                    @Override
                    public void onSuccess() {
                        L.d(TAG, "publish add unlockType command success");
                    }
                });
            }
        });
    }

    /**
     * Fills derived fields on a user from the server. Each supportOpenType number becomes an
     * unlock code, and numbers with no code are dropped; supportUnlockTypes is always replaced,
     * with an empty list when supportOpenType is null or empty.
     */
    private void convertUser(BLELockUser bleLockUser) {
        List<String> unlockTypes = new ArrayList<>();
        List<Integer> integers = bleLockUser.supportOpenType;
        if (integers != null && !integers.isEmpty()) {
            for (Integer integer : integers) {
                String unlockType = UnlockRelationUtil.toUnlockCode(mDevId, String.valueOf(integer));
                if (!TextUtils.isEmpty(unlockType)) {
                    unlockTypes.add(unlockType);
                }
            }
        }
        // The first 16 characters are two 8-digit hex second counts, start then end, each times
        // 1000: 00000064 gives 100 seconds, 100000 ms. A non-empty value shorter than 16
        // characters throws StringIndexOutOfBoundsException. permanent is only ever set to true
        // here, when the whole string equals PERMANENT_TIME.
        String userTimeSet = bleLockUser.userTimeSet;
        if (!TextUtils.isEmpty(userTimeSet)) {
            String preHexStartTime = userTimeSet.substring(0, 8);
            String preHexEndTime = userTimeSet.substring(8, 16);

            long startTime = Long.parseLong(preHexStartTime, 16) * 1000;
            long endTime = Long.parseLong(preHexEndTime, 16) * 1000;
            bleLockUser.effectiveTimestamp = startTime;
            bleLockUser.invalidTimestamp = endTime;
            if (TextUtils.equals(userTimeSet, PERMANENT_TIME)) {
                bleLockUser.permanent = true;
            }
        }
        bleLockUser.supportUnlockTypes = unlockTypes;
    }

    @Override
    public void cancelFingerprintUnlockMode(final BLELockUser user) {
        if (unlockModeListener == null) {
            throw new IllegalArgumentException("unlockModeListener is null");
        }
        String unlockId = UnlockRelationUtil.toUnlockId(mDevId, "unlock_method_create");
        if (TextUtils.isEmpty(unlockId)) {
            UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_create", "unlock_fingerprint", -1, -2);
            unlockModeListener.onResult(mDevId, user.userId, unlockModeResponse);
            return;
        }
        String hexLockUserid = Integer.toHexString(user.lockUserId);
        String lockUserId = hexLockUserid;
        if (hexLockUserid.length() == 1) {
            lockUserId = "0" + hexLockUserid;
        }
        String uptimeDevice = "00";
        if (user.userType == 10) {
            uptimeDevice = "01";
        }
        // Starts with 03 and then fe, 254 in hex, where addUnlockMode puts 00, followed by the
        // userType field and lock user id. The literal tail is FF, the PERMANENT_TIME text and 00,
        // 01, 01, the layout of an add with no count and a one-byte payload.
        String remark = "03" + Integer.toHexString(254) + uptimeDevice + lockUserId + "FF386cd30072bc9b7f000000000000000000000101";
        Map<String, Object> dpIdMap = new HashMap<>();
        dpIdMap.put(unlockId, remark);
        publishDps(JSON.toJSONString(dpIdMap), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_create", "unlock_fingerprint", 0xFD, -3);
                unlockModeResponse.failedStage = -1;
                unlockModeListener.onResult(mDevId, user.userId, unlockModeResponse);
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "publish cancel fingerprint command success");
            }
        });
    }

    @Override
    public void connect(ConnectListener connectListener) {
        this.connectListener = connectListener;
        List<String> devIds = new ArrayList<>();
        devIds.add(mDevId);
        String s = JSON.toJSONString(devIds);
        TuyaHomeSdk.getBleManager().addScanLinkTaskIds(s);
    }

    @Override
    public void deleteLockUser(final BLELockUser user, final ITuyaResultCallback<Boolean> callback) {
        bleLockBusiness.removeLockMember(mDevId, user.userId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "delete lock user failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                deleteUserAllUnlockMode(user); // 删除用户所有开锁方式
                callback.onSuccess(aBoolean);
            }
        });
    }

    /**
     * Publishes 0000, the userType field, the padded lock user id, FF and 00 on the delete point;
     * lock user 5 and an ordinary user give 00000005FF00. Does nothing when the device has no
     * delete point, and publish results are only logged.
     */
    private void deleteUserAllUnlockMode(BLELockUser user) {
        String unlockId = UnlockRelationUtil.toUnlockId(mDevId, "unlock_method_delete");
        int lockId = user.lockUserId;
        if (TextUtils.isEmpty(unlockId)) {
            return;
        }
        String hexLockUserid = Integer.toHexString(lockId);
        String lockUserId = hexLockUserid;
        if (hexLockUserid.length() == 1) {
            lockUserId = "0" + hexLockUserid;
        }
        String uptimeDevice = "00";
        if (user.userType == 10) {
            uptimeDevice = "01";
        }
        String remark = "0000" + uptimeDevice + lockUserId + "FF" + "00";
        Map<String, Object> dpIdMap = new HashMap<>();
        dpIdMap.put(unlockId, remark);
        publishDps(JSON.toJSONString(dpIdMap), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.d(TAG, "deleteUserAllUnlockMode failed: " + code);
            }

            @Override
            public void onSuccess() {
                L.d(TAG, "publish deleteUserAllUnlockMode success");
            }
        });
    }

    @Override
    public void deleteUnlockMode(final UnlockMode unlockMode) {
        if (unlockModeListener == null) {
            throw new IllegalArgumentException("unlockModeListener is null");
        }
        String unlockId = UnlockRelationUtil.toUnlockId(mDevId, "unlock_method_delete");
        if (TextUtils.isEmpty(unlockId)) {
            UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_delete", unlockMode.unlockType, 0xFD, -2);
            unlockModeResponse.failedStage = -1;
            unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
            return;
        }
        String userId = unlockMode.userId;
        String unlockModeId = unlockMode.unlockModeId;
        currentUserId = userId;
        currentUnlockModeId = unlockModeId;
        bleLockBusiness.getLockUserId(mDevId, userId, new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String s, String errorMsg) {
                UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_delete", unlockMode.unlockType, 0xFD, -4);
                unlockModeResponse.failedStage = -1;
                unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String s, String errorMsg) {

                // The lock user id is taken from the UnlockMode passed in and padded to two hex
                // digits as in addUnlockMode.
                String hexLockUserid = Integer.toHexString(unlockMode.lockUserId);
                String lockUserId = hexLockUserid;
                if (hexLockUserid.length() == 1) {
                    lockUserId = "0" + hexLockUserid;
                }
                int type = -1;
                // Same mapping to the first field as addUnlockMode: card 02, fingerprint 03, face
                // 04, anything else 01.
                switch (unlockMode.unlockType) {
                    case "unlock_card":
                        type = 1;
                        break;
                    case "unlock_fingerprint":
                        type = 2;
                        break;
                    case "unlock_face":
                        type = 3;
                        break;
                    default:
                        break;
                }
                String stage = "01";
                if (type == 1) {
                    stage = "02";
                } else if (type == 2) {
                    stage = "03";
                } else if (type == 3) {
                    stage = "04";
                }

                String ack = "0" + Integer.toHexString(0);
                String uptimeDevice = "00";
                if (unlockMode.userType == 10) {
                    uptimeDevice = "01";
                }
                // The mode's unlockId is used as text and padded only when it is one character
                // long: 7 becomes 07.
                String paddedUnlockId = unlockMode.unlockId;
                if (paddedUnlockId.length() == 1) {
                    paddedUnlockId = "0" + paddedUnlockId;
                }
                // Layout: type field, 00, userType field, lock user id, mode unlock id, 01. A
                // fingerprint mode 7 for lock user 5 and an ordinary user gives 030000050701.
                String remark = stage + ack + uptimeDevice + lockUserId + paddedUnlockId + "01";
                Map<String, Object> dpIdMap = new HashMap<>();
                dpIdMap.put(unlockId, remark);
                publishDps(JSON.toJSONString(dpIdMap), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_delete", unlockMode.unlockType, 0xFD, -3);
                        unlockModeResponse.failedStage = -1;
                        unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
                    }

                    @Override
                    public void onSuccess() {
                        L.d(TAG, "publish delete unlockType command success");
                    }
                });
            }
        });
    }

    @Override
    public void getAlarmRecords(int start, int limit, final ITuyaResultCallback<Record> callback) {
        List<String> codes = new ArrayList<>();
        codes.add("alarm_lock");
        codes.add("doorbell");
        List<String> strings = UnlockRelationUtil.toUnlockIds(mDevId, codes);
        bleLockBusiness.getScaleHistoryList(mDevId, strings, start, limit, new Business.ResultListener<Record>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Record record, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock alarm record failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Record record, String s) {
                recordConvertId2Code(record);
                callback.onSuccess(record);
            }
        });
    }

    @Override
    public void getCurrentUser(final ITuyaResultCallback<BLELockUser> callback) {
        bleLockBusiness.getLockMember(mDevId, new Business.ResultListener<BLELockUser>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, BLELockUser bleLockUser, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock member failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BLELockUser bleLockUser, String s) {
                convertUser(bleLockUser);
                callback.onSuccess(bleLockUser);
            }
        });
    }

    @Override
    public void getDynamicPassword(final ITuyaResultCallback<String> callback) {
        wifiLockBusiness.getDynamicPassword(mDevId, new Business.ResultListener<DynamicPasswordBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DynamicPasswordBean dynamicPasswordBean, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock dynamic password failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DynamicPasswordBean dynamicPasswordBean, String s) {
                callback.onSuccess(dynamicPasswordBean.getDynamicPassword());
            }
        });
    }

    @Override
    public void getHijackRecords(int start, int limit, final ITuyaResultCallback<Record> callback) {
        List<String> codes = new ArrayList<>();
        codes.add("hijack");
        List<String> strings = UnlockRelationUtil.toUnlockIds(mDevId, codes);
        bleLockBusiness.getScaleHistory(mDevId, strings, start, limit, new Business.ResultListener<Record>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Record record, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock hijack record failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Record record, String s) {
                recordConvertId2Code(record);
                callback.onSuccess(record);
            }
        });
    }

    @Override
    public void getHomeUsers(final ITuyaResultCallback<List<BLELockUser>> callback) {
        bleLockBusiness.listLockMembers(mDevId, new Business.ResultListener<ArrayList<BLELockUser>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<BLELockUser> userInfoBeans, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock member failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<BLELockUser> userInfoBeans, String s) {
                for (BLELockUser userInfoBean : userInfoBeans) {
                    convertUser(userInfoBean);
                }
                callback.onSuccess(userInfoBeans);
            }
        });
    }

    @Override
    public void getLockUsers(final ITuyaResultCallback<List<BLELockUser>> callback) {
        bleLockBusiness.listPanelMembers(mDevId, new Business.ResultListener<ArrayList<BLELockUser>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<BLELockUser> userInfoBeans, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock member failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<BLELockUser> userInfoBeans, String s) {
                for (BLELockUser userInfoBean : userInfoBeans) {
                    convertUser(userInfoBean);
                }
                callback.onSuccess(userInfoBeans);
            }
        });
    }

    @Override
    public void getRecords(List<String> codes, int start, int limit, final ITuyaResultCallback<Record> callback) {
        List<String> strings = UnlockRelationUtil.toUnlockIds(mDevId, codes);
        bleLockBusiness.getScaleHistoryList(mDevId, strings, start, limit, new Business.ResultListener<Record>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Record record, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock alarm record failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Record record, String s) {
                recordConvertId2Code(record);
                callback.onSuccess(record);
            }
        });
    }

    public void getUnlockModeDetail(String opModeId){
        bleLockBusiness.getOpmodeDetail(mDevId, opModeId, new Business.ResultListener<UnlockModeDetail>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, UnlockModeDetail unlockModeDetail, String s) {

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, UnlockModeDetail unlockModeDetail, String s) {

            }
        });
    }

    @Override
    public void getUnlockModeList(final String unlockType, final ITuyaResultCallback<ArrayList<UnlockMode>> callback) {
        String unlockCode = UnlockRelationUtil.toUnlockId(mDevId, unlockType);
        if (TextUtils.isEmpty(unlockCode)) {
            callback.onError("-2", "this device no such unlock type");
            return;
        }
        syncData(unlockCode);
        bleLockBusiness.listOpmodes(mDevId, unlockCode, new Business.ResultListener<ArrayList<UnlockMode>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<UnlockMode> unlockModes, String s) {
                if (bizResponse != null) {
                    if (callback != null) {
                        callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                    }
                } else {
                    if (callback != null) {
                        callback.onError("-1", "get unlock mode list failed");
                    }
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<UnlockMode> unlockModes, String s) {
                if (unlockModes != null) {
                    for (UnlockMode unlockMode : unlockModes) {
                        if (!TextUtils.isEmpty(unlockMode.opmode)) {
                            unlockMode.unlockType= UnlockRelationUtil.toUnlockCode(mDevId, unlockMode.opmode);
                        }
                    }
                    if (callback != null) {
                        callback.onSuccess(unlockModes);
                    }
                }
            }
        });
    }

    @Override
    public void getUnlockRecords(int start, int limit, final ITuyaResultCallback<Record> callback) {
        List<String> codes = new ArrayList<>();
        codes.add("unlock_ble");
        codes.add("unlock_face");
        codes.add("unlock_card");
        codes.add("unlock_password");
        codes.add("unlock_fingerprint");
        codes.add("unlock_finger_vein");
        codes.add("unlock_temporary");
        codes.add("unlock_dynamic");
        codes.add("unlock_key");
        codes.add("unlock_app");
        codes.add("unlock_eye");
        codes.add("unlock_hand");
        List<String> strings = UnlockRelationUtil.toUnlockIds(mDevId, codes);
        bleLockBusiness.listScaleHistory(mDevId, strings, start, limit, new Business.ResultListener<Record>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Record record, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock record failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Record record, String s) {
                recordConvertId2Code(record);
                callback.onSuccess(record);
            }
        });
    }

    @Override
    public void getUser(String userId, final ITuyaResultCallback<BLELockUser> callback) {
        bleLockBusiness.getMemberDetail(mDevId, userId, new Business.ResultListener<BLELockUser>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, BLELockUser bleLockUser, String s) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock member failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, BLELockUser bleLockUser, String s) {
                convertUser(bleLockUser);
                callback.onSuccess(bleLockUser);
            }
        });
    }

    /**
     * Rewrites each record entry in place: dpData ids become a code map in dpCodeMap, and the
     * first code in unlockTypes order with a String value is parsed as a decimal passwordNumber.
     * Example: a code map with unlock_card set to 3 gives unlockRelation card, number 3. A
     * non-numeric string throws NumberFormatException; entries without dpData still get unlockType
     * from dpId.
     */
    private void recordConvertId2Code(Record record) {
        List<Record.DataBean> datas = record.datas;
        if (datas != null) {
            for (Record.DataBean data : datas) {
                if (data.dpData != null) {
                    Map<String, Object> stringObjectMap = SchemaMapUtil.mapIdsToCodes(data.dpData,
                            SchemaMapUtil.getSchemaMap(mDevId));
                    data.dpCodeMap = stringObjectMap;
                    if (!stringObjectMap.isEmpty()) {
                        // 解析开锁码 调用者开锁记录的编号
                        for (String unlockType : unlockTypes) {
                            Object object = stringObjectMap.get(unlockType);
                            if (object instanceof String) {
                                data.unlockRelation = new UnlockRelation();
                                data.unlockRelation.passwordNumber = Integer.parseInt((String) object);
                                data.unlockRelation.unlockType = unlockType;
                                break;
                            }
                        }
                    }
                }

                String id = data.dpId;
                if (!TextUtils.isEmpty(id)) {
                    data.unlockType= UnlockRelationUtil.toUnlockCode(mDevId, id);
                }
            }
        }
    }

    @Override
    public boolean isBLEConnected() {
        // Reports local Bluetooth presence as the BLE manager sees it, not the cloud online flag
        // that isOnline reads.
        return TuyaHomeSdk.getBleManager().isBleLocalOnline(mDevId);
    }

    @Override
    public boolean isOnline() {
        // A device with no cached bean counts as offline.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (deviceBean != null) {
            return deviceBean.getIsOnline();
        }
        return false;
    }

    @Override
    public void lock() {
        Map<String, Object> dpData = new HashMap<>();
        dpData.put("manual_lock", true);
        publishDps(SchemaMapUtil.toIdJson(dpData,SchemaMapUtil.getSchemaMap(mDevId)), new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void setUnlockModeListener(UnlockModeListener unlockModeListener) {
        this.unlockModeListener = unlockModeListener;
    }

    @Override
    public void unlock(String id) {
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException("lockUserId is null");
        }
        Map<String, Object> dpData = new HashMap<>();
        if (id.length() == 1) {
            dpData.put("bluetooth_unlock", "010" + id);
        } else if (id.length() == 2) {
            dpData.put("bluetooth_unlock", "01" + id);
        } else {
            throw new IllegalArgumentException("Illegal lockUserId");
        }
        publishDps(SchemaMapUtil.toIdJson(dpData,SchemaMapUtil.getSchemaMap(mDevId)), new IResultCallback() {
            @Override
            public void onError(String code, String error) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void updateLockUser(String userId, boolean openLock, String addText, boolean singleTemporaryAuthorized, long startTimeStamp, long expireTimeStamp, File file, final ITuyaResultCallback<Boolean> callback) {
        String lockId = "";
        if (openLock) {
            lockId = UnlockRelationUtil.toUnlockId(mDevId, "unlock_ble");
        }
        final ITuyaResultCallback<Boolean> finalCallback = callback;
        String timeSet = "";
        String timeType = "";
        if (singleTemporaryAuthorized) {
            timeType = "10";
            timeSet = PERMANENT_TIME;
        } else {
            timeType = "20";
            timeSet = Long.toHexString(startTimeStamp / 1000) + Long.toHexString(expireTimeStamp / 1000) + "000000000000000000";
        }
        final String finalTimeSet = timeSet;
        final String finalTimeType = timeType;
        final String finalLockId = lockId;
        final String finalMemberId = userId;
        final String finalAddText = addText;

        if (file != null && file.exists()) {
            String fileName = userId + System.currentTimeMillis() + UUID.randomUUID().toString() + ".png";
            wifiLockBusiness.uploadImage(fileName, file, new ITuyaResultCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    realUpdateUser(finalMemberId, finalAddText, finalLockId, finalTimeType, finalTimeSet, s, finalCallback);
                }

                @Override
                public void onError(String s, String s1) {
                    finalCallback.onError(s, s1);
                }
            });
        } else {
            // Without a usable file the avatar is sent as an empty string.
            realUpdateUser(userId, addText, lockId, timeType, timeSet, "", finalCallback);
        }
    }

    /**
     * Same outcome mapping as realAddUser: server code and message, code -1 without a response, or
     * the server's Boolean on success.
     */
    private void realUpdateUser(String userId,
                                String name,
                                String lockId,
                                String timeType,
                                String timeSet,
                                String avatar,
                                final ITuyaResultCallback<Boolean> callback) {
        bleLockBusiness.updateLockMember(
                mDevId,
                userId,
                name,
                lockId,
                timeType,
                timeSet,
                avatar,
                new Business.ResultListener<Boolean>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                        if (bizResponse != null) {
                            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        } else {
                            callback.onError("-1", "update lock member failed");
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                        callback.onSuccess(aBoolean);
                    }
                });
    }

    @Override
    public void updatePasswordUnlockMode(final UnlockMode unlockMode, String unlockModeName, String password, final int passwordCount, final boolean isHijacking) {
        if (unlockModeListener == null) {
            throw new IllegalArgumentException("unlockModeListener is null");
        }
        if (TextUtils.equals(unlockMode.unlockType, "unlock_password")) {
            final String unlockId = UnlockRelationUtil.toUnlockId(mDevId, "unlock_method_modify");
            if (TextUtils.isEmpty(unlockId)) {
                UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_modify", "unlock_password", -1, -2);
                unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
                return;
            }
            String userId = unlockMode.userId;
            currentUserId = userId;
            currentUnlockName = unlockModeName;
            currentUnlockModeId = unlockMode.unlockModeId;
            bleLockBusiness.getLockUserId(mDevId, userId, new Business.ResultListener<String>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, String s, String errorMsg) {
                    UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_modify", "unlock_password", 0xFD, -4);
                    unlockModeResponse.failedStage = -1;
                    unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, String s, String errorMsg) {
                    int userLockId = Integer.parseInt(s);
                    unlockMode.lockUserId = userLockId;
                    // The flag changes only when the requested setting differs from unlockAttr:
                    // attr 1 without hijacking removes, attr other than 1 with hijacking adds;
                    // equal settings leave it untouched.
                    if (unlockMode.unlockAttr == 1 && !isHijacking) {
                        requestHijackFlag = REQUEST_HIJACK_FLAG_REMOVE;
                    } else if (unlockMode.unlockAttr != 1 && isHijacking) {
                        requestHijackFlag = REQUEST_HIJACK_FLAG_ADD;
                    }
                    String hexLockUserid = Integer.toHexString(userLockId);
                    String lockUserId = hexLockUserid;
                    if (hexLockUserid.length() == 1) {
                        lockUserId = "0" + hexLockUserid;
                    }
                    String ack = "0" + Integer.toHexString(0);
                    String uptimeDevice = "00";
                    if (unlockMode.userType == 10) {
                        uptimeDevice = "01";
                    }
                    String unlockId1 = unlockMode.unlockId;
                    if (unlockId1.length() == 1) {
                        unlockId1 = "0" + unlockId1;
                    }
                    String validtimes = "00";
                    if (passwordCount > 0 && passwordCount < 255) {
                        validtimes = Integer.toHexString(passwordCount);
                        if (validtimes.length() == 1) {
                            validtimes = "0" + validtimes;
                        }
                    }
                    // Same password encoding as addUnlockMode: length in two hex digits, then each
                    // character preceded by 0.
                    String stagingValue = Integer.toHexString(password.length());
                    if (stagingValue.length() == 1) {
                        stagingValue = "0" + stagingValue;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < password.length(); i++) {
                        char c = password.charAt(i);
                        stringBuilder.append("0");
                        stringBuilder.append(c);
                    }
                    String unlock_data = stringBuilder.toString();
                    String ischang = "01";
                    // Layout: 01, 00, userType field, lock user id, mode unlock id,
                    // PERMANENT_TIME, count, length, payload; like an add except the fixed first
                    // field and the existing mode's id in place of FF.
                    String remark = ischang + ack + uptimeDevice + lockUserId + unlockId1 + PERMANENT_TIME + validtimes + stagingValue + unlock_data;
                    Map<String, Object> dpIdMap = new HashMap<>();
                    dpIdMap.put(unlockId, remark);
                    publishDps(JSON.toJSONString(dpIdMap), new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_modify", "unlock_password", 0xFD, -3);
                            unlockModeResponse.failedStage = -1;
                            unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
                        }

                        @Override
                        public void onSuccess() {
                            L.d(TAG, "publish update password command success");
                        }
                    });
                }
            });
        } else {
            UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_modify", unlockMode.unlockType, 0xFD, -2);
            unlockModeResponse.failedStage = -1;
            unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
        }
    }

    @Override
    public void updateUnlockModeServerInfo(final UnlockMode unlockMode, final String name, final boolean isHijacking) {
        if (unlockModeListener == null) {
            throw new IllegalArgumentException("unlockModeListener is null");
        }
        final String unlockId = UnlockRelationUtil.toUnlockId(mDevId, "unlock_method_modify");
        if (TextUtils.isEmpty(unlockId)) {
            UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_modify", unlockMode.unlockType, -1, -2);
            unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
            return;
        }

        if (unlockMode.unlockAttr == 1 && !isHijacking) {
            // The hijack key is opmode, a hyphen and the mode's unlockId, the same shape as
            // opmodeUnlockId in dealLockResponse.
            removeHijackingConfig(unlockMode.opmode, unlockMode.opmode + "-" + unlockMode.unlockId);
        } else if (unlockMode.unlockAttr != 1 && isHijacking) {
            setHijackingConfig(unlockMode.opmode, unlockMode.opmode + "-" + unlockMode.unlockId);
        }

        bleLockBusiness.updateOpmode(mDevId, unlockMode.unlockModeId, unlockMode.userId, name, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                if (unlockModeListener != null) {
                    UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_modify", unlockMode.unlockType, 0xFD, 0);
                    unlockModeResponse.failedStage = -1;
                    unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                // A null or false result counts as failure.
                if (aBoolean != null && aBoolean && unlockModeListener != null) {
                    unlockMode.unlockAttr = isHijacking ? 1 : 0;
                    unlockMode.unlockName = name;
                    UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_modify", unlockMode.unlockType, 0xFF, 0xFF);
                    unlockModeResponse.success = true;
                    unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
                } else {
                    if (unlockModeListener != null) {
                        UnlockModeResponse unlockModeResponse = new UnlockModeResponse("unlock_method_modify", unlockMode.unlockType, 0xFD, 0);
                        unlockModeResponse.failedStage = -1;
                        unlockModeListener.onResult(mDevId, unlockMode.userId, unlockModeResponse);
                    }
                }
            }
        });
    }

    private void removeHijackingConfig(String opmode, String unlockId) {
        // Reset before the server call so a pending request is applied only once; the server's
        // answer is ignored.
        requestHijackFlag = 0;
        bleLockBusiness.removeHijackingConfig(mDevId, opmode, unlockId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
            }
        });
    }


    private void setHijackingConfig(String opmode, String unlockId) {
        // Reset before the server call so a pending request is applied only once; the server's
        // answer is ignored.
        requestHijackFlag = 0;
        bleLockBusiness.addHijackingConfig(mDevId, opmode, unlockId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
            }
        });
    }

    /**
     * Asks the server for sync data for one opmode id. When the answer has distributed set, its
     * ins is published under its dpId as a one-entry JSON object built by string concatenation;
     * failures at either step are only logged.
     */
    private void syncData(String opmode) {
        List<String> opModes = new ArrayList<>();
        opModes.add(opmode);
        bleLockBusiness.syncOpmodeData(mDevId, opModes, new Business.ResultListener<SyncData>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, SyncData syncData, String s) {
                L.w(TAG, "syncData onFailure");
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, SyncData syncData, String s) {
                L.d(TAG, "syncData success: " + syncData);
                if (syncData != null && syncData.distributed) {
                    String syncDpStr = "{\"" + syncData.dpId + "\":\"" + syncData.ins + "\"}";
                    publishDps(syncDpStr, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            L.w(TAG, "syncData onError: " + code);
                        }

                        @Override
                        public void onSuccess() {
                            L.d(TAG, "syncData onSuccess");
                        }
                    });
                }
            }
        });
    }
}
