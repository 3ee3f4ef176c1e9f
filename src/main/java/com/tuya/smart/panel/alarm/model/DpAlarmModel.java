/*
 * Offers the same list, delete and status operations as AlarmModel, but for timers held by the SDK
 * timer manager under a task name and device id fixed at construction. SDK timers are copied into
 * AlarmTimerBean objects and posted with the same what codes and bundle key, so the same handler
 * can use them. A timer's id travels in the bean's groupId field from refresh into delete and
 * modify.
 */
package com.tuya.smart.panel.alarm.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.util.ArrayList;
import java.util.List;

public class DpAlarmModel extends BaseModel implements IAlarmModel {
    /**
     * The task name and device id scope every timer-manager call this model makes.
     */
    public String mTaskName;
    public String mDevId;

    public DpAlarmModel(Context context, SafeHandler mHandler, String taskName, String devId) {
        super(context, mHandler);
        mTaskName = taskName;
        mDevId = devId;
    }

    @Override
    public void refreshData(String groupId) {
        // The groupId argument is not used. The timers are selected by mTaskName and mDevId.
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask(mTaskName, mDevId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                ArrayList<AlarmTimerBean> timerBeanArrayList = new ArrayList<>();
                List<Timer> timerList = timerTask.getTimerList();
                // A null or empty timer list still posts what 99, with an empty list.
                if (timerList != null && !timerList.isEmpty()) {
                    for (int i = 0; i < timerList.size(); i++) {
                        Timer timer = timerList.get(i);
                        AlarmTimerBean alarmTimerBean = new AlarmTimerBean();
                        alarmTimerBean.setLoops(timer.getLoops());
                        alarmTimerBean.setValue(timer.getValue());
                        alarmTimerBean.setTime(timer.getTime());
                        alarmTimerBean.setStatus(timer.getStatus());
                        // The timer id is stored as groupId, which deleteTimer and modifyTimer
                        // later send back to name the timer to act on. The bean's own id is left
                        // unset.
                        alarmTimerBean.setGroupId(timer.getTimerId());
                        alarmTimerBean.setAliasName(timer.getRemark());
                        alarmTimerBean.setIsAppPush(timer.isAppPush());
                        timerBeanArrayList.add(alarmTimerBean);
                    }
                }
                Message message = new Message();
                message.what = 99;
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("key_refresh_data", timerBeanArrayList);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String code, String error) {
                // The SDK's error code and text are wrapped in a Result carried in obj.
                Result result = new Result();
                result.errorCode = code;
                result.error = error;
                Message message = new Message();
                message.what = 100;
                message.obj = result;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void deleteTimer(final AlarmTimerBean alarmTimerBean) {
        TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(mTaskName, mDevId, alarmTimerBean.getGroupId(), new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                Message message = MessageUtil.getMessage(97, alarmTimerBean);
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String s, String s1) {
                Message message = MessageUtil.getCallFailMessage(98, s, s1);
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void modifyTimer(final AlarmTimerBean alarmTimerBean, final int status) {
        // Only status 1 maps to true. A status of 0, or any other value, is sent as false.
        TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask(mTaskName, mDevId, alarmTimerBean.getGroupId(), status == 1, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                // Unlike AlarmModel, the status is written on every success, because this callback
                // carries no result flag.
                alarmTimerBean.setStatus(status);
                Message message = MessageUtil.getMessage(95, alarmTimerBean);
                mHandler.sendMessage(message);
            }

            @Override
            public void onError(String s, String s1) {
                // The failure message also carries the bean, like AlarmModel's code 96 message.
                Message message = MessageUtil.getCallFailMessage(96, s, s1, alarmTimerBean);
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Left empty, because unlike the server-backed models there is no business object to destroy.
     */
    @Override
    public void onDestroy() {

    }
}
