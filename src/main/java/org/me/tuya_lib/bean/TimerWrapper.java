/*
 * Copies a Tuya Timer into public, mutable fields and turns the timer's value string into a map
 * keyed by the JSON object's keys. getValue() reads the entry whose key equals mDpId, while
 * getValue(String) and putValue read and write any key. isOpen is true only when mStatus equals
 * STATUE_OPEN, which is 1. The getters and setters touch the same public fields, so the two ways
 * of access stay consistent.
 */
package org.me.tuya_lib.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.bean.Timer;

import java.util.HashMap;
import java.util.Map;

public class TimerWrapper {

    public static final int STATUE_OPEN = 1;

    public Map<String, Object> mValue;
    public String mTimerId;
    public String mDate;
    public String mDpId;
    public String mLoops;
    public int mStatus;
    public String mTime;
    public boolean isAppPush;
    public String remark;

    public TimerWrapper(Timer timer) {
        mTimerId = timer.getTimerId();
        mDate = timer.getDate();
        mDpId = timer.getDpId();
        mLoops = timer.getLoops();
        mStatus = timer.getStatus();
        mTime = timer.getTime();
        mValue = new HashMap<>();
        isAppPush = timer.isAppPush();
        remark = timer.getRemark();
        try {
            // A null parse result is skipped. Otherwise each key is copied with its parsed value,
            // so {"1":true} gives mValue the key "1" mapped to true.
            JSONObject o = JSON.parseObject(timer.getValue());
            if (o != null) {
                for (String key : o.keySet()) {
                    mValue.put(key, o.get(key));
                }
            }
        } catch (Exception e) {
            // an unparsable value leaves mValue empty
        }

    }

    /**
     * Every other field keeps its default, and the empty map lets getValue and putValue work
     * before anything else is set.
     */
    public TimerWrapper() {
        mValue = new HashMap<>();
    }

    /**
     * Returns null when mDpId is null or not a key. For example, with mDpId "1" and a map of
     * {"1":true}, it returns true.
     */
    public Object getValue() {
        return mValue.get(mDpId);
    }

    public Object getValue(String dp) {
        return mValue.get(dp);
    }

    public void putValue(String dp, Object value) {
        mValue.put(dp, value);
    }

    public boolean isOpen() {
        return mStatus == STATUE_OPEN;
    }

    public String getTimerId() {
        return mTimerId;
    }

    public void setTimerId(String mTimerId) {
        this.mTimerId = mTimerId;
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String mDate) {
        this.mDate = mDate;
    }

    public String getDpId() {
        return mDpId;
    }

    public void setDpId(String mDpId) {
        this.mDpId = mDpId;
    }

    public String getLoops() {
        return mLoops;
    }

    public void setLoops(String mLoops) {
        this.mLoops = mLoops;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }

    public String getTime() {
        return mTime;
    }

    public void setTime(String mTime) {
        this.mTime = mTime;
    }

    public boolean isAppPush() {
        return isAppPush;
    }

    public void setAppPush(boolean appPush) {
        isAppPush = appPush;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
