// Stand-in for the Tuya SDK's TimerRule: a time rule {timeZoneId, loops, time, date}.
package com.tuya.smart.home.sdk.bean.scene.condition.rule;

import java.util.HashMap;
import java.util.Map;

public class TimerRule extends Rule {
    public static TimerRule newInstance(String timeZoneId, String loops, String time, String date) {
        Map<String, String> m = new HashMap<>();
        m.put("timeZoneId", timeZoneId);
        m.put("loops", loops);
        m.put("time", time);
        m.put("date", date);
        TimerRule r = new TimerRule();
        r.expr = m;
        return r;
    }
}
