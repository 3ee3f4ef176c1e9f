/*
 * Stores the app's session and settings in the private preference file "share_data" through
 * BaseSP, behind static getters and setters keyed by the KEY_ constants. Every accessor goes
 * through the static sp instance, so Sp.init must run before any of them, or the call throws
 * NullPointerException. Objects are saved as JSON strings by putJsonObject and parsed back by
 * getJsonObject. The user detail, Tuya account and shared content rule beans are also kept in
 * static fields after a write or first read, so later reads skip parsing. putCurrentHomeId also
 * passes the new home id to the Tuya family service.
 */
package com.fenterex.home.iot.util;

import android.content.Context;
import android.text.TextUtils;

import com.fenterex.home.iot.bean.SharedContentRuleBean;
import com.fenterex.home.iot.bean.TuyaAccountBean;
import com.fenterex.home.iot.bean.UserDetailBean;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;

import org.hg.lib.BaseSP;
import org.hg.lib.util.JsonUtil;

public class Sp extends BaseSP{

    public static final String KEY_USER_DETAIL_INFO = "userDetailInfo";
    public static final String KEY_TUYA_ACCOUNT_INFO = "tuyaAccountInfo";

    public static final String KEY_USERNAME = "username";
    public static final String KEY_ACCESS_TOKEN = "access_token";
    public static final String KEY_CURRENT_USER_PARENT_ID = "currentUserParentId";
    public static final String KEY_CURRENT_USER_INVITATION_CODE = "currentUserInvitationCode";
    public static final String KEY_DEVICE_ID = "aliPushDeviceId";

    public static final String KEY_LATEST_SEND_VERIFICATION_CODE_TIME = "latestSendVerificationCodeTime";
    public static final String KEY_CURRENT_HOME_ID = "currentHomeId";
    public static final String KEY_CURRENT_UMENG_ALIAS = "currentUmengAlias";
    public static final String KEY_CURRENT_UMENG_TUYA_ALIAS = "currentUmengTuyaAlias";
    public static final String KEY_SHARED_CONTENT_RULE_BEAN = "sharedContentRuleBean";
    public static final String KEY_LAST_GET_SHARED_CONTENT_RULE_TIME = "lastGetSharedContentRuleTime";
    public static final String KEY_FIRST_LAUNCH = "firstLaunch";
    public static final String KEY_IS_OPPO_APP_STORE_SUCCESS = "isOppoAppStoreSuccess";
    public static final String KEY_LAST_UMENG_MESSAGE_ID = "lastUmengMessageId";




    /**
     * Single shared instance behind every static accessor; stays null until init is called.
     */
    public static volatile Sp sp;

    public static void init(Context context) {
        // Wraps the application context, so a short-lived Activity passed in is not held by this
        // long-lived static.
        sp = new Sp(context.getApplicationContext());
    }

    public Sp(Context context) {
        // All keys of this class live in this one private file, so two apps or other files cannot
        // clash with them.
        super(context, "share_data", Context.MODE_PRIVATE);


    }

    public static String toJsonString(Object info) {
        return JsonUtil.toJsonString(info);
    }
    public static <T>T fromJson(String json,Class<T> clazz) {
        return JsonUtil.fromJson(json,clazz);
    }

    /**
     * A null object is written as an empty string, which getJsonObject reads as absent, so storing
     * null later gives back null.
     */
    public static void putJsonObject(String keyObject, Object object) {

        String info = "";
        if (object != null) {
            info = toJsonString(object);
        }
        sp.putString(keyObject, info);
    }

    /**
     * Returns null when the key was never written (the default is null) or holds an empty string;
     * otherwise the stored JSON is parsed into clazz.
     */
    public static  <T>T getJsonObject(String keyObject, Class<T> clazz) {

        T userDetailBean = null;
        String string = sp.getString(keyObject, null);

        if (!TextUtils.isEmpty(string)) {
            userDetailBean = fromJson(string, clazz);

        }

        return userDetailBean;

    }


