/*
 * Pairs a parsed loops value, meaning the type and enabled weekdays from
 * TuyaLoopsBean.createLoopsBean, with an optional date and time.
 */
package org.me.tuya_lib;

import java.util.Calendar;
import java.util.List;

/**
 * 重复:[enabledWeekdays, type]
 * 日期:[date, time]
 */
public class TuyaRepeatBean extends TuyaLoopsBean {
    /**
     * Null when built from loops alone, as the precondition wrapper does.
     */
    public Calendar repeatDateTime;

    public TuyaRepeatBean(int type, List<Integer> enabledWeekdays, Calendar date) {
        super(type, enabledWeekdays);
        this.repeatDateTime = date;
    }

    public static TuyaRepeatBean createRepeatBean(String loops, Calendar date) {
        TuyaLoopsBean tuyaLoopsBean = TuyaLoopsBean.createLoopsBean(loops);
        return new TuyaRepeatBean(tuyaLoopsBean.type, tuyaLoopsBean.enabledWeekdays, date);
    }

}
