/*
 * Merchant profile shown to the user, filled either from JSON through the empty constructor or
 * field by field from a work-order or order detail. Two helpers turn comma-separated strings into
 * display forms. One splits the qualification list. The other turns business days numbered 1 to 7
 * into a localized label: every day, a start-to-end range, or a space-separated list. The static
 * forms take the raw string, so other beans such as MerchantServiceBean reuse the same rules.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;
import android.text.TextUtils;

import com.fenterex.home.iot.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.hg.lib.util.NumberUtil;

public class MerchantInfoBean {

    public String name;
    public String logo;
    public String address;
    public String attachment;
    public String introduction;
    /**
     * 营业日期
     */
    public String businessHoursDate;
    /**
     * 营业时间
     */
    public String businessHoursTime;
    /**
     * 法人
     */
    public String legalPerson;
    /**
     * 商户电话
     */
    public String businessPhone;
    public String companyName;
    /**
     * 营业执照
     */
    public String businessQualification;
    /**
     * 营业范围
     */
    public String businessScope;
    public double starLevel;
    public long workId;
    public String merchantAppraiseId;

    /** For ARouter's JSON extra, which fastjson can only build through a no-argument constructor. */
    public MerchantInfoBean() {
    }

    /**
     * Copies the merchant fields a work-order detail carries; the name comes from its
     * merchantName.
     */
    public MerchantInfoBean(WorkOrderDetailBean bean) {
        name = bean.merchantName;
        introduction = bean.introduction;
        logo = bean.logo;
        attachment = bean.attachment;
        businessPhone = bean.businessPhone;
        businessHoursDate = bean.businessHoursDate;
        businessHoursTime = bean.businessHoursTime;
        companyName = bean.companyName;
        // Prefers the business address and falls back to the detail's general address when that is
        // null or empty.
        address = TextUtils.isEmpty(bean.businessAddress) ? bean.address : bean.businessAddress;
        legalPerson = bean.legalPerson;
        businessScope = bean.businessScope;
        businessQualification = bean.businessQualification;
        starLevel = bean.starLevel;
        merchantAppraiseId = bean.merchantAppraiseId;
        workId = bean.workId;
    }

    /**
     * Same copy as the work-order constructor, except that the name comes from name and the
     * address fallback is merchantAddress.
     */
    public MerchantInfoBean(OrderDetailBean bean) {
        name = bean.name;
        introduction = bean.introduction;
        logo = bean.logo;
        attachment = bean.attachment;
        businessPhone = bean.businessPhone;
        businessHoursDate = bean.businessHoursDate;
        businessHoursTime = bean.businessHoursTime;
        companyName = bean.companyName;
        address = TextUtils.isEmpty(bean.businessAddress) ? bean.merchantAddress : bean.businessAddress;
        legalPerson = bean.legalPerson;
        businessScope = bean.businessScope;
        businessQualification = bean.businessQualification;
        starLevel = bean.starLevel;
        merchantAppraiseId = bean.merchantAppraiseId;
        workId = bean.workId;
    }

    public List<String> getBusinessQualificationList() {
        return getBusinessQualificationList(businessQualification);
    }

    /**
     * Splits on commas, so "a.jpg,b.jpg" becomes two entries. Null or empty input gives an empty
     * list, and String.split drops trailing empty pieces.
     */
    public static List<String> getBusinessQualificationList(String businessQualification) {
        if (TextUtils.isEmpty(businessQualification)) {
            return new ArrayList<>();
        }
        String[] qualificationArr = businessQualification.split(",");
        List<String> qualificationList = new ArrayList<>();
        Collections.addAll(qualificationList, qualificationArr);
        return qualificationList;
    }

    public String getMerchantOpeningDateStr(Context ctx) {
        return getMerchantOpeningDateStr(ctx, businessHoursDate);
    }

    /**
     * Builds the opening-days label. Each comma-separated value from 1 to 7 marks isSet[value -
     * 1]; other values, including 0 and 8, are skipped, and duplicates count once. If all seven
     * days are set, the every-day text is returned. Several days forming one unbroken run return
     * the start-to-end text, so "1,2,3,4,5" gives weekDaysArr[0] to weekDaysArr[4] and "6,7" gives
     * indexes 5 to 6. Otherwise the set day names are joined by spaces: "1,3" gives names 0 and 2,
     * a single day gives its name alone, and no days give an empty string.
     */
    public static String getMerchantOpeningDateStr(Context ctx, String businessHoursDate) {
        String[] dateArr = TextUtils.isEmpty(businessHoursDate) ? new String[]{} : businessHoursDate.split(",");
        boolean[] isSet = new boolean[]{false, false, false, false, false, false, false};
        int day;
        for (String item : dateArr) {
            day = NumberUtil.parseInt(item, -1) - 1;
            if (day >= 0 && day <= 6) {
                isSet[day] = true;
            }
        }
        String[] weekDaysArr = ctx.getResources().getStringArray(R.array.mdi_week_days_short);
        StringBuilder datePeriod = new StringBuilder();
        Integer startDay = null;
        Integer endDay = null;
        int checkedCount = 0;
        boolean isPeriod = false;
        boolean isEveryDay = true;
        // startDay is the first set index and endDay the last index of that first run. Any set day
        // found after endDay is fixed clears isPeriod, which marks the days as not contiguous.
        for (int i = 0; i < isSet.length; i++) {
            if (isSet[i]) {
                checkedCount++;
                if (datePeriod.length() > 0) {
                    datePeriod.append(" ");
                }
                datePeriod.append(weekDaysArr[i]);
                if (startDay == null) {
                    startDay = i;
                    isPeriod = true;
                }
                if (endDay != null) {
                    isPeriod = false;
                }
            } else {
                // The first unset index after the run closes it, so endDay is the index just
                // before it.
                if (startDay != null && endDay == null) {
                    endDay = i - 1;
                }
                isEveryDay = false;
            }
        }
        if (isEveryDay) {
            return ctx.getString(R.string.mdi_every_day);
        } else if (checkedCount > 1 && isPeriod) {
            // A run that reaches the last index is never closed inside the loop, so it ends at 6.
            if (endDay == null) endDay = 6;
            return ctx.getString(R.string.mdi_start_to_end, weekDaysArr[startDay], weekDaysArr[endDay]);
        } else {
            return datePeriod.toString();
        }
    }
}
