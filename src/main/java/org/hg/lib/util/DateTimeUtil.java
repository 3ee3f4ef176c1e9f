/*
 * Formats and parses dates through a shared cache of SimpleDateFormat objects keyed by pattern,
 * and compares dates by day, month or year. getFormat fills the cache on demand. The
 * single-argument parseDate tries every cached format in turn, so any pattern added through
 * addFormat, getFormat or the three-argument parseDate widens what later parses accept. The Date
 * and long comparisons reuse one lazily created Calendar and reset its time for each operand, so
 * each call overwrites the time held by the object getCalendar returns. Seconds and minutes are
 * turned into zero-padded clock strings by addZero.
 */
package org.hg.lib.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 日期时间工具类
 */
public class DateTimeUtil {

    /**
     * Pattern-to-formatter cache; parseDate(String, Date) iterates its values, so every entry is a
     * candidate parser.
     */
    public static Map<String, SimpleDateFormat> mFormatMap;
    public static SimpleDateFormat mDefaultDateFormatter;
    public static SimpleDateFormat mDefaultDateTimeFormatter;
    public static SimpleDateFormat mDefaultTimeFormatter;
    public static SimpleDateFormat mDefaultHMTimeFormatter;

    static {
        mFormatMap = new HashMap<>();
        // Only the date and date-time formatters go into the map; the "HH:mm:ss" and "HH:mm"
        // formatters below are used for output and are not tried by parseDate.
        mFormatMap.put("yyyy-MM-dd", mDefaultDateFormatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        mFormatMap.put("yyyy-MM-dd HH:mm:ss", mDefaultDateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()));
        mDefaultTimeFormatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        mDefaultHMTimeFormatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    /**
     * Created lazily by getCalendar and shared by every Date and long comparison below, which each
     * overwrite its time.
     */
    public static Calendar mCalendar;

    /**
     * Called only for the side effect of caching the pattern, so later single-argument parseDate
     * calls also try it.
     */
    public static void addFormat(String formatOrPattern) {
        getFormat(formatOrPattern);
    }

    public static SimpleDateFormat getFormat(String formatOrPattern) {
        SimpleDateFormat format = null;

        if (mFormatMap.containsKey(formatOrPattern)) {
            format = mFormatMap.get(formatOrPattern);
        }

        // This covers both a missing key and a key mapped to null; either way a new formatter for
        // the pattern is created and cached under that exact string.
        if (format == null) {
            format = new SimpleDateFormat(formatOrPattern, Locale.getDefault());
            mFormatMap.put(formatOrPattern, format);
        }

        return format;
    }

    public static Calendar getCalendar() {
        if (mCalendar == null) {
            mCalendar = Calendar.getInstance();
        }
        return mCalendar;
    }

    /**
     * Replaces only the output formatter; the formatter stored under "yyyy-MM-dd" in the map stays
     * the same, so parsing is unaffected.
     */
    public static void setDefaultDateFormatter(SimpleDateFormat formatter) {
        mDefaultDateFormatter = formatter;
    }

    /**
     * Normalises any string that a cached format can read into yyyy-MM-dd form, so a full
     * date-time string comes back cut to its date part.
     */
    public static String formatDate(String yyyyMMdd) {
        return mDefaultDateFormatter.format(parseDate(yyyyMMdd));
    }

    public static String formatDate(Date date) {
        return mDefaultDateFormatter.format(date);
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formatDateTime(Date date) {
        return mDefaultDateTimeFormatter.format(date);
    }

    /**
     * Reparses through the cached formats, so a date-only input is printed with a midnight time of
     * 00:00:00.
     */
    public static String formatDateTime(String datetime) {
        return formatDateTime(parseDate(datetime));
    }

    public static String formatTime(Date date) {
        return mDefaultTimeFormatter.format(date);
    }

    public static String formatTime(long millisecond) {
        return formatTime(new Date(millisecond));
    }

    public static String formatHMTime(Date date) {
        return mDefaultHMTimeFormatter.format(date);
    }

    public static String formatHMTime(long millisecond) {
        return formatHMTime(new Date(millisecond));
    }

    public static String formatDate(long millisecond) {
        return formatDate(new Date(millisecond));
    }

    /**
     * Returns defaultVal when dateStr is null or when no cached format can parse it; otherwise the
     * first format whose parse succeeds wins, in the HashMap's iteration order.
     */
    public static Date parseDate(String dateStr, Date defaultVal) {
        if (dateStr == null) {
            return defaultVal;
        }
        Collection<SimpleDateFormat> formatters = mFormatMap.values();
        for (SimpleDateFormat p : formatters) {
            try {
                return p.parse(dateStr);
            } catch (ParseException e) {
            }
        }
        return defaultVal;
    }

    public static Date parseDate(String dateStr) {
        return parseDate(dateStr, null);
    }

    /**
     * Tries the given pattern first, caching it through getFormat, then falls back to every cached
     * format, which by then includes that pattern too.
     */
    public static Date parseDate(String pattern, String dateStr, Date defaultVal) {
        try {
            return getFormat(pattern).parse(dateStr);
        } catch (ParseException e) {
        }
        return parseDate(dateStr, defaultVal);
    }

    public static String formatDate(Date date, String pattern) {
        return getFormat(pattern).format(date);
    }

    /**
     * 把秒转换为 m:s
     */
    public static String secondsToMSStr(int sec) {
        // Minutes are not wrapped into hours: 125 gives "02:05" and 3725 gives "62:05".
        int s = sec % 60;
        return addZero(sec / 60) + ":" + addZero(s);
    }

    /**
     * 把分钟转换为 h:m
     */
    public static String minutesToHMStr(int minute) {
        // Same scheme for minutes: 90 gives "01:30".
        int m = minute % 60;
        return addZero(minute / 60) + ":" + addZero(m);
    }

    public static String secondsToHMSStr(int seconds) {
        // Worked example: 3725 seconds gives h = 1, min = (3725 % 3600) / 60 = 2 and sec = 5, so
        // the result is "01:02:05".
        int h = seconds / 3600;
        int sec = seconds % 60;
        int min = (seconds % 3600) / 60;
        StringBuilder timeText = new StringBuilder();
        timeText.append(DateTimeUtil.addZero(h)).append(":");
        timeText.append(DateTimeUtil.addZero(min)).append(":");
        timeText.append(DateTimeUtil.addZero(sec));
        return timeText.toString();
    }

    public static String addZero(int val) {
        // Pads single digits to two characters, so 7 becomes "07"; values of 10 or more are left
        // as they are, so 123 stays "123".
        return val < 10 ? "0" + val : String.valueOf(val);
    }

    public static boolean isSameDay(Calendar c1, Calendar c2) {
        // Encodes the date as one int. Month is Calendar's 0-based value (at most 11) and day is
        // at most 31, so month * 100 + day stays below 10000 and cannot spill into the year. Day 5
        // of March in year Y gives Y * 10000 + 205.
        int d1 = c1.get(Calendar.YEAR) * 10000 + c1.get(Calendar.MONTH) * 100 + c1.get(Calendar.DAY_OF_MONTH);
        int d2 = c2.get(Calendar.YEAR) * 10000 + c2.get(Calendar.MONTH) * 100 + c2.get(Calendar.DAY_OF_MONTH);
        return d1 == d2;
    }

    public static boolean isSameDay(Date s1, Date s2) {
        // Uses the shared Calendar in its default time zone; d1 must be read before setTime(s2)
        // overwrites it.
        Calendar c = getCalendar();
        c.setTime(s1);
        int d1 = c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
        c.setTime(s2);
        int d2 = c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
        return d1 == d2;
    }

    public static boolean isSameDay(long time1, long time2) {
        Calendar c = getCalendar();
        c.setTimeInMillis(time1);
        int d1 = c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
        c.setTimeInMillis(time2);
        int d2 = c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
        return d1 == d2;
    }

    public static boolean isSameMonth(Calendar c1, Calendar c2) {
        // Month is 0-based and below 100, so year * 100 + month is unique per month: March of year
        // Y gives Y * 100 + 2.
        int d1 = c1.get(Calendar.YEAR) * 100 + c1.get(Calendar.MONTH);
        int d2 = c2.get(Calendar.YEAR) * 100 + c2.get(Calendar.MONTH);
        return d1 == d2;
    }

    public static boolean isSameMonth(Date s1, Date s2) {
        Calendar c = getCalendar();
        c.setTime(s1);
        int d1 = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH);
        c.setTime(s2);
        int d2 = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH);
        return d1 == d2;
    }