    public static void setLatestSendVerificationCodeTime(long time) {
        sp.putLong(KEY_LATEST_SEND_VERIFICATION_CODE_TIME, time);
    }
    /**
     * Returns 0 when no send time has been stored yet.
     */
    public static long getLatestSendVerificationCodeTime() {
        return sp.getLong(KEY_LATEST_SEND_VERIFICATION_CODE_TIME, 0);

    }

    /**
     * Login state is derived only from the stored token: any non-empty access token counts as
     * logged in, and an empty one as logged out.
     */
    public static boolean isLogin() {
        String accessToken = getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            return false;
        }
        return true;
    }


    public static void putAccessToken(String accessToken) {
        sp.putString(KEY_ACCESS_TOKEN,accessToken);
    }
    public static String getAccessToken() {
        return sp.getString(KEY_ACCESS_TOKEN,"");
    }

    public static void putUsername(String username) {
        sp.putString(KEY_USERNAME,username);
    }
    public static String getUsername() {
        return sp.getString(KEY_USERNAME,"");
    }


    public static void putDeviceId(String deviceId) {
        sp.putString(KEY_DEVICE_ID,deviceId);
    }
    public static String getDeviceId() {
        return sp.getString(KEY_DEVICE_ID,"");
    }

    /**
     * In-memory copy of the stored user detail; getUserDetail reads the file only while this is
     * null.
     */
    public static UserDetailBean userDetailBean;

    /**
     * Updates the cache and the file together, so the next getUserDetail returns this same object
     * without parsing.
     */
    public static void putUserDetail(UserDetailBean userDetailBean) {
        Sp.userDetailBean = userDetailBean;
        putJsonObject(KEY_USER_DETAIL_INFO,userDetailBean);

    }
    public static UserDetailBean getUserDetail() {
        // When the stored value is empty, the result stays null and the file is read again on
        // every call.
        if (userDetailBean == null) {
            userDetailBean = getJsonObject(KEY_USER_DETAIL_INFO,UserDetailBean.class);

        }
        return userDetailBean;

    }

    /**
     * In-memory copy of the stored Tuya account, filled and refreshed the same way as
     * userDetailBean.
     */
    public static TuyaAccountBean tuyaAccountBean;

    public static void putTuyaAccount(TuyaAccountBean tuyaAccountBean) {
        Sp.tuyaAccountBean = tuyaAccountBean;
        putJsonObject(KEY_TUYA_ACCOUNT_INFO,tuyaAccountBean);

    }
    public static TuyaAccountBean getTuyaAccount() {
        if (tuyaAccountBean == null) {
            tuyaAccountBean = getJsonObject(KEY_TUYA_ACCOUNT_INFO,TuyaAccountBean.class);

        }
        return tuyaAccountBean;

    }

    /**
     * Saves the id locally, then looks up the family service by interface name and, only if one is
     * registered, sets the same id there; when none is found only the stored value changes.
     */
    public static void putCurrentHomeId(long currentHomeId) {
        sp.putLong(KEY_CURRENT_HOME_ID,currentHomeId);
        AbsBizBundleFamilyService service = (AbsBizBundleFamilyService) MicroServiceManager.getInstance().findServiceByInterface(AbsBizBundleFamilyService.class.getName());
        if (service != null) {

            service.setCurrentHomeId(currentHomeId);
        }
    }

    /**
     * Returns 0 when no home has been chosen yet.
     */
    public static long getCurrentHomeId() {
        return sp.getLong(KEY_CURRENT_HOME_ID,0);
    }



    public static void puttCurrentUmengAlias(String currentUmengAlias) {
        sp.putString(KEY_CURRENT_UMENG_ALIAS,currentUmengAlias);
    }

    /**
     * Defaults to null, not "" as most string getters here do, so callers must check for null.
     */
    public static String getCurrentUmengAlias() {
        return sp.getString(KEY_CURRENT_UMENG_ALIAS,null);
    }

    public static void setCurrentUmengTuyaAlias(String currentUmengTuyaAlias) {
        sp.putString(KEY_CURRENT_UMENG_TUYA_ALIAS,currentUmengTuyaAlias);
    }

    public static String getCurrentUmengTuyaAlias() {
        // Also defaults to null when unset.
        return sp.getString(KEY_CURRENT_UMENG_TUYA_ALIAS,null);
    }


    public static void setLastGetSharedContentRuleTime(long lastGetSharedContentRuleTime) {
        sp.putLong(KEY_LAST_GET_SHARED_CONTENT_RULE_TIME,lastGetSharedContentRuleTime);
    }

    public static long getLastGetSharedContentRuleTime() {
        return sp.getLong(KEY_LAST_GET_SHARED_CONTENT_RULE_TIME,0);
    }

    /**
     * Cache for the shared content rule bean, kept in step with KEY_SHARED_CONTENT_RULE_BEAN by
     * the setter below.
     */
    public static SharedContentRuleBean cacheSharedContentRuleBean;
    public static void setSharedContentRuleBean(SharedContentRuleBean sharedContentRuleBean) {
        cacheSharedContentRuleBean = sharedContentRuleBean;
        putJsonObject(KEY_SHARED_CONTENT_RULE_BEAN,sharedContentRuleBean);

    }

    public static SharedContentRuleBean getSharedContentRuleBean() {
        // Reads the static field once into a local, so the value checked for null is the one
        // returned.
        SharedContentRuleBean sharedContentRuleBean = cacheSharedContentRuleBean;
        if (sharedContentRuleBean == null) {
            // The parsed result, possibly null, is written back to the cache; a null result means
            // the file is read again next call.
            sharedContentRuleBean = getJsonObject(KEY_SHARED_CONTENT_RULE_BEAN,SharedContentRuleBean.class);
            cacheSharedContentRuleBean = sharedContentRuleBean;

        }
        return sharedContentRuleBean;
    }

    public static void putCurrentUserParentId(long currentParentId) {
        sp.putLong(KEY_CURRENT_USER_PARENT_ID,currentParentId);
    }

    public static long getCurrentUserParentId() {
        // Returns 0 when no parent id has been stored.
        return sp.getLong(KEY_CURRENT_USER_PARENT_ID,0);
    }


    public static void putCurrentUserInvitationCode(String currentUserInvitationCode) {
        sp.putString(KEY_CURRENT_USER_INVITATION_CODE,currentUserInvitationCode);
    }

    public static String getCurrentUserInvitationCode() {
        return sp.getString(KEY_CURRENT_USER_INVITATION_CODE,"");
    }


    public static void putFirstLaunch(boolean firstLaunch) {
        sp.putBoolean(KEY_FIRST_LAUNCH,firstLaunch);
    }

    /**
     * Defaults to true, so a fresh install reports a first launch until putFirstLaunch(false) is
     * called.
     */
    public static boolean getFirstLaunch() {
        return sp.getBoolean(KEY_FIRST_LAUNCH,true);
    }


    public static void putIsOppoAppStoreSuccess(boolean isOppoAppStoreSuccess) {
        sp.putBoolean(KEY_IS_OPPO_APP_STORE_SUCCESS,isOppoAppStoreSuccess);
    }

    public static boolean getIsOppoAppStoreSuccess() {
        // Defaults to false until a success has been recorded.
        return sp.getBoolean(KEY_IS_OPPO_APP_STORE_SUCCESS,false);
    }


    public static void putLastUmengMessageId(String msgId) {
        sp.putString(KEY_LAST_UMENG_MESSAGE_ID,msgId);
    }

    public static String getLastUmengMessageId() {
        // Returns "" when no message id has been stored.
        return sp.getString(KEY_LAST_UMENG_MESSAGE_ID,"");
    }
}
