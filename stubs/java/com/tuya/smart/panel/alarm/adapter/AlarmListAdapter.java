// Stand-in for the Tuya panel's AlarmListAdapter: the list of timers; its listener switches a timer on or off.
package com.tuya.smart.panel.alarm.adapter;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

public class AlarmListAdapter {
    public interface OnModifyTimerListener {
        /** status: 1 on, 0 off. */
        void modifyTimer(AlarmTimerBean timer, int status);
    }
}
