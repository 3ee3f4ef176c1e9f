// Stand-in for the Tuya panel's IAlarmModel: loads, deletes and switches a device's timers.
package com.tuya.smart.panel.alarm.model;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

public interface IAlarmModel {
    void refreshData(String groupId);

    void deleteTimer(AlarmTimerBean timer);

    void modifyTimer(AlarmTimerBean timer, int status);
}
