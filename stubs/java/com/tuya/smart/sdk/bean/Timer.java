// Stand-in for the Tuya SDK's Timer: one timer of a device.
package com.tuya.smart.sdk.bean;

public class Timer {
    public String timerId;
    public String date;
    public String dpId;
    public String loops;
    public int status;
    public String time;
    public String value;
    public boolean isAppPush;
    public String remark;

    public String getTimerId() {
        return timerId;
    }

    public String getDate() {
        return date;
    }

    public String getDpId() {
        return dpId;
    }

    public String getLoops() {
        return loops;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getValue() {
        return value;
    }

    public boolean isAppPush() {
        return isAppPush;
    }

    public String getRemark() {
        return remark;
    }
}
