// Stand-in for the Tuya panel's IAlarmSettingModel: saves a new or edited timer.
package com.tuya.smart.panel.alarm.model;

import com.tuyasmart.stencil.bean.AlarmTimerWrapperBean;

public interface IAlarmSettingModel {
    void addTimer(AlarmTimerWrapperBean timer);

    void editTimer(AlarmTimerWrapperBean timer);
}
