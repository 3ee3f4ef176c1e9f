// Stand-in for the Tuya panel's IAlarmListView: the screen listing a device's timers.
package com.tuya.smart.panel.alarm.view;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.ArrayList;

public interface IAlarmListView {
    void update(ArrayList<AlarmTimerBean> timers);

    void delete(AlarmTimerBean timer);

    void updateListSwitchButton(AlarmTimerBean timer);

    /** The colour of the title bar, for the screens opened from here. */
    int getTitleColorSegment();
}
