// Stand-in for the Tuya panel's IAddAlarmView: the screen that adds or edits a timer.
package com.tuya.smart.panel.alarm.view;

import com.tuyasmart.stencil.bean.AlarmDpBean;

import java.util.List;

public interface IAddAlarmView {
    enum TIME_MODE {
        MODE_12, MODE_24
    }

    void update(List<AlarmDpBean> dps);

    void updateTimeMode(TIME_MODE mode);

    void onGetIsSupportNotifition(boolean support);

    void setRepeatShowTime(String loops);

    int getTitleSegmentColor();

    int getHour();

    int getMinute();
}
