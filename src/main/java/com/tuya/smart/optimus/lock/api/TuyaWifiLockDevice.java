/*
 * Wraps one lock device for the app. Each public method turns a call into a request on the
 * per-instance LockPasswordBusiness or into a data-point publish, then maps the reply onto an
 * ITuyaResultCallback; a failure that carries no BusinessResponse is reported as code "-1" with a
 * fixed message. Data-point ids and codes are translated through SchemaMapUtil using the schema
 * for mDevId, and unlock types through UnlockRelationUtil. The constructor registers a device
 * listener that forwards "unlock_request" data points to the RemoteUnlockListener set by
 * setRemoteUnlockListener, and replyRemoteUnlock sends the answer back. Adding or updating a user
 * with an existing image file uploads the image first, then chains the user request from the
 * upload's result.
 */
package com.tuya.smart.optimus.lock.api;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.AESUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.optimus.lock.api.bean.TempPassword;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;
import com.tuya.smart.optimus.lock.api.callback.RemoteUnlockListener;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.optimus.lock.LockPasswordBusiness;
import com.tuya.smart.sdk.optimus.lock.UnlockRelationUtil;
import com.tuya.smart.sdk.optimus.lock.SchemaMapUtil;
import com.tuya.smart.sdk.optimus.lock.bean.AddUserResultBean;
import com.tuya.smart.sdk.optimus.lock.bean.DynamicPasswordBean;
import com.tuya.smart.sdk.optimus.lock.bean.TempPasswordRequestBean;
import com.tuya.smart.sdk.optimus.lock.bean.TempPasswordResultBean;
import com.tuya.smart.sdk.optimus.lock.bean.UpdateUserRequestBean;
import com.tuya.smart.sdk.optimus.lock.bean.WifiLockUserResultBean;
import com.tuya.smart.sdk.optimus.lock.manager.TuyaDeviceWrapper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Methods return before the work finishes; results come only through the callback passed in, from
 * listeners that forward each onFailure to onError and each onSuccess to onSuccess.
 */
public class TuyaWifiLockDevice extends TuyaDeviceWrapper implements ITuyaWifiLock {
    public static final String TAG = "TuyaLockDevice";

    /**
     * Stays null until setRemoteUnlockListener is called; the dp listener checks it for null on
     * every update, so unlock requests that arrive before it is set are dropped, not queued.
     */
    public RemoteUnlockListener remoteUnlockListener;
    /**
     * One business object per lock instance; every server request in this class, including image
     * uploads, goes through it.
     */
    public final LockPasswordBusiness wifiLockBusiness = new LockPasswordBusiness();

    /**
     * The dp listener is installed here, so each instance starts listening as soon as it is built;
     * only onDpUpdate does any work, and the other device events are ignored.
     */
    public TuyaWifiLockDevice(String devId) {
        super(devId);

        registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Updates for any device id other than this wrapper's mDevId are ignored before
                // any parsing.
                if (devId.equals(mDevId)) {
                    // The raw dp JSON is keyed by ids; converting it with this device's schema map
                    // lets the code look the value up by the code name "unlock_request".
                    Map<String, Object> dps = SchemaMapUtil.parseJsonToCodeKeys(dpStr,
                            SchemaMapUtil.getSchemaMap(mDevId));
                    Object object = dps.get("unlock_request");
                    // Only an Integer value is forwarded; a missing key, or a value of another
                    // type such as a Long or String, is dropped silently. Example: dps
                    // {"unlock_request": 30} calls onReceive(devId, 30).
                    if (remoteUnlockListener != null && object instanceof Integer) {
                        L.d(TAG, "remoteUnlockListener : " + object);
                        remoteUnlockListener.onReceive(devId, (Integer) object);
                    }
                }
            }

            @Override
            public void onRemoved(String devId) {

            }

