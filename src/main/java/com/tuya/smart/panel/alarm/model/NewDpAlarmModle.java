/*
 * Loads, deletes and toggles the timers of one task for a single device or group, and posts each
 * result to mHandler as a Message. The constructor settles which id every later call uses: for a
 * nonzero groupId found in the local cache, it replaces mDevId with the group id as a string.
 * refreshData turns the server's Timer list into AlarmTimerBean objects and stores each timer id
 * in the bean's groupId field. deleteTimer and modifyTimer later pass that field back as the timer
 * to act on. Each operation has its own success and failure codes (99/100, 97/98, 95/96).
 */
package com.tuya.smart.panel.alarm.model;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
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

public class NewDpAlarmModle extends BaseModel implements IAlarmModel {
    public String mTaskName;
    /**
     * Target id for every timer call. After the constructor runs, it holds either a device id or a
     * group id in decimal form.
     */
    public String mDevId;
    public long mGroupId;

    public static final String TAG = "NewDpAlarmModle";

    public NewDpAlarmModle(Context context, SafeHandler handler, String taskName, String devId, long groupId) {
        super(context, handler);
        mTaskName = taskName;
        mDevId = devId;
        mGroupId = groupId;
        // For example, a cached group 5 makes mDevId "5". A missing group or a missing device is
        // only logged: mDevId keeps the passed value, and later calls still go to it.
        if (mGroupId != 0) { // group
            if (TuyaHomeSdk.getDataInstance().getGroupBean(mGroupId) == null) {
                L.e(TAG, mGroupId + " is not exit");
            } else {
                mDevId = String.valueOf(mGroupId);
            }
        } else { // device
            if (TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId) == null) {
                L.e(TAG, mDevId+ " is not exit");
            }
        }

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void refreshData(String parameters) {
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask(mTaskName, mDevId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                // A null or empty timer list still posts 99, so the receiver always gets a list,
                // possibly empty.
                ArrayList<AlarmTimerBean> arrayList = new ArrayList<>();
                List<Timer> listTimeTaskBean = timerTask.getTimerList();
                if (listTimeTaskBean != null && !listTimeTaskBean.isEmpty()) {
                    for (int i = 0; i < listTimeTaskBean.size(); i++) {
                        Timer timeTaskListBean = listTimeTaskBean.get(i);
                        AlarmTimerBean bean = new AlarmTimerBean();
                        bean.setLoops(timeTaskListBean.getLoops());
                        bean.setValue(timeTaskListBean.getValue());
                        bean.setTime(timeTaskListBean.getTime());
                        bean.setStatus(timeTaskListBean.getStatus());
                        // The timer id goes into the bean's groupId field and the remark becomes
                        // the alias name; deleteTimer and modifyTimer depend on this mapping.
                        bean.setGroupId(timeTaskListBean.getTimerId());
                        bean.setIsAppPush(timeTaskListBean.isAppPush());
                        bean.setAliasName(timeTaskListBean.getRemark());
                        arrayList.add(bean);
                    }
                }
                Message msg = new Message();
                msg.what = 99;
                Bundle bundle = new Bundle();
                // The list travels in the message's Bundle under "key_refresh_data" rather than in
                // obj, so the receiver must read it through getData.
                bundle.putParcelableArrayList("key_refresh_data", arrayList);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String code, String error) {
                Result result = new Result();
                result.errorCode = code;
                result.error = error;
                Message msg = new Message();
                msg.what = 100;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void deleteTimer(final AlarmTimerBean alarmTimerBean) {
        // The bean's groupId holds the timer id copied in refreshData. On success the same bean
        // goes back with code 97; on failure code 98 carries the error code and text.
        TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(mTaskName, mDevId, alarmTimerBean.getGroupId(), new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                Message msg = MessageUtil.getMessage(97, alarmTimerBean);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String s, String s1) {
                Message msg = MessageUtil.getCallFailMessage(98, s, s1);
                mHandler.sendMessage(msg);
            }
        });

    }

    @Override
    public void modifyTimer(final AlarmTimerBean alarmTimerBean, final int status) {
        // A status of 1 enables the timer and any other value disables it. The bean's status
        // changes only after success, so on failure the bean keeps its old status and is attached
        // to message 96.
        TuyaHomeSdk.getTimerManagerInstance().updateTimerStatusWithTask(mTaskName, mDevId, alarmTimerBean.getGroupId(), (status == 1), new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                alarmTimerBean.setStatus(status);
                Message msg = MessageUtil.getMessage(95, alarmTimerBean);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String s, String s1) {
                Message msg = MessageUtil.getCallFailMessage(96, s, s1, alarmTimerBean);
                mHandler.sendMessage(msg);
            }
        });
    }
}
