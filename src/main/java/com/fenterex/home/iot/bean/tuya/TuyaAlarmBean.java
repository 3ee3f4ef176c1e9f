/*
 * Gives typed access to an alarm host's data points, each described by a two-element key array of
 * number then code, so reads match either form. Getters delegate to the inherited lookups with a
 * fixed default per data point. Static helpers turn mode, state and language values into localized
 * strings from resources, returning an empty string for anything they do not recognize.
 */
package com.fenterex.home.iot.bean.tuya;

import android.content.Context;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 涂鸦多功能报警器
 */
public class TuyaAlarmBean extends BaseTuyaBean {
    // 布防模式
    public static final String MODE_DISARMED = "disarmed";
    /**
     * Only disarmed, arm, home and sos have a label in getMasterModeText; play and work map to an
     * empty string there.
     */
    public static final String MODE_ARM = "arm";
    public static final String MODE_HOME = "home";
    public static final String MODE_SOS = "sos";
    public static final String MODE_PLAY = "play";
    public static final String MODE_WORK = "work";

    // 报警状态
    public static final String STATE_NORMAL = "normal";
    public static final String STATE_ALARM = "alarm";

    /**
     * Codes are the textual keys; the DP_ arrays below pair each one with its number.
     */
    public static final String DP_CODE_MASTER_MODE = "master_mode";
    public static final String DP_CODE_DELAY_SET = "delay_set";
    public static final String DP_CODE_ALARM_TIME = "alarm_time";
    public static final String DP_CODE_SWITCH_ALARM_SOUND = "switch_alarm_sound";
    public static final String DP_CODE_SWITCH_ALARM_LIGHT = "switch_alarm_light";
    public static final String DP_CODE_SWITCH_ALARM_PROPEL = "switch_alarm_propel";
    public static final String DP_CODE_ALARM_DELAY_TIME = "alarm_delay_time";
    public static final String DP_CODE_SWITCH_MODE_DL_SOUND = "switch_mode_dl_sound";
    public static final String DP_CODE_MASTER_STATE = "master_state";
    public static final String DP_CODE_SUB_ADMIN = "sub_admin";
    public static final String DP_CODE_MASTER_LANGUAGE = "master_language";
    public static final String DP_CODE_DOORBELL_RINGTONE = "doorbell_ringtone";

    /**
     * Index 0 is the DP number, tried first by the lookup, and index 1 is the code, for example
     * "1" and then "master_mode".
     */
    public static final String[] DP_MASTER_MODE = new String[]{"1", DP_CODE_MASTER_MODE};
    public static final String[] DP_DELAY_SET = new String[]{"2", DP_CODE_DELAY_SET};
    public static final String[] DP_ALARM_TIME = new String[]{"3", DP_CODE_ALARM_TIME};
    public static final String[] DP_SWITCH_ALARM_SOUND = new String[]{"4", DP_CODE_SWITCH_ALARM_SOUND};
    public static final String[] DP_SWITCH_ALARM_LIGHT = new String[]{"6", DP_CODE_SWITCH_ALARM_LIGHT};
    public static final String[] DP_SWITCH_ALARM_PROPEL = new String[]{"27", DP_CODE_SWITCH_ALARM_PROPEL};
    public static final String[] DP_ALARM_DELAY_TIME = new String[]{"28", DP_CODE_ALARM_DELAY_TIME};
    public static final String[] DP_SWITCH_MODE_DL_SOUND = new String[]{"29", DP_CODE_SWITCH_MODE_DL_SOUND};
    public static final String[] DP_MASTER_STATE = new String[]{"32", DP_CODE_MASTER_STATE};
    public static final String[] DP_SUB_ADMIN = new String[]{"38", DP_CODE_SUB_ADMIN};
    public static final String[] DP_MASTER_LANGUAGE = new String[]{"40", DP_CODE_MASTER_LANGUAGE};
    public static final String[] DP_DOORBELL_RINGTONE = new String[]{"42", DP_CODE_DOORBELL_RINGTONE};

    public TuyaAlarmBean(@NonNull DeviceBean bean) {
        super(bean);
    }

    /**
     * 布防/撤防,可选
     * disarmed: Disarmed
     * arm: Arm
     * home: Home
     * sos: SOS
     * play: Play
     */
    public String getMasterMode() {
        // Unlike the other string getters, this one defaults to null, which getMasterModeText
        // treats as unknown and answers with an empty string.
        return getStringDpValue(DP_MASTER_MODE, null);
    }

    /**
     * 布防延时
     */
    public int getDelaySet() {
        // A missing or non-Integer value reads as 0, so a stored 0 and an absent DP look the same.
        return getIntegerDpValue(DP_DELAY_SET, 0);
    }