            @Override
            public void onStatusChanged(String devId, boolean online) {

            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {

            }

            @Override
            public void onDevInfoUpdate(String devId) {

            }
        });
    }

    /**
     * 说明:将返回来的id转换为code
     */
    private void convertId2Code(Record record) {
        // Mutates the Record in place. Each entry that has dpData gets dpCodeMap and, when a match
        // is found, unlockRelation; entries without dpData keep both unset, and a null datas list
        // leaves the record unchanged.
        List<Record.DataBean> datas = record.datas;
        if (datas != null) {
            for (Record.DataBean dataBean : datas) {
                HashMap<String, Object> dpData = dataBean.dpData;
                if (dpData != null) {
                    dataBean.dpCodeMap = SchemaMapUtil.mapIdsToCodes(dpData, SchemaMapUtil.getSchemaMap(mDevId));
                    if (!dataBean.dpCodeMap.isEmpty()) {
                        // The order of the static unlockTypes list decides which type wins when
                        // several are present: the first String value found is used and the loop
                        // stops. Example: {"unlock_password": "7", "unlock_card": "2"} yields type
                        // unlock_password with number 7.
                        for (String key : unlockTypes) {
                            Object passwordNumber = dataBean.dpCodeMap.get(key);
                            // Non-String values, for instance an Integer 7, are skipped, so such
                            // an entry ends with no unlockRelation. A String value must hold a
                            // decimal int, or Integer.parseInt throws NumberFormatException.
                            if (passwordNumber instanceof String) {
                                UnlockRelation unlockRelation = new UnlockRelation();
                                unlockRelation.passwordNumber = Integer.parseInt((String) passwordNumber);
                                unlockRelation.unlockType = key;
                                dataBean.unlockRelation = unlockRelation;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 说明:转换信息为对象
     */
    private ArrayList<WifiLockUser> getLockUserBeans(WifiLockUserResultBean result) {
        // Builds a non-null list with family members first, then non-family members, each group in
        // server order. Null or empty groups add nothing, so an empty response gives an empty
        // list.
        List<WifiLockUserResultBean.FamilyMemberBean> familyMembers = result.getFamilyMember();
        ArrayList<WifiLockUser> lockUserBeans = new ArrayList<>();
        if (familyMembers != null && !familyMembers.isEmpty()) {
            for (WifiLockUserResultBean.FamilyMemberBean familyMemberBean : familyMembers) {
                WifiLockUser wifiLockUser = new WifiLockUser();

                wifiLockUser.devId = familyMemberBean.getDevId();
                // For family members, ownerId is taken from the gid field and contact from the
                // user account.
                wifiLockUser.ownerId = familyMemberBean.getGid();

                wifiLockUser.userId = familyMemberBean.getFamilyUserId();

                wifiLockUser.userName = familyMemberBean.getUserName();
                wifiLockUser.contact = familyMemberBean.getUserAccount();

                // Relation strings are turned back into UnlockRelation objects using the same util
                // and device id that toRelationStrings uses when users are added or updated.
                wifiLockUser.unlockRelations = UnlockRelationUtil.fromRelationStrings(wifiLockUser.devId,
                        familyMemberBean.getUnlockIds());

                // userType 1 marks family members and 2 marks non-family members; callers tell the
                // two groups apart by this number.
                wifiLockUser.userType = 1;

                lockUserBeans.add(wifiLockUser);
            }
        }
        List<WifiLockUserResultBean.NonFamilyMemberBean> temporaryUsers = result.getNonFamilyMember();
        if (temporaryUsers != null && !temporaryUsers.isEmpty()) {
            for (WifiLockUserResultBean.NonFamilyMemberBean nonFamilyMemberBean : temporaryUsers) {
                WifiLockUser wifiLockUser = new WifiLockUser();

                wifiLockUser.devId = nonFamilyMemberBean.getDevId();
                wifiLockUser.ownerId = nonFamilyMemberBean.getOwnerId();

                wifiLockUser.userId = nonFamilyMemberBean.getUserId();

                wifiLockUser.userName = nonFamilyMemberBean.getUserName();
                wifiLockUser.contact = nonFamilyMemberBean.getContact();

                wifiLockUser.unlockRelations = UnlockRelationUtil.fromRelationStrings(wifiLockUser.devId,
                        nonFamilyMemberBean.getUnlockIds());

                // Only non-family members get avatarUrl; family entries leave it at its default.
                wifiLockUser.avatarUrl = nonFamilyMemberBean.getAvatar();

                wifiLockUser.userType = 2;

                lockUserBeans.add(wifiLockUser);
            }
        }
        return lockUserBeans;
    }

    /**
     * 说明:添加
     */
    private void realAddUser(final String userName, final String headPic, List<UnlockRelation> unlockRelations,
                             final ITuyaResultCallback<String> callback) {
        // Relations are flattened to strings for the request; realUpdateUser uses the same
        // conversion.
        ArrayList<String> unlockIds = UnlockRelationUtil.toRelationStrings(mDevId, unlockRelations);
        // headPic is the uploaded image key from addLockUser, or "" when no image was sent. On
        // success only the new user's id from AddUserResultBean is handed back.
        wifiLockBusiness.addScaleUser(mDevId, userName, headPic, unlockIds, new Business.ResultListener<AddUserResultBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, AddUserResultBean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "add lock user failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, AddUserResultBean bizResult, String apiName) {
                callback.onSuccess(bizResult.getUserId());
            }
        });
    }

    /**
     * 说明:更新
     */
    private void realUpdateUser(List<UnlockRelation> unlockRelations, String userId, String userName, String headPic, boolean checkOnly, final ITuyaResultCallback<Boolean> callback) {
        ArrayList<String> unlockIds = UnlockRelationUtil.toRelationStrings(mDevId, unlockRelations);
        // checkOnly goes into setUpdateUnlockOnly. updateFamilyUserUnlockMode passes true with an
        // empty name and picture; updateLockUser passes false with the real name.
        UpdateUserRequestBean updateUserRequestBean = new UpdateUserRequestBean(mDevId, userId, userName, headPic, unlockIds);
        updateUserRequestBean.setUpdateUnlockOnly(checkOnly);
        wifiLockBusiness.updateScaleUser(updateUserRequestBean, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "update lock member failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    /**
     * When the image file exists, this is a two-step flow: upload first, then add the user with
     * the string the upload returns. An upload error goes straight to the callback and no user is
     * added.
     */
    @Override
    public void addLockUser(final String userName, File headFile,
                            List<UnlockRelation> unlockRelations, final ITuyaResultCallback<String> callback) {
        if (headFile != null && headFile.exists()) {
            // The object key joins the name, the current milliseconds and a random UUID, so
            // repeated uploads for the same name get distinct keys, e.g. "Ann" + millis + uuid +
            // ".png".
            String objectKey = userName + System.currentTimeMillis() + UUID.randomUUID().toString() + ".png";
            wifiLockBusiness.uploadImage(objectKey, headFile, new ITuyaResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    realAddUser(userName, result, unlockRelations, callback);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    callback.onError(errorCode, errorMessage);
                }
            });
        } else {
            // A null or missing file is not an error; the user is added with an empty picture.
            realAddUser(userName, "", unlockRelations, callback);
        }
    }

    @Override
    public void createTempPassword(TempPasswordBuilder builder, final ITuyaResultCallback<Boolean> callback) {
        // devId is always set from mDevId after build(), so the request targets this wrapper's
        // device.
        TempPasswordRequestBean tempPasswordRequestBean = builder.build();
        tempPasswordRequestBean.setDevId(mDevId);

        String password = tempPasswordRequestBean.getPassword();
        try {
            // The plain password is AES-encrypted with the bytes of the device's local key before
            // it is sent; the key comes from the SDK's cached DeviceBean for mDevId.
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
            AESUtil aesUtil = new AESUtil();
            if (deviceBean != null) {
                aesUtil.setALGO("AES");
                aesUtil.setKeyValue(deviceBean.getLocalKey().getBytes());
                password = aesUtil.encrypt(password);
            } else {
                password = null;
            }
        } catch (Exception e) {
            L.w(TAG, e.toString(), e);
            password = null;
        }

        // TextUtils.isEmpty covers both null and "", so an empty encryption result is rejected the
        // same way.
        if (TextUtils.isEmpty(password)) {
            callback.onError("-1", "password is null");
            return;
        }

        // The request now carries the ciphertext in place of the plain password.
        tempPasswordRequestBean.setPassword(password);

        wifiLockBusiness.createTempPassword(tempPasswordRequestBean, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "create lock dynamic password failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void deleteLockUser(final String userId, final ITuyaResultCallback<Boolean> callback) {
        // Deletes by userId on mDevId; the server's Boolean result is passed through unchanged, as
        // in the other Boolean-returning calls.
        wifiLockBusiness.deleteScaleUser(mDevId, userId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "delete lock user failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void deleteTempPassword(int passwordId, final ITuyaResultCallback<Boolean> callback) {
        // Removes one temporary password of this device by its int id; a failure without a
        // response maps to "-1".
        wifiLockBusiness.deleteTempPassword(mDevId, passwordId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "delete lock dynamic password failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void getDynamicPassword(final ITuyaResultCallback<String> callback) {
        // Only the password string is handed back; no other field of DynamicPasswordBean reaches
        // the caller.
        wifiLockBusiness.getDynamicPassword(mDevId, new Business.ResultListener<DynamicPasswordBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DynamicPasswordBean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock dynamic password failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DynamicPasswordBean bizResult, String apiName) {
                callback.onSuccess(bizResult.getDynamicPassword());
            }
        });
    }

    @Override
    public void getHijackRecords(int start, int pageSize, final ITuyaResultCallback<Record> callback) {
        // Hijack records are fetched with the single type "hijack", converted to this device's
        // unlock ids, and requested through getScaleHistory, as getUnlockRecords does.
        ArrayList<String> unlockTypes = new ArrayList<>();
        unlockTypes.add("hijack");
        List<String> unlockIds = UnlockRelationUtil.toUnlockIds(mDevId, unlockTypes);
        wifiLockBusiness.getScaleHistory(mDevId, unlockIds, start, pageSize, new Business.ResultListener<Record>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Record bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock hijack record failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Record bizResult, String apiName) {
                // The record is converted in place before the caller sees it, so dpCodeMap and
                // unlockRelation are already filled on the object passed to onSuccess.
                convertId2Code(bizResult);
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void getLockUsers(final ITuyaResultCallback<List<WifiLockUser>> callback) {
        wifiLockBusiness.getDoorUserList(mDevId, new Business.ResultListener<WifiLockUserResultBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, WifiLockUserResultBean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock member failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, WifiLockUserResultBean bizResult, String apiName) {
                // Server beans are mapped to WifiLockUser objects before delivery;
                // getLockUserBeans holds the field mapping and the family/non-family ordering.
                callback.onSuccess(getLockUserBeans(bizResult));
            }
        });
    }

    @Override
    public void getRecords(List<String> unlockTypes, int start, int pageSize, final ITuyaResultCallback<Record> callback) {
        // Unlike the fixed-type queries, here the caller picks the unlock types, and the request
        // goes through getScaleHistoryList instead of getScaleHistory.
        List<String> unlockIds = UnlockRelationUtil.toUnlockIds(mDevId, unlockTypes);
        wifiLockBusiness.getScaleHistoryList(mDevId, unlockIds, start, pageSize, new Business.ResultListener<Record>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Record bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock alarm record failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Record bizResult, String apiName) {
                convertId2Code(bizResult);
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void getTempPasswords(final ITuyaResultCallback<List<TempPassword>> callback) {
        wifiLockBusiness.listTempPasswords(mDevId, new Business.ResultListener<ArrayList<TempPasswordResultBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<TempPasswordResultBean> bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get lock passwords failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<TempPasswordResultBean> bizResult, String apiName) {
                // The list passed to onSuccess is never null; a null or empty server result yields
                // an empty list.
                ArrayList<TempPassword> passwords = new ArrayList<>();
                if (bizResult != null && !bizResult.isEmpty()) {
                    for (TempPasswordResultBean temporaryBean : bizResult) {
                        TempPassword tempPassword = new TempPassword();

                        // countryCode is filled from the time zone id field, and sequenceNumber
                        // from sn.
                        tempPassword.countryCode = temporaryBean.getTimeZoneId();
                        tempPassword.createTime = temporaryBean.getGmtCreate();
                        tempPassword.id = temporaryBean.getId();

                        //网络请求返回的时间戳是秒级的，需要处理为毫秒级
                        tempPassword.effectiveTime = Long.parseLong(temporaryBean.getEffectiveTime() + "000");
                        // Appending "000" to the decimal text multiplies the value by 1000:
                        // 1600000000 becomes 1600000000000, and 0 becomes "0000", which parses to
                        // 0.
                        tempPassword.invalidTime = Long.parseLong(temporaryBean.getInvalidTime() + "000");

                        tempPassword.name = temporaryBean.getName();
                        tempPassword.phone = temporaryBean.getPhone();
                        tempPassword.sequenceNumber = temporaryBean.getSn();
                        tempPassword.status = temporaryBean.getEffective();

                        //phase = 0时，将status置为0
                        if (temporaryBean.getPhase() == 0) {
                            // This overrides whatever getEffective returned, so a phase-0 password
                            // always reports status 0.
                            tempPassword.status = 0;
                        }

                        passwords.add(tempPassword);
                    }
                }
                callback.onSuccess(passwords);
            }
        });
    }

    @Override
    public void getUnlockRecords(int start, int pageSize, final ITuyaResultCallback<Record> callback) {
        // These are the same eleven types, in the same order, as the static unlockTypes list,
        // built as a separate local list.
        ArrayList<String> types = new ArrayList<>();
        types.add("unlock_fingerprint");
        types.add("unlock_password");
        types.add("unlock_temporary");
        types.add("unlock_dynamic");
        types.add("unlock_card");
        types.add("unlock_face");
        types.add("unlock_key");
        types.add("unlock_app");
        types.add("unlock_eye");
        types.add("unlock_hand");
        types.add("unlock_finger_vein");

        List<String> unlockIds = UnlockRelationUtil.toUnlockIds(mDevId, types);
        wifiLockBusiness.getScaleHistory(mDevId, unlockIds, start, pageSize, new Business.ResultListener<Record>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Record bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "get unlock record failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Record bizResult, String apiName) {
                // Same in-place conversion as the other record queries, so unlock records reach
                // the caller with dpCodeMap and unlockRelation filled.
                convertId2Code(bizResult);
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void removeHijackingConfig(UnlockRelation unlockRelation, final ITuyaResultCallback<Boolean> callback) {
        // The server names the hijack target twice: by unlock id, and by the unlock id joined to
        // the password number with "-". For example, if toUnlockId returned "12" and
        // passwordNumber were 3, the second value would be "12-3".
        String unlockId = UnlockRelationUtil.toUnlockId(mDevId, unlockRelation.unlockType);
        wifiLockBusiness.removeHijackingConfig(mDevId, unlockId, unlockId + "-" + unlockRelation.passwordNumber, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "remove hijacking config failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void replyRemoteUnlock(boolean accept, final ITuyaResultCallback<Boolean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // Set by code name and converted to ids with this device's schema; it answers a request
        // reported through remoteUnlockListener.
        map.put("reply_unlock_request", accept);
        publishDps(SchemaMapUtil.toIdJson(map, SchemaMapUtil.getSchemaMap(mDevId)), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                callback.onError(code, error);
            }

            @Override
            public void onSuccess() {
                // IResultCallback.onSuccess carries no value, so success is always reported as
                // true.
                callback.onSuccess(true);
            }
        });
    }

    @Override
    public void setHijackingConfig(UnlockRelation unlockRelation, final ITuyaResultCallback<Boolean> callback) {
        // For a given relation this builds the same id pair as removeHijackingConfig, then sends
        // it to the add endpoint.
        String unlockId = UnlockRelationUtil.toUnlockId(mDevId, unlockRelation.unlockType);
        wifiLockBusiness.addHijackingConfig(mDevId, unlockId, unlockId + "-" + unlockRelation.passwordNumber, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                if (bizResponse != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                } else {
                    callback.onError("-1", "set hijacking config failed");
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                callback.onSuccess(bizResult);
            }
        });
    }

    @Override
    public void setRemoteUnlockListener(RemoteUnlockListener remoteUnlockListener) {
        // Replaces any earlier listener; passing null stops forwarding of unlock requests.
        this.remoteUnlockListener = remoteUnlockListener;
    }

    @Override
    public void updateFamilyUserUnlockMode(String userId, List<UnlockRelation> unlockRelations, final ITuyaResultCallback<Boolean> callback) {
        // Only the unlock relations change: name and picture are sent empty, with the unlock-only
        // flag set.
        realUpdateUser(unlockRelations, userId, "", "", true, callback);
    }

    @Override
    public void updateLockUser(final String userId, final String userName, File headFile,
                               final List<UnlockRelation> unlockRelations, final ITuyaResultCallback<Boolean> callback) {
        if (headFile != null && headFile.exists()) {
            // The key starts with userId rather than the name; otherwise it is built like the key
            // in addLockUser.
            String objectKey = userId + System.currentTimeMillis() + UUID.randomUUID().toString() + ".png";
            wifiLockBusiness.uploadImage(objectKey, headFile, new ITuyaResultCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // The update runs only after a successful upload, with the returned string as
                    // the picture.
                    realUpdateUser(unlockRelations, userId, userName, result, false, callback);
                }

                @Override
                public void onError(String errorCode, String errorMessage) {
                    callback.onError(errorCode, errorMessage);
                }
            });
        } else {
            // Without an existing file, the picture is sent as "" together with the new name and
            // relations.
            realUpdateUser(unlockRelations, userId, userName, "", false, callback);
        }
    }

    /**
     * Public, static and mutable, shared by every instance. convertId2Code scans it in this order,
     * so reordering or adding entries changes which unlock type a record reports. Double-brace
     * initialization makes it an anonymous ArrayList subclass.
     */
    public static List<String> unlockTypes = new ArrayList<String>() {{
        add("unlock_fingerprint");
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
}
