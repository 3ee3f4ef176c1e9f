/*
 * Builds and edits Tuya scene conditions. Device conditions are created with an enum, bool or
 * value rule keyed "dp" plus dpId and can take the id of a given original condition; their expr
 * element 0 is read as a List with the operator at index 1 and the value at index 2. Schedule
 * conditions are created from loops and a time, and their expr element 0 is read and written as a
 * Map keyed "loops", "timeZoneId", "date" and "time", from which a Calendar and a repeat bean are
 * derived. Setters change those collections in place.
 */
package org.me.tuya_lib;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.BoolRule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.EnumRule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.TimerRule;
import com.tuya.smart.home.sdk.bean.scene.condition.rule.ValueRule;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.Serializable;
import java.security.InvalidParameterException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class TuyaSceneConditionWrapper implements Serializable {
    /**
     * 属性
     * [expr]: [
     * [1] Operator
     * [2] parameter
     * ]
     */
    public static final int TYPE_DEVICE = 1;
    /**
     * 天气
     */
    public static final int TYPE_WEATHER = 3;
    /**
     * 定时
     * [expr]: [
     * [0]: MapRule
     * {"timeZoneId":"Asia/Shanghai","loops":"0000000","date":"20180726","time":"19:32"}
     * ]
     */
    public static final int TYPE_TIME = 6;

    public static SceneCondition createDeviceConditionEnum(SceneCondition originalCondition, DeviceBean deviceBean, String dpId, Object arg) {
        // The rule key is "dp" plus dpId, e.g. dpId "20" gives "dp20"; arg becomes text through
        // String.valueOf, so null becomes "null".
        SceneCondition sceneCondition = SceneCondition.createDevCondition(deviceBean,
                dpId,
                EnumRule.newInstance("dp" + dpId, String.valueOf(arg))
        );
        sceneCondition.setIconUrl(deviceBean.getIconUrl());
        // 修改condition
        if (originalCondition != null && !TextUtils.isEmpty(originalCondition.getId())) {
            // Only a non-null original with a non-empty id passes its id on; otherwise the id from
            // createDevCondition stays.
            sceneCondition.setId(originalCondition.getId());
        }
        return sceneCondition;
    }

    public static SceneCondition createDeviceConditionBool(SceneCondition originalCondition, DeviceBean deviceBean, String dpId, Boolean arg) {
        // Same as the enum variant with a BoolRule; arg is passed boxed as given, and the same id
        // rule applies.
        SceneCondition sceneCondition = SceneCondition.createDevCondition(deviceBean,
                dpId,
                BoolRule.newInstance("dp" + dpId, arg)
        );
        sceneCondition.setIconUrl(deviceBean.getIconUrl());
        // 修改condition
        if (originalCondition != null && !TextUtils.isEmpty(originalCondition.getId())) {
            sceneCondition.setId(originalCondition.getId());
        }
        return sceneCondition;
    }

    public static SceneCondition createDeviceConditionValue(SceneCondition originalCondition, DeviceBean deviceBean, String dpId, String operator, Integer arg) {
        // operator and arg go into the ValueRule unchanged; no check is made on the operator text.
        SceneCondition sceneCondition = SceneCondition.createDevCondition(deviceBean,
                dpId,
                ValueRule.newInstance("dp" + dpId, operator, arg)
        );
        sceneCondition.setIconUrl(deviceBean.getIconUrl());
        // 修改condition
        if (originalCondition != null && !TextUtils.isEmpty(originalCondition.getId())) {
            sceneCondition.setId(originalCondition.getId());
        }
        return sceneCondition;
    }

    public static SceneCondition createScheduleCondition(String loops, int hour, int minute) {
        Calendar nowCalendar = Calendar.getInstance();
        // 时间不晚于当前时间，设置时间为第二天
        if (hour * 100 + minute <= nowCalendar.get(Calendar.HOUR_OF_DAY) * 100 + nowCalendar.get(Calendar.MINUTE)) {
            // Times compare as hour*100+minute: for 09:05 against a current 14:30, 905 <= 1430, so
            // the date moves to the next day; the same minute also moves it. add rolls over month
            // and year ends.
            nowCalendar.add(Calendar.DATE, 1);
        }
        // Builds yyyyMMdd as a number: year*10000 + month*100 + day, adding 1 because Calendar
        // months start at 0; e.g. month index 7, day 9 give year*10000 + 809.
        String date = String.valueOf(nowCalendar.get(Calendar.YEAR) * 10000
                + ((nowCalendar.get(Calendar.MONTH) + 1) * 100)
                + nowCalendar.get(Calendar.DATE));
        // Pads each part to two digits: hour 9, minute 5 give "09:05".
        String time = addZero(hour) + ":" + addZero(minute);
        TimerRule timerRule = TimerRule.newInstance(TimeZone.getDefault().getID(),
                loops, time, date);
        // With loops "0000000", no weekday set, the date string is passed as the first argument,
        // otherwise loops; the display text is "Schedule: " plus the time.
        return SceneCondition.createTimerCondition(("0000000".equals(loops)) ? date : loops, "Schedule: " + time,
                "Timer", timerRule);
    }

    public static String addZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * ------------------------------------ ScheduleCondition Start --------------------------------------------
     */
    public static String getScheduleConditionLoops(SceneCondition sceneCondition) {
        return getScheduleConditionRuleValue(sceneCondition, "loops");
    }

    public static void setScheduleConditionLoops(SceneCondition sceneCondition, String loops) {
        setScheduleConditionRuleValue(sceneCondition, "loops", loops);
    }

    public static TuyaRepeatBean getScheduleConditionRepeatBean(SceneCondition sceneCondition) {
        // Loops and Calendar come from the same expr map; a missing or unparsable date or time
        // makes getScheduleConditionCalendar throw, so this throws too.
        return TuyaRepeatBean.createRepeatBean(getScheduleConditionLoops(sceneCondition), getScheduleConditionCalendar(sceneCondition));
    }

    public static boolean isWeekDayChecked(String loops, int weekday) {
        // weekday is a 0-based index into loops; only the character "1" counts as checked, and an
        // index past the string throws StringIndexOutOfBoundsException.
        return loops.substring(weekday, weekday + 1).equals("1");
    }

    public static String toggleWeekDayChecked(String loops, int weekday) {
        StringBuilder builder = new StringBuilder(loops);
        // Flips one character in a copy and returns it; e.g. "1000000" with weekday 0 gives
        // "0000000", and any character other than "1" becomes "1".
        builder.replace(weekday, weekday + 1, loops.substring(weekday, weekday + 1).equals("1") ? "0" : "1");
        return builder.toString();
    }

    public static String getScheduleConditionTimeZoneId(SceneCondition sceneCondition) {
        return getScheduleConditionRuleValue(sceneCondition, "timeZoneId");
    }

    public static String getScheduleConditionDate(SceneCondition sceneCondition) {
        return getScheduleConditionRuleValue(sceneCondition, "date");
    }

    public static String getScheduleConditionTime(SceneCondition sceneCondition) {
        return getScheduleConditionRuleValue(sceneCondition, "time");
    }

    /**
     * Parses the date and time in the device locale and the condition's zone, and sets the
     * Calendar's zone to match; an empty timeZoneId uses the default zone.
     */
    public static Calendar getScheduleConditionCalendar(SceneCondition sceneCondition) {
        String timeZoneId = getScheduleConditionTimeZoneId(sceneCondition);
        String date = getScheduleConditionDate(sceneCondition);
        String time = getScheduleConditionTime(sceneCondition);

        TimeZone timeZone = TextUtils.isEmpty(timeZoneId) ? TimeZone.getDefault() : TimeZone.getTimeZone(timeZoneId);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm", Locale.getDefault());
        formatter.setTimeZone(timeZone);
        try {
            // A null date or time is joined as "null", which fails to parse and so also ends in
            // InvalidParameterException.
            Date parse = formatter.parse(date + " " + time);
            Calendar calendar = Calendar.getInstance(timeZone);
            calendar.setTime(parse);
            return calendar;
        } catch (ParseException e) {
            // The unchecked exception carries no message and no ParseException cause.
            throw new InvalidParameterException();
        }
    }

    public static String getScheduleConditionRuleValue(SceneCondition sceneCondition, String key) {
        // Expects expr element 0 to be a Map with String values; other shapes throw
        // ClassCastException, and a missing key gives null.
        Map map = (Map) sceneCondition.getExpr().get(0);
        return (String) map.get(key);
    }

    public static void setScheduleConditionRuleValue(SceneCondition sceneCondition, String key, String value) {
        Map map = (Map) sceneCondition.getExpr().get(0);
        // Puts into the map object returned by getExpr, replacing any earlier value for the key.
        map.put(key, value);
    }
    /**
     * ------------------------------------ ScheduleCondition End --------------------------------------------
     */

    /**
     * ------------------------------------ DeviceCondition Start --------------------------------------------
     */
    public static Object getDeviceConditionDpValue(SceneCondition sceneCondition) {
        return getDeviceConditionRuleValue(sceneCondition, 2);
    }

    public static void setDeviceConditionDpValue(SceneCondition sceneCondition, Object dpValue) {
        setDeviceConditionRuleValue(sceneCondition, 2, dpValue);
    }

    public static String getDeviceConditionOperator(SceneCondition sceneCondition) {
        return (String) getDeviceConditionRuleValue(sceneCondition, 1);
    }

    public static void setDeviceConditionOperator(SceneCondition sceneCondition, String operator) {
        setDeviceConditionRuleValue(sceneCondition, 1, operator);
    }

    public static Object getDeviceConditionRuleValue(SceneCondition sceneCondition, int index) {
        // expr element 0 is a List; index 1 holds the operator and index 2 the value, as the
        // device type's doc above lists.
        List list = (List) sceneCondition.getExpr().get(0);
        return list.get(index);
    }

    public static void setDeviceConditionRuleValue(SceneCondition sceneCondition, int index, Object value) {
        List list = (List) sceneCondition.getExpr().get(0);
        // With an int argument this is List.remove(int), so it removes by position; remove then
        // add at the same index replaces one element, keeps the others in place and needs a
        // mutable list.
        list.remove(index);
        list.add(index, value);
    }
    /**
     * ------------------------------------- DeviceCondition End --------------------------------------------
     */
}
