/*
 * Sends gateway alarm-timer requests to the cloud API. Each method builds an ApiParams with an API
 * name and version, marks it as needing a logged-in session, adds post fields and hands it to the
 * inherited async call, which reports to the given ResultListener. Add and update send the full
 * timer: time, loops, status, push flag, alias and a device command. Remove and status change need
 * only the timer id. The list call parses an array of AlarmTimerBean.
 */
package com.tuya.smart.panel.alarm.business;

import android.text.TextUtils;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaApiParams;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

public class OldAlarmBussiness extends Business {
    public static final String TUYA_GW_ALARM_TIMER_ADD = "tuya.m.timer.add";
    public static final String TUYA_GW_ALARM_TIMER_UPDATE = "tuya.m.timer.update";
    public static final String TUYA_GW_ALARM_TIMER_STATUS = "s.m.linkage.timer.status";
    public static final String TUYA_GW_ALARM_TIMER_REMOVE = "s.m.linkage.timer.remove";
    public static final String TUYA_GW_ALARM_TIMER_GET_LIST = "s.m.linkage.timer.get.v2";
    public static final String TUYA_TIMER_IS_SUPPORT_NOTICE = "tuya.m.timer.support.notice";

    /**
     * gwId is sent as bizId, and devId is sent both as its own field and inside the command. The
     * listener receives the Integer the server returns.
     */
    public void addAlarmTimer(String gwId, String devId, AlarmTimerBean alarmTimerBean,
                              final ResultListener<Integer> listener) {
        TuyaApiParams apiParams = new ApiParams(TUYA_GW_ALARM_TIMER_ADD, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizId", gwId);
        apiParams.putPostData("actionType", "device");
        apiParams.putPostData("bizType", 0);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("id", alarmTimerBean.getId());
        apiParams.putPostData("isAppPush", alarmTimerBean.isIsAppPush());
        apiParams.putPostData("aliasName", alarmTimerBean.getAliasName());
        apiParams.putPostData("options", "");

        //设备的时区信息
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // If the device is not in the local cache, the phone's time zone is used.
        String timezoneId = deviceBean != null ? deviceBean.getTimezoneId() : null;
        // An empty value covers both a device missing from the cache and a cached device with no
        // zone set.
        if (TextUtils.isEmpty(timezoneId)) {
            timezoneId = TyCommonUtil.getTimeZoneId();
        }
        apiParams.putPostData("timeZone", TyCommonUtil.getTimezoneGCMById(timezoneId));

        apiParams.putPostData("time", alarmTimerBean.getTime());
        apiParams.putPostData("loops", alarmTimerBean.getLoops());
        apiParams.putPostData("status", alarmTimerBean.getStatus());
        // The timer value is inserted unquoted, so it must already be JSON text. For example,
        // devId abc with value {"1":true} gives {"devId": "abc","dps":{"1":true}}.
        apiParams.putPostData("instruct", "{\"devId\": \"" + devId + "\",\"dps\":" + alarmTimerBean.getValue() + "}");
        asyncRequest(apiParams, Integer.class, listener);
    }


    /**
     * Unlike add, this always uses the phone's time zone, even when the device is cached.
     */
    public void updateAlarmTimer(String gwId, String devId, AlarmTimerBean alarmTimerBean,
                                 final ResultListener<Boolean> listener) {
        TuyaApiParams apiParams = new ApiParams(TUYA_GW_ALARM_TIMER_UPDATE, "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizId", gwId);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("actionType", "device");
        apiParams.putPostData("bizType", 0);
        apiParams.putPostData("id", alarmTimerBean.getId());
        apiParams.putPostData("timeZone", TyCommonUtil.getTimeZone());
        apiParams.putPostData("time", alarmTimerBean.getTime());
        apiParams.putPostData("loops", alarmTimerBean.getLoops());
        apiParams.putPostData("status", alarmTimerBean.getStatus());
        apiParams.putPostData("isAppPush", alarmTimerBean.isIsAppPush());
        apiParams.putPostData("aliasName", alarmTimerBean.getAliasName());

        apiParams.putPostData("options", "");
        // Built the same way as in add, so the value must again be JSON text.
        apiParams.putPostData("instruct", "{\"devId\": \"" + devId + "\",\"dps\":" + alarmTimerBean
                .getValue() + "}");
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Sends only the timer id, under API version 1.0, with no gateway or device id.
     */
    public void removeAlarmTimer(long id, final ResultListener<Boolean> listener) {
        TuyaApiParams apiParams = new ApiParams(TUYA_GW_ALARM_TIMER_REMOVE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("id", id);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Sets the timer's status on the server by id. AlarmModel copies the new status into its bean
     * only when the Boolean result is true.
     */
    public void updateAlarmTimerStatus(long id, int status, final ResultListener<Boolean> listener) {
        TuyaApiParams apiParams = new ApiParams(TUYA_GW_ALARM_TIMER_STATUS, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("id", id);
        apiParams.putPostData("status", status);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * Fetches timers for one gateway, filtered to type device. asyncArrayList parses the reply
     * into a list of AlarmTimerBean.
     */
    public void getAlarmTimerList(String gwId, final ResultListener<ArrayList<AlarmTimerBean>> listener) {
        TuyaApiParams apiParams = new ApiParams(TUYA_GW_ALARM_TIMER_GET_LIST, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("bizId", gwId);
        apiParams.putPostData("type", "device");
        asyncArrayList(apiParams, AlarmTimerBean.class, listener);
    }

    /**
     * Asks, per device, whether timer notice is supported. The Boolean answer goes to the
     * listener.
     */
    public void isSupportTimerNotice(String devId, final ResultListener<Boolean> listener) {
        TuyaApiParams apiParams = new ApiParams(TUYA_TIMER_IS_SUPPORT_NOTICE, "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        asyncRequest(apiParams, Boolean.class, listener);
    }
}
