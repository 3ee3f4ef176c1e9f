/*
 * Turns a seven-character repeat mask into a category plus a list of enabled day indices, and
 * renders that as a localized label. createLoopsBean scans the mask once, clearing four candidate
 * flags whenever a position contradicts them. It then picks the first flag still set, in the order
 * once, every day, workday, weekend, and falls back to TYPE_NONE. getText shows a fixed string
 * resource for the four named categories and otherwise joins day names from a string array by
 * index.
 */
package org.me.tuya_lib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;


public class TuyaLoopsBean {

    public static final int TYPE_NONE = 0;

    public static final int TYPE_EVERYDAY = 1;

    public static final int TYPE_WORKDAY = 2;

    public static final int TYPE_WEEKEND = 3;

    public static final int TYPE_ONCE = 4;

    /**
     * Holds one of the TYPE_ constants. getText treats any value without its own case like
     * TYPE_NONE.
     */
    public int type;
    /**
     * Holds indices from 0 to 6 in ascending order. getText reads them when type has no fixed
     * label.
     */
    public List<Integer> enabledWeekdays;

    public TuyaLoopsBean(int type, List<Integer> enabledWeekDays) {
        this.type = type;
        this.enabledWeekdays = enabledWeekDays;
    }

    public static TuyaLoopsBean createLoopsBean(String loops) {
        boolean isOnce = true;
        boolean isEveryDay = true;
        boolean isWorkDay = true;
        boolean isWeekend = true;

        List<Integer> enabledWeekdays = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            // loops must have at least seven characters or substring throws. Only "1" counts as
            // enabled, and any other character counts as off.
            boolean enabled = loops.substring(i, i + 1).equals("1");
            if (enabled) {
                isOnce = false;
                enabledWeekdays.add(i);
            } else {
                isEveryDay = false;
            }


            switch (i) {
                // Positions 0 and 6 form the weekend and 1 to 5 the workdays. "0111110" leaves
                // only isWorkDay set, and "1000001" leaves only isWeekend set.
                case 0:
                case 6:
                    if (enabled) {
                        isWorkDay = false;
                    } else {
                        isWeekend = false;
                    }
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:

                    if (!enabled) {
                        isWorkDay = false;
                    } else {
                        isWeekend = false;
                    }
                    break;
            }

        }

        // An all-zero mask becomes TYPE_ONCE with no days. A mixed mask such as "0100100" ends as
        // TYPE_NONE with days [1, 4].
        if (isOnce) {
            return new TuyaLoopsBean(TYPE_ONCE, enabledWeekdays);
        }

        if (isEveryDay) {
            return new TuyaLoopsBean(TYPE_EVERYDAY, enabledWeekdays);
        }

        if (isWorkDay) {
            return new TuyaLoopsBean(TYPE_WORKDAY, enabledWeekdays);
        }

        if (isWeekend) {
            return new TuyaLoopsBean(TYPE_WEEKEND, enabledWeekdays);
        }

        return new TuyaLoopsBean(TYPE_NONE, enabledWeekdays);
    }

    public static String getLoopsText(Context ctx, String loops) {
        return createLoopsBean(loops).getText(ctx);
    }

    public String getText(Context ctx) {
        switch (type) {
            case TYPE_ONCE:
                return ctx.getString(R.string.repeat_once);

            case TYPE_EVERYDAY:
                return ctx.getString(R.string.repeat_everyday);

            case TYPE_WORKDAY:
                return ctx.getString(R.string.repeat_workday);

            case TYPE_WEEKEND:
                return ctx.getString(R.string.repeat_weekend);

        }

        StringBuilder sb = new StringBuilder();
        // The array needs an entry for every index up to 6. For example, days [1, 4] give days[1]
        // + "," + days[4].
        String[] days = ctx.getResources().getStringArray(R.array.tuya_repeat_week_days);
        boolean first = true;

        for (int c : enabledWeekdays) {

            if (first) {
                first = false;
            } else {
                sb.append(",");
            }

            sb.append(days[c]);
        }

        return sb.toString();
    }
}
