/*
 * Helpers for a scene's preconditions and for clock text: read the first precondition, add an
 * all-day "timeCheck" precondition with loops "1111111" in the default zone when none exist, label
 * a zone's current offset as GMT±HH:mm, and split "HH:mm" text into hour or minute with a fallback
 * value.
 */
package org.me.tuya_lib;

import android.text.TextUtils;

import com.tuya.smart.home.sdk.bean.scene.PreCondition;
import com.tuya.smart.home.sdk.bean.scene.PreConditionExpr;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;

import java.util.ArrayList;
import java.util.TimeZone;

public class TuyaPreconditionWrapper {

    public static PreCondition getScenePrecondition(SceneBean sceneBean) {
        // Takes element 0 with no check, so a null list throws NullPointerException and an empty
        // one IndexOutOfBoundsException; setDefaultPreConditions makes sure one exists.
        return sceneBean.getPreConditions().get(0);
    }

    public static String addZero(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static void setDefaultPreConditions(SceneBean sceneBean) {
        if (sceneBean.getPreConditions() == null || sceneBean.getPreConditions().size() == 0) {
            // A null list is replaced first so the add below has a list to go into; a non-empty
            // list is left untouched.
            if (sceneBean.getPreConditions() == null) {
                sceneBean.setPreConditions(new ArrayList<>());
            }
            PreCondition preCondition = new PreCondition();
            preCondition.setCondType("timeCheck");

            PreConditionExpr expr = new PreConditionExpr();
            expr.setTimeInterval("allDay");
            expr.setLoops("1111111");
            expr.setTimeZoneId(TimeZone.getDefault().getID());
            preCondition.setExpr(expr);
            sceneBean.getPreConditions().add(preCondition);
        }
    }

    public static String getTimeZoneGMTName(String timeZoneId) {
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneId);
        // Uses the offset at the current instant, so daylight saving is reflected; e.g. 19800
        // seconds gives 5 hours and 19800 % 3600 / 60 = 30 minutes, "GMT+05:30".
        int offsetSeconds = timeZone.getOffset(System.currentTimeMillis()) / 1000;
        int offsetMinutes = Math.abs(offsetSeconds) % 3600 / 60;
        int offsetHours = Math.abs(offsetSeconds) / 3600;
        // Only a positive offset gets "+", so a zero offset yields "GMT-00:00".
        return "GMT" + (offsetSeconds > 0 ? "+"
                + addZero(offsetHours) + ":" + addZero(offsetMinutes)
                : "-" + addZero(offsetHours) + ":" + addZero(offsetMinutes));
    }

    public static Integer getHour(String time, int defaultVal) {
        if (TextUtils.isEmpty(time)) {
            return defaultVal;
        }
        String[] splits = time.split(":");
        // Only the form "h:m" passes: "7" or "12:" split into one part and return defaultVal;
        // ":30" passes here, but parseInt("") then throws and defaultVal is returned too.
        if (splits.length != 2) {
            return defaultVal;
        }
        try {
            return Integer.parseInt(splits[0]);
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public static Integer getMinute(String time, int defaultVal) {
        if (TextUtils.isEmpty(time)) {
            return defaultVal;
        }
        String[] splits = time.split(":");
        if (splits.length != 2) {
            return defaultVal;
        }
        try {
            return Integer.parseInt(splits[1]);
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }

    public static TuyaRepeatBean getScheduleConditionRepeatBean(String loops) {
        return TuyaRepeatBean.createRepeatBean(loops, null);
    }

}
