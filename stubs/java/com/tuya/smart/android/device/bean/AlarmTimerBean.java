// Stand-in for the Tuya SDK's AlarmTimerBean: one timer of a device: when, on which days, what it sets, and whether the app is told.
package com.tuya.smart.android.device.bean;

import com.tuya.smart.stub.JsonParcel;

public class AlarmTimerBean extends JsonParcel {
    public static final Creator<AlarmTimerBean> CREATOR = creator(AlarmTimerBean.class);
    private long id;
    /** The SDK timer id of task timers. */
    private String groupId;
    /** "HH:mm". */
    private String time;
    /** Seven 0/1 flags from Sunday. */
    private String loops = "0000000";
    /** 1 on, 0 off. */
    private int status = 1;
    /** The data points to set, as JSON keyed by id. */
    private String value;
    private String aliasName;
    private boolean isAppPush;
    private String timezoneId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public boolean isIsAppPush() {
        return isAppPush;
    }

    public void setIsAppPush(boolean isAppPush) {
        this.isAppPush = isAppPush;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }
}
