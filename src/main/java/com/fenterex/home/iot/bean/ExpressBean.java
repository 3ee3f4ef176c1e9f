/*
 * Models one shipment's tracking record and turns it into display values. The raw JSON tracking
 * text in data is parsed on first use by getDataArr and cached in dataArr.
 * getRemainAutoConfirmTime reads that list, or the autoConfirmTime string, to work out and cache
 * autoConfirmDateTime, then formats the remaining days and hours. getStateStr maps the numeric
 * state to a string resource, and each Data entry can render its text with tappable phone numbers.
 * Neither cache is cleared when data or autoConfirmTime change later, so set those before the
 * first call.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.StringRes;

import com.fenterex.home.iot.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.hg.lib.text.HGTextAppearanceSpan;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.IntentUtil;
import org.hg.lib.util.JsonUtil;
import org.hg.lib.util.RegexUtil;

public class ExpressBean {

    public String comCode;
    public String comName;
    public String nu;
    public int state;
    /**
     * Tracking details as a JSON array, parsed lazily by {@link #getDataArr()}
     */
    public String data;
    public int isCheck;
    public long id;
    public long orderId;

    public Date autoConfirmDateTime;
    public String autoConfirmTime;
    public String userConfirmReceiptTime;
    public String userConfirmReceiptUserId;

    public List<Data> dataArr;

    /**
     * Returns a string resource id for state. The default label shares case 0, so any value
     * without its own case, such as 8, 9 or -1, shows the state-0 text.
     */
    @StringRes
    public int getStateStr() {
        switch (state) {
            default:
            case 0:
                return R.string.ed_express_status_0;
            case 1:
                return R.string.ed_express_status_1;
            case 2:
                return R.string.ed_express_status_2;
            case 3:
                return R.string.ed_express_status_3;
            case 4:
                return R.string.ed_express_status_4;
            case 5:
                return R.string.ed_express_status_5;
            case 6:
                return R.string.ed_express_status_6;
            case 7:
                return R.string.ed_express_status_7;
            case 10:
                return R.string.ed_express_status_10;
            case 11:
                return R.string.ed_express_status_11;
            case 12:
                return R.string.ed_express_status_12;
            case 13:
                return R.string.ed_express_status_13;
            case 14:
                return R.string.ed_express_status_14;
        }
    }

    /**
     * True only when state is 3 and no receipt confirmation time is recorded; an empty string
     * counts as not recorded.
     */
    public boolean isWaitConfirm() {
        return state == 3 && TextUtils.isEmpty(userConfirmReceiptTime);
    }

    /**
     * One tracking entry; getRemainAutoConfirmTime parses the time of the first entry when no
     * explicit deadline is given.
     */
    public static class Data {
        public String time;
        public String ftime;
        public String context;

        /**
         * Returns context with every regex match wrapped in a green, 16sp clickable span that
         * starts a phone call to the matched digits. When nothing matches, the plain text is
         * returned unchanged.
         */
        public CharSequence getHighlightPhoneString(final Context ctx) {
            // mainland mobile phone numbers become clickable
            List<RegexUtil.Matched> matchedList = RegexUtil.findAll(
                    "[1](([3|5|8][\\d])|([4][4,5,6,7,8,9])|([6][2,5,6,7])|([7][^9])|([9][1,8,9]))[\\d]{8}",
                    context);
            if (matchedList.size() > 0) {
                SpannableString ss = new SpannableString(context);
                for (int i = 0; i < matchedList.size(); i++) {
                    final RegexUtil.Matched bean = matchedList.get(i);
                    ss.setSpan(HGTextAppearanceSpan.builder(ctx)
                                    .setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // bean is a fresh final variable in each iteration, so
                                            // each listener dials its own match.
                                            IntentUtil.toPhoneCall(ctx, bean.group);
                                        }
                                    })
                                    .setTextColorResId(R.color.green_2e8b5e)
                                    .setTextSizeSp(16)
                                    .build(),
                            bean.start, bean.end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                return ss;
            }
            return context;
        }
    }

    /**
     * Returns the time left before automatic receipt confirmation as a days-and-hours string, or
     * an empty string when no deadline can be found. The deadline comes from autoConfirmTime when
     * present; otherwise it is the first tracking entry's time plus seven days. It is cached in
     * autoConfirmDateTime, and a failed parse leaves it null, so the next call tries again.
     */
    public String getRemainAutoConfirmTime(Context ctx) {
        if (autoConfirmDateTime == null) {
            if (TextUtils.isEmpty(autoConfirmTime)) {
                List<Data> dataArr = getDataArr();
                if (dataArr != null && dataArr.size() > 0) {
                    // If this parse returns null, no deadline is set.
                    Date date = DateTimeUtil.parseDate(dataArr.get(0).time);
                    if (date != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        calendar.add(Calendar.DATE, 7);
                        autoConfirmDateTime = calendar.getTime();
                    }
                }
            } else {
                autoConfirmDateTime = DateTimeUtil.parseDate(autoConfirmTime);
            }
        }
        if (autoConfirmDateTime == null) return "";
        // Worked example: a deadline 2 days, 5 hours and 30 minutes away gives a diff of 192600000
        // ms, so day is 2 and hour is 5, and the minutes are dropped. A past deadline gives zero
        // or negative parts, because integer division truncates toward zero.
        long diff = autoConfirmDateTime.getTime() - System.currentTimeMillis();
        long day = diff / 86400000L;
        long hour = diff % 86400000L / 3600000L;
        return ctx.getString(R.string.od_remain_auto_receipt_time, String.valueOf(day), String.valueOf(hour));
    }

    /**
     * Parses data once and caches the list. If parsing throws or yields null, nothing is cached
     * and a new empty list is returned, so callers never get null and the parse is retried on the
     * next call.
     */
    public List<Data> getDataArr() {
        if (dataArr == null) {
            try {
                dataArr = JsonUtil.fromJsonArray(data, Data.class);
            } catch (Exception ignore) {
            }
        }
        return dataArr == null ? new ArrayList<Data>() : dataArr;
    }
}
