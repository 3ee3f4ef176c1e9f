/*
 * Saves a new or edited gateway alarm timer through OldAlarmBussiness, reading the gateway id,
 * device id and timer from an AlarmTimerWrapperBean. On success, both add and edit post what 12
 * with the timer bean. On failure, add posts 13 and edit posts 15, each with a Result holding the
 * server's error code and message.
 */
package com.tuya.smart.panel.alarm.model;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.alarm.business.OldAlarmBussiness;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

public class AlarmSettingModel extends BaseModel implements IAlarmSettingModel {
    public static final String TAG = "AlarmSettingMedel";

    /**
     * Created in the constructor and released in onDestroy.
     */
    public OldAlarmBussiness oldAlarmBussiness;

    public AlarmSettingModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        oldAlarmBussiness = new OldAlarmBussiness();
    }


    @Override
    public void addTimer(final AlarmTimerWrapperBean alarmTimerWrapperBean) {
        oldAlarmBussiness.addAlarmTimer(alarmTimerWrapperBean.getGwId(), alarmTimerWrapperBean.getDevId(), alarmTimerWrapperBean.getAlarmTimerBean(), new Business.ResultListener<Integer>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Integer integer, String s) {
                // The Result is built by hand here instead of through MessageUtil, and the handler
                // finds it in obj.
                Result result = new Result();
                result.errorCode = bizResponse.getErrorCode();
                result.error = bizResponse.getErrorMsg();
                Message message = new Message();
                message.what = 13;
                message.obj = result;
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Integer integer, String s) {
                L.d(TAG, "addTimer onSuccess");
                Message message = new Message();
                message.what = 12;
                // The posted bean is the one that was sent. The Integer from the server is not
                // stored in it.
                message.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void editTimer(final AlarmTimerWrapperBean alarmTimerWrapperBean) {
        // Each edit is submitted with status 1, written into the caller's bean before the request.
        // The caller's bean therefore changes even if the request fails.
        AlarmTimerBean timerBean = alarmTimerWrapperBean.getAlarmTimerBean();
        if (timerBean != null)
            timerBean.setStatus(1);
        oldAlarmBussiness.updateAlarmTimer(alarmTimerWrapperBean.getGwId(), alarmTimerWrapperBean.getDevId(),alarmTimerWrapperBean.getAlarmTimerBean(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                Result result = new Result();
                result.errorCode = bizResponse.getErrorCode();
                result.error = bizResponse.getErrorMsg();
                Message message = new Message();
                message.what = 15;
                message.obj = result;
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                Message message = new Message();
                message.what = 12;
                // Uses the same code as add, so the handler treats a saved edit and a new timer
                // alike.
                message.obj = alarmTimerWrapperBean.getAlarmTimerBean();
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Passes destroy on to the business object.
     */
    @Override
    public void onDestroy() {
        oldAlarmBussiness.onDestroy();
    }
}
