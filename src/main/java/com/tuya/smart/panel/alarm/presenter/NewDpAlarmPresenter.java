/*
 * A timer list presenter for a group, built on AlarmPresenter. The device id serves as both
 * gateway and device id, so refreshData loads by device id through a NewDpAlarmModle that also
 * gets the group id. It opens NewDpAlarmSettingActivity with request code 0 and adds the group id
 * to the wrapper sent there.
 */
package com.tuya.smart.panel.alarm.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.tuya.smart.android.device.bean.AlarmTimerBean;
import com.tuya.smart.panel.alarm.activity.NewDpAlarmSettingActivity;
import com.tuya.smart.panel.alarm.model.NewDpAlarmModle;
import com.tuya.smart.panel.alarm.view.IAlarmListView;
import com.tuyasmart.stencil.bean.AlarmDpBean;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;
import com.tuyasmart.stencil.utils.ActivityUtils;

import java.util.List;

public class NewDpAlarmPresenter extends AlarmPresenter {

    public static final String TAG = "GroupAlarmPresenter";

    /**
     * These three fields hide AlarmPresenter's fields of the same names; code in AlarmPresenter
     * keeps reading its own copies.
     */
    public String mTaskName = "";

    public String mDevId = "";

    public int mRepeatMode = 0;

    public long mGroupId;

    /**
     * Fields are set before baseConstructor because the overridden initModel, called from it,
     * reads mTaskName, mDevId and mGroupId.
     */
    public NewDpAlarmPresenter(Activity activity, IAlarmListView listView, String devId, String taskName, long groupID, List<AlarmDpBean> alarmDpBeanList) {
        mTaskName = taskName;
        mDevId = devId;
        mGroupId = groupID;
        baseConstructor(activity, listView, devId, devId, alarmDpBeanList);
        refreshData();
    }

    @Override
    public void initModel() {
        mModel = new NewDpAlarmModle(mActivity, mHandler, mTaskName, mDevId, mGroupId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }




    @Override
    public void gotoAddAlarmActivity(AlarmTimerBean timerBean) {
        // Fills this class's own copy of the repeat mode; the parent's copy, which
        // getAlarmTimerWrapperBean reads, was already set from the same extra by initData.
        mRepeatMode = mActivity.getIntent().getIntExtra("extra_repeat_mode", 0);
        Intent intent = new Intent(mActivity, NewDpAlarmSettingActivity.class);
        intent.putExtra("GWTIMER", getAlarmTimerWrapperBean(timerBean));
        intent.putExtra("extra_repeat_mode", mRepeatMode);
        intent.putExtra("extra_title_background_color", mView.getTitleColorSegment());
        if (!TextUtils.isEmpty(mTaskName)) {
            intent.putExtra("extro_task_name", mTaskName);
        }
        ActivityUtils.startActivity(mActivity, intent, 0, false);
    }


    @NonNull
    @Override
    public AlarmTimerWrapperBean getAlarmTimerWrapperBean(AlarmTimerBean timerBean) {
       // Mode, time and loop handling come unchanged from the parent; only the group id is added.
       AlarmTimerWrapperBean bean =  super.getAlarmTimerWrapperBean(timerBean);
       bean.setGroupId(mGroupId);
       return bean;
    }

}
