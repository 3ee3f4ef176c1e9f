/*
 * Runs the gateway alarm-timer list, delete and status calls through OldAlarmBussiness and turns
 * each callback into a Message for the handler passed in. Success and failure each get their own
 * what code, and MessageUtil builds the failure messages from the BusinessResponse. DpAlarmModel
 * posts the same codes, bundle key and objects, so one handler can serve either model.
 */
package com.tuya.smart.panel.alarm.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.panel.alarm.business.OldAlarmBussiness;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.util.ArrayList;

public class AlarmModel extends BaseModel implements IAlarmModel{
    public static final String TAG = "AlarmModel";
    /**
     * There is one business object per model, and onDestroy passes through to it.
     */
    public OldAlarmBussiness oldAlarmBussiness = new OldAlarmBussiness();


    public AlarmModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
    }

    @Override
    public void refreshData(String groupId) {
        // groupId is sent as the gateway id.
        oldAlarmBussiness.getAlarmTimerList(groupId, new Business.ResultListener<ArrayList<AlarmTimerBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<AlarmTimerBean> arrayList, String s) {
                Message message = MessageUtil.getCallFailMessage(100, bizResponse);
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<AlarmTimerBean> arrayList, String s) {
                Message message = new Message();
                message.what = 99;
                Bundle bundle = new Bundle();
                // The list goes in a Bundle under key_refresh_data rather than in obj, so the
                // handler must read it from there.
                bundle.putParcelableArrayList("key_refresh_data", arrayList);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void deleteTimer(final AlarmTimerBean mAlarmTimerbean) {
        oldAlarmBussiness.removeAlarmTimer(mAlarmTimerbean.getId(), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                Message message = MessageUtil.getCallFailMessage(98, bizResponse);
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                Message message = new Message();
                message.what = 97;
                // The handler gets back the same bean instance that was passed in.
                message.obj = mAlarmTimerbean;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public void modifyTimer(final AlarmTimerBean mAlarmTimerbean, final int status) {
        oldAlarmBussiness.updateAlarmTimerStatus(mAlarmTimerbean.getId(), status, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                // Unlike the delete failure, this failure message also carries the bean.
                Message message = MessageUtil.getCallFailMessage(96, bizResponse, mAlarmTimerbean);
                mHandler.sendMessage(message);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String s) {
                // The status is copied into the bean only when the server answers true. Message 95
                // is posted either way, so a false answer leaves the old status in place.
                if(aBoolean) {
                    mAlarmTimerbean.setStatus(status);
                }
                Message message = MessageUtil.getMessage(95, mAlarmTimerbean);
                mHandler.sendMessage(message);
            }
        });
    }


    @Override
    public void onDestroy() {
        oldAlarmBussiness.onDestroy();
    }
}
