/*
 * Wraps a Tuya DeviceBean for a Wi-Fi door lock and turns its raw data-point values and unlock
 * records into text and drawable resources for display. Battery values are read through the
 * inherited getStringDpValue using one of the id/code pairs declared below, and the name and icon
 * methods map the same four state strings. The static helpers need no instance: getUnlockText
 * builds a line for one lock record, telling alarm entries from unlock entries by whether
 * unlockRelation is null, and loadUserAvatar picks a network image or the default avatar.
 */
package com.fenterex.home.iot.bean.tuya;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.hg.lib.view.HGNetworkImageView;

/**
 * Adds no state of its own to BaseTuyaBean; every instance reading comes from the wrapped
 * DeviceBean.
 */
public class TuyaWifiLockBean extends BaseTuyaBean {

    /**
     * These plain codes are the same literals that getUnlockText matches against
     * unlockRelation.unlockType and the battery and alarm values it reads.
     */
    public static final String DP_CODE_UNLOCK_FINGERPRINT = "unlock_fingerprint";//指纹开锁
    public static final String DP_CODE_UNLOCK_PASSWORD = "unlock_password";//密码开锁
    public static final String DP_CODE_UNLOCK_TEMPORARY = "unlock_temporary";//临时密码开锁
    public static final String DP_CODE_UNLOCK_DYNAMIC = "unlock_dynamic";//动态密码开锁
    public static final String DP_CODE_UNLOCK_CARD = "unlock_card";//IC卡开锁
    public static final String DP_CODE_UNLOCK_FACE = "unlock_face";//面容开锁
    public static final String DP_CODE_UNLOCK_APP = "unlock_app";//APP开锁
    public static final String DP_CODE_ALARM_LOCK = "alarm_lock";//门锁报警
    public static final String DP_CODE_UPLOCK_REQUEST = "unlock_request";//开锁请求
    public static final String DP_CODE_REPLY_UPLOCK_REQUEST = "reply_unlock_request";//开锁请求回复
    public static final String DP_CODE_BATTERY_STATE = "battery_state";//电池电量
    public static final String DP_CODE_DOORBELL = "doorbell";//外部触发门铃

    /**
     * Lists only the seven unlock codes, with the app unlock last; alarm, request, battery and
     * doorbell codes are left out.
     */
    public static final String[] DPCS_UNLOCK = new String[]{DP_CODE_UNLOCK_FINGERPRINT, DP_CODE_UNLOCK_PASSWORD, DP_CODE_UNLOCK_TEMPORARY, DP_CODE_UNLOCK_DYNAMIC, DP_CODE_UNLOCK_CARD, DP_CODE_UNLOCK_FACE, DP_CODE_UNLOCK_APP};//开锁方式

    /**
     * Each pair holds the numeric data-point id as a string at index 0 and the code at index 1,
     * and is passed whole to getStringDpValue.
     */
    public static final String[] DP_UNLOCK_FINGERPRINT = new String[]{"1", DP_CODE_UNLOCK_FINGERPRINT};//指纹开锁
    public static final String[] DP_UNLOCK_PASSWORD = new String[]{"2", DP_CODE_UNLOCK_PASSWORD};//密码开锁
    public static final String[] DP_UNLOCK_TEMPORARY = new String[]{"3", DP_CODE_UNLOCK_TEMPORARY};//临时密码开锁
    public static final String[] DP_UNLOCK_DYNAMIC = new String[]{"4", DP_CODE_UNLOCK_DYNAMIC};//动态密码开锁
    public static final String[] DP_UNLOCK_CARD = new String[]{"5", DP_CODE_UNLOCK_CARD};//IC卡开锁
    public static final String[] DP_UNLOCK_FACE = new String[]{"6", DP_CODE_UNLOCK_FACE};//面容开锁
    public static final String[] DP_ALARM_LOCK = new String[]{"8", DP_CODE_ALARM_LOCK};//门锁报警
    public static final String[] DP_UPLOCK_REQUEST = new String[]{"9", DP_CODE_UPLOCK_REQUEST};//开锁请求
    public static final String[] DP_REPLY_UPLOCK_REQUEST = new String[]{"10", DP_CODE_REPLY_UPLOCK_REQUEST};//开锁请求回复
    public static final String[] DP_BATTERY_STATE = new String[]{"11", DP_CODE_BATTERY_STATE};//电池电量
    public static final String[] DP_UNLOCK_APP = new String[]{"15", DP_CODE_UNLOCK_APP};//app开锁
    public static final String[] DP_DOORBELL = new String[]{"19", DP_CODE_DOORBELL};//外部触发门铃