    /**
     * 报警时间
     */
    public int getAlarmTime() {
        return getIntegerDpValue(DP_ALARM_TIME, 0);
    }

    /**
     * 警笛开关
     */
    public boolean getSwitchAlarmSound() {
        // Missing or non-Boolean values read as false.
        return getBooleanDpValue(DP_SWITCH_ALARM_SOUND, false);
    }

    /**
     * 警灯开关
     */
    public boolean getSwitchAlarmLight() {
        return getBooleanDpValue(DP_SWITCH_ALARM_LIGHT, false);
    }

    /**
     * 推送开关
     */
    public boolean getSwitchAlarmPropel() {
        return getBooleanDpValue(DP_SWITCH_ALARM_PROPEL, false);
    }

    /**
     * 报警延时
     */
    public Integer getAlarmDelayTime() {
        // Returns a boxed Integer, but never null, because the default 0 stands in for a missing
        // or mistyped value.
        return getIntegerDpValue(DP_ALARM_DELAY_TIME, 0);
    }

    /**
     * 模式延迟声音
     */
    public Boolean getSwitchModeDelaySound() {
        return getBooleanDpValue(DP_SWITCH_MODE_DL_SOUND, false);
    }

    /**
     * 主机状态
     * normal: Normal
     * alarm: Alarm
     */
    public String getMasterState() {
        // Empty string when unset, which getMasterStateText also maps to an empty string.
        return getStringDpValue(DP_MASTER_STATE, "");
    }

    /**
     * 主机语言
     */
    public String getMasterLanguage() {
        return getStringDpValue(DP_MASTER_LANGUAGE, "");
    }

    /**
     * 门铃铃声
     */
    public String getDoorbellRingtone() {
        return getStringDpValue(DP_DOORBELL_RINGTONE, "");
    }

    /**
     * Builds a new ten-entry array on each call, so a caller may change it without affecting
     * others; each entry has a case in getMasterLanguageText.
     */
    public String[] getMasterLanguageArray() {
        return new String[]{
                "chinese_simplified",
                "chinese_traditional",
                "english",
                "french",
                "italian",
                "german",
                "spanish",
                "portuguese",
                "russian",
                "japanese"
        };
    }

    /**
     * Maps a language code to its localized name, for example "english" to the
     * tas_setting_language_english string; any other code, including the empty default of
     * getMasterLanguage, returns an empty string.
     */
    public static String getMasterLanguageText(Context context, String language) {
        switch (language) {
            case "chinese_simplified":
                return context.getString(R.string.tas_setting_language_chinese_simplified);
            case "chinese_traditional":
                return context.getString(R.string.tas_setting_language_chinese_traditional);
            case "english":
                return context.getString(R.string.tas_setting_language_english);
            case "french":
                return context.getString(R.string.tas_setting_language_french);
            case "italian":
                return context.getString(R.string.tas_setting_language_italian);
            case "german":
                return context.getString(R.string.tas_setting_language_german);
            case "spanish":
                return context.getString(R.string.tas_setting_language_spanish);
            case "portuguese":
                return context.getString(R.string.tas_setting_language_portuguese);
            case "russian":
                return context.getString(R.string.tas_setting_language_russian);
            case "japanese":
                return context.getString(R.string.tas_setting_language_japanese);
            default:
                return "";
        }
    }

    /**
     * Reads the current language DP and names it, so an unset DP gives an empty string.
     */
    public String getMasterLanguageText(Context context) {
        return getMasterLanguageText(context, getMasterLanguage());
    }

    /**
     * 报警模式
     */
    public static String getMasterModeText(Context context, String masterMode) {
        // The null check comes first because a String switch on null would throw; with it, null
        // falls to the default branch and yields an empty string.
        switch (masterMode == null ? "" : masterMode) {
            case MODE_DISARMED:
                return context.getString(R.string.tac_alarm_mode_disarmed);
            case MODE_ARM:
                return context.getString(R.string.tac_alarm_mode_arm);
            case MODE_HOME:
                return context.getString(R.string.tac_alarm_mode_home);
            case MODE_SOS:
                return context.getString(R.string.tac_alarm_mode_sos);
            default:
                return "";
        }
    }

    /**
     * 主机状态
     */
    public static String getMasterStateText(Context context, String masterState) {
        // Same null guard as the mode text; only "normal" and "alarm" get a label.
        switch (masterState == null ? "" : masterState) {
            case STATE_NORMAL:
                return context.getString(R.string.tac_alarm_state_normal);
            case STATE_ALARM:
                return context.getString(R.string.tac_alarm_state_alarm);
            default:
                return "";
        }
    }
}