    public static boolean isSameMonth(long time1, long time2) {
        Calendar c = getCalendar();
        c.setTimeInMillis(time1);
        int d1 = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH);
        c.setTimeInMillis(time2);
        int d2 = c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH);
        return d1 == d2;
    }

    public static boolean isSameYear(Calendar c1, Calendar c2) {
        int d1 = c1.get(Calendar.YEAR);
        int d2 = c2.get(Calendar.YEAR);
        return d1 == d2;
    }

    public static boolean isSameYear(Date s1, Date s2) {
        Calendar c = getCalendar();
        c.setTime(s1);
        int d1 = c.get(Calendar.YEAR);
        c.setTime(s2);
        int d2 = c.get(Calendar.YEAR);
        return d1 == d2;
    }

    public static boolean isSameYear(long time1, long time2) {
        Calendar c = getCalendar();
        c.setTimeInMillis(time1);
        int d1 = c.get(Calendar.YEAR);
        c.setTimeInMillis(time2);
        int d2 = c.get(Calendar.YEAR);
        return d1 == d2;
    }

    public static boolean isCurrentYear(Date date) {
        Calendar c = getCalendar();
        // Reads the current year first, then overwrites the shared Calendar with the given date.
        c.setTimeInMillis(System.currentTimeMillis());
        int d1 = c.get(Calendar.YEAR);
        c.setTime(date);
        int d2 = c.get(Calendar.YEAR);
        return d1 == d2;
    }

    public static int getWeekDay(Date date) {
        Calendar c = getCalendar();
        c.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public static int getWeekDayIndex(Date date) {
        // Shifts the value to a 0-based index, so Sunday is 0 and Saturday is 6.
        return getWeekDay(date) - 1;
    }

    /**
     * 日期相减,返回的是天数差
     *
     * @param c1        日期一
     * @param c2        日期2
     * @param isDayDiff 是否按天数减
     */
    public static int getDayDiff(Calendar c1, Calendar c2, boolean isDayDiff) {
        // With isDayDiff set, both times are copied into fresh Calendars in the default zone and
        // the time of day is zeroed, so only calendar days count. 00:30 on one day minus 23:50 the
        // day before gives 1 here but 0 in the raw branch.
        if (isDayDiff) {
            Calendar start = Calendar.getInstance();
            start.setTime(c1.getTime());
            start.set(Calendar.HOUR_OF_DAY, 0);
            start.set(Calendar.MINUTE, 0);
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            Calendar end = Calendar.getInstance();
            end.setTime(c2.getTime());
            end.set(Calendar.HOUR_OF_DAY, 0);
            end.set(Calendar.MINUTE, 0);
            end.set(Calendar.SECOND, 0);
            end.set(Calendar.MILLISECOND, 0);
            return (int) Math.round((start.getTimeInMillis() - end.getTimeInMillis()) / (double) (1000 * 60 * 60 * 24));
        } else {
            // Divides the raw millisecond difference by 86,400,000 and truncates toward zero; the
            // result is positive when c1 is later, so a gap of 47 hours gives 1.
            return (int) ((c1.getTimeInMillis() - c2.getTimeInMillis()) / (1000 * 60 * 60 * 24));
        }
    }
}
