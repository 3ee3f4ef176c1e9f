/*
 * An add-alarm presenter that differs from AddAlarmPresenter only in its model: initModel builds a
 * NewDpAlarmSettingModel from the inherited activity, handler and task name.
 */
package com.tuya.smart.panel.alarm.presenter;

import android.app.Activity;

import com.tuya.smart.panel.alarm.model.NewDpAlarmSettingModel;
import com.tuya.smart.panel.alarm.view.IAddAlarmView;
import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

public class NewDpAddAlarmPresenter extends AddAlarmPresenter {

    public NewDpAddAlarmPresenter(Activity activity, IAddAlarmView addAlarmView, AlarmTimerWrapperBean timerWrapperBean, String taskName) {
        super(activity, addAlarmView, timerWrapperBean, taskName);
    }

    @Override
    public void initModel() {
        mModel = new NewDpAlarmSettingModel(mActivity, mHandler, mTaskName);
    }
}
