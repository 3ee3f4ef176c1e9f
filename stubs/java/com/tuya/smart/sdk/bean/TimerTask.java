// Stand-in for the Tuya SDK's TimerTask: the timers of one named task of a device.
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;

public class TimerTask {
    public String timerTaskName;
    public ArrayList<Timer> timerList = new ArrayList<>();

    public ArrayList<Timer> getTimerList() {
        return timerList;
    }
}