    public TuyaWifiLockBean(@NonNull DeviceBean deviceBean) {
        super(deviceBean);
    }

    /**
     * 获取电池电量状态
     */
    public String getBatteryState() {
        // Passing null as the default means a lock that has not reported this point yields null,
        // which both callers below check first.
        return getStringDpValue(DP_BATTERY_STATE, null);
    }

    /**
     * Returns an empty string both when the point is missing and when the value is none of the
     * four known states, so callers cannot tell those cases apart.
     */
    public String getBatteryStateName(Context context) {
        String state = getBatteryState();
        if (state == null) {
            return "";
        }
        switch (state) {
            case "high":
                return context.getString(R.string.twlc_battery_state_high);
            case "medium":
                return context.getString(R.string.twlc_battery_state_medium);
            case "low":
                return context.getString(R.string.twlc_battery_state_low);
            case "poweroff":
                return context.getString(R.string.twlc_battery_state_poweroff);
            default:
                return "";
        }
    }


    /**
     * Unlike the name lookup, a missing or unknown state falls back to the full-battery icon
     * rather than to an empty result.
     */
    public int getBatteryStateIcon(Context context) {
        String state = getBatteryState();
        if (state == null) {
            return R.mipmap.ic_battery_state_high;
        }
        switch (state) {
            case "high":
                return R.mipmap.ic_battery_state_high;
            case "medium":
                return R.mipmap.ic_battery_state_medium;
            case "low":
                return R.mipmap.ic_battery_state_low;
            case "poweroff":
                return R.mipmap.ic_battery_state_poweroff;
            default:
                return R.mipmap.ic_battery_state_high;
        }
    }

    /**
     * Builds the list text for one record: alarm entries give a localized reason, and unlock
     * entries give the method, with the user prefixed for card, face, fingerprint and password.
     */
    public static String getUnlockText(Context context, Record.DataBean dataBean) {
        if (dataBean.unlockRelation == null) {
            // Alarm entries carry their reason in dpCodeMap under the alarm_lock pair, read
            // through the static overload.
            String dpCode = getStringDpValue(dataBean.dpCodeMap, TuyaWifiLockBean.DP_ALARM_LOCK, null);
            if (dpCode == null) {
                return "";
            }
            switch (dpCode) {
                case "wrong_finger":
                    return context.getString(R.string.twla_wrong_fingerprint);
                case "wrong_password":
                    return context.getString(R.string.twla_wrong_password);
                case "wrong_card":
                    return context.getString(R.string.twla_wrong_card);
                default:
                    // An alarm reason outside the three known ones is shown as its raw value.
                    return dpCode;
            }
        }
        boolean showText = false;
        String text;
        String user;
        // An empty or "0" userId is taken as no linked member, so the lock-side password number is
        // shown in place of a user name.
        if (TextUtils.isEmpty(dataBean.userId) || "0".equals(dataBean.userId)) {
            user = String.valueOf(dataBean.unlockRelation.passwordNumber);
        } else {
            user = dataBean.userName;
        }
        switch (dataBean.unlockRelation.unlockType) {
            case "unlock_app":
                text = context.getString(R.string.twlc_unlock_type_app);
                break;
            case "unlock_card":
                text = context.getString(R.string.twlc_unlock_type_card);
                showText = true;
                break;
            case "unlock_face":
                text = context.getString(R.string.twlc_unlock_type_face);
                showText = true;
                break;
            case "unlock_fingerprint":
                text = context.getString(R.string.twlc_unlock_type_fingerprint);
                showText = true;
                break;
            case "unlock_password":
                text = context.getString(R.string.twlc_unlock_type_password);
                showText = true;
                break;
            case "unlock_temporary":
                text = context.getString(R.string.twlc_unlock_type_temp_password);
                break;
            case "unlock_dynamic":
                text = context.getString(R.string.twlc_unlock_type_dynamic_password);
                break;
            default:
                text = context.getString(R.string.common_unkown);
                break;
        }
        // For example, a fingerprint unlock with no member and passwordNumber 3 yields "3 "
        // followed by the fingerprint text, while an app unlock yields the app text alone.
        return showText ? String.format("%s %s", user, text) : text;
    }

    /**
     * URLs ending in default.png or no_body_icon.png are treated as placeholders and replaced by
     * the local avatar, as is an empty or null URL.
     */
    public static void loadUserAvatar(HGNetworkImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)
                && !url.endsWith("default.png")
                && !url.endsWith("no_body_icon.png")) {
            imageView.loadNetworkImage(url, R.color.color_E5E5E5, R.mipmap.fing_avatar);
        } else {
            imageView.setImageResource(R.mipmap.fing_avatar);
        }
    }
}
