// Stand-in for the Tuya SDK's DpTimerBean: one instruction of a timer: the time and the data points to set.
package com.tuya.sdk.timer.bean;

import java.util.Map;

public class DpTimerBean {
    private String time;
    private Map<String, Object> dps;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }
}
