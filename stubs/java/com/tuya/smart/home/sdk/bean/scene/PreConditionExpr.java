// Stand-in for the Tuya SDK's PreConditionExpr: the time window of a precondition.
package com.tuya.smart.home.sdk.bean.scene;

public class PreConditionExpr {
    public String timeInterval;
    public String loops;
    public String timeZoneId;

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public void setTimeZoneId(String timeZoneId) {
        this.timeZoneId = timeZoneId;
    }
}
