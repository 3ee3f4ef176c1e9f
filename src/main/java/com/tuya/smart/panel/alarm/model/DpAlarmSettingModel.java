/*
 * Sends alarm-timer add and edit requests for one timer task through the TuyaHomeSdk timer
 * manager, and reports each outcome to mHandler as an android Message. addTimer and editTimer both
 * use isDevice on the wrapper's id to choose between two timer-manager overloads. For a device id
 * they also pass the app-push flag and the alias name; for a group id they pass neither. Success
 * messages carry the AlarmTimerBean in obj and use a different what code per branch (12 or 16 for
 * add, 14 or 17 for edit). Failures share one code per operation (13 for add, 15 for edit) and
 * carry a Result with the error code and text.
 */
package com.tuya.smart.panel.alarm.model;

import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.timer.bean.DpTimerBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

import java.util.ArrayList;
import java.util.Map;

public class DpAlarmSettingModel extends BaseModel implements IAlarmSettingModel {
    /**
     * Task name passed first to every timer-manager call, so all timers added or edited here
     * belong to that one task.
     */
    public String mTaskName;

    public DpAlarmSettingModel(Context context, SafeHandler handler, String taskName) {
        super(context, handler);
        mTaskName = taskName;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void addTimer(final AlarmTimerWrapperBean alarmTimerWrapperBean) {
        AlarmTimerBean alarmTimerBean = alarmTimerWrapperBean.getAlarmTimerBean();
        // The timer's value is a JSON object string; it is parsed into a map that is sent as the
        // timer's data-point values.
        Map<String, Object> valueMap = JSON.parseObject(alarmTimerBean.getValue(), Map.class);
        // Device ids go through the overload that also takes the push flag and alias name. An id
        // that resolves to a cached group takes the shorter overload in the else branch.
        if (isDevice(alarmTimerWrapperBean.getDevId())) { // device
            TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(mTaskName, alarmTimerWrapperBean.getDevId(), alarmTimerBean.getLoops(), valueMap, alarmTimerBean.getTime(), alarmTimerBean.isIsAppPush(), alarmTimerBean.getAliasName(), new IResultStatusCallback() {
                @Override
                public void onSuccess() {
                    // The callback has no payload, so the receiver gets back the bean that was
                    // submitted.
                    Message msg = new Message();
                    msg.what = 12;
                    msg.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(String s, String s1) {
                    // Both branches post code 13 on failure, so the receiver cannot tell a device
                    // failure from a group failure by the code alone.
                    Result result = new Result();
                    result.errorCode = s;
                    result.error = s1;
                    Message msg = new Message();
                    msg.what = 13;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            // In the group branch the push flag and alias are not sent, and success is posted as
            // 16 rather than 12.
            TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(mTaskName, alarmTimerWrapperBean.getDevId(), alarmTimerBean.getLoops(), valueMap, alarmTimerBean.getTime(), new IResultStatusCallback() {
                @Override
                public void onSuccess() {
                    Message msg = new Message();
                    msg.what = 16;
                    msg.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(String s, String s1) {
                    Result result = new Result();
                    result.errorCode = s;
                    result.error = s1;
                    Message msg = new Message();
                    msg.what = 13;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    @Override
    public void editTimer(final AlarmTimerWrapperBean alarmTimerWrapperBean) {
        AlarmTimerBean alarmTimerBean = alarmTimerWrapperBean.getAlarmTimerBean();
        // The edit payload is a one-element list. For example, value {"1":true} with a time of
        // "07:30" yields one DpTimerBean carrying those dps and that time, and the list is
        // serialized to a JSON string.
        ArrayList<DpTimerBean> arrayList = new ArrayList<>();
        DpTimerBean dpTimerBean = new DpTimerBean();
        dpTimerBean.setDps(JSON.parseObject(alarmTimerBean.getValue()));
        dpTimerBean.setTime(alarmTimerBean.getTime());
        arrayList.add(dpTimerBean);
        if (isDevice(alarmTimerWrapperBean.getDevId())) {
            // The bean's groupId is passed as the timer's id. NewDpAlarmModle.refreshData stores
            // Timer.getTimerId into that field.
            TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(mTaskName, alarmTimerWrapperBean.getDevId(), alarmTimerBean.getGroupId(), alarmTimerBean.getLoops(), JSON.toJSONString(arrayList), alarmTimerBean.isIsAppPush(), alarmTimerBean.getAliasName(), new IResultStatusCallback() {
                @Override
                public void onSuccess() {
                    Message msg = new Message();
                    msg.what = 14;
                    msg.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(String s, String s1) {
                    Result result = new Result();
                    result.errorCode = s;
                    result.error = s1;
                    Message msg = new Message();
                    // Device and group edit failures both post 15; only success differs (14 here,
                    // 17 in the group branch).
                    msg.what = 15;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            });
        } else {
            TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(mTaskName, alarmTimerWrapperBean.getDevId(), alarmTimerBean.getGroupId(), alarmTimerBean.getLoops(), JSON.toJSONString(arrayList), new IResultStatusCallback() {
                @Override
                public void onSuccess() {
                    Message msg = new Message();
                    msg.what = 17;
                    msg.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onError(String s, String s1) {
                    Result result = new Result();
                    result.errorCode = s;
                    result.error = s1;
                    Message msg = new Message();
                    msg.what = 15;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            });
        }
    }

    /**
     * Returns false only when devId parses as a long and the local data cache holds a group with
     * that id; every other case returns true. For example, "42" with group 42 cached gives false,
     * "42" with no such group gives true, and a non-numeric id gives true.
     */
    private boolean isDevice(String devId) {
        try {
            if(TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(devId)) != null) {
                return false;
            }
        } catch (NumberFormatException e) {
            L.e("DpAlarmSetting", "String to Long failed");
        }
        return true;
    }
}
