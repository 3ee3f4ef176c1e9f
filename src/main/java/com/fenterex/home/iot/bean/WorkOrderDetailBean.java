/*
 * Holds the full detail of one after-sales work order and derives display data from it. It rounds
 * the star rating, picks the reason text by work type, and splits the stored URL strings into
 * lists. The largest method maps workStatus, and for some statuses workType and needInstall as
 * well, to a short title, a title and a subtitle. All fields, including productTrait and
 * backReasonDesc declared further down, are filled from outside; no method here writes them.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;
import android.text.TextUtils;

import com.fenterex.home.iot.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Describe 工单的详情信息
 */

public class WorkOrderDetailBean {


    public long orderId;
    public long workId;
    public String skuList;
    public String orderNumber;
    public String merchantName;
    public double freezeAmount;
    public String createTime;
    public String productName;
    public int workType;
    public String receiver;
    public String telephone;
    public String address;
    public String salesReasonDesc;
    public String salesPartsDesc;
    public String claimDesc;
    public String claimUrl;
    public String workOn;
    public String startTime;
    public String endTime;
    public String logo;
    public String specialUrl;
    /**
     * Status codes read by the methods here are 0 to 4, 6 to 8, 10 and 11; 5, 9 and any other
     * value reach the error branch of the status texts.
     */
    public int workStatus;
    public int lastDate;
    public String firstImageUrl;
    public String specialDesc;
    public String companyName;
    public int tradeStatus;
    public int productCount;
    public String customerLogisticsNu;
    public String customerLogisticsComName;
    public String installDeviceUrl;
    public String installHygieneUrl;
    public String installInspectionUrl;

    public String businessAddress;
    public String businessHoursDate;
    public String businessHoursTime;
    public String businessPhone;
    public String businessQualification;
    public String businessScope;

    public String introduction;
    public String legalPerson;
    public String shippingAddress;
    public String timeOut;
    public String attachment;

    public String trailStartTime;   // 试用期开始时间
    public String trailEndTime;     // 试用期结束时间
    public String userConfirmationTime;
    public String merchantAppraiseId;
    public double starLevel;

    /**
     * 平台审核状态
     */
    public Integer platformAuditStatus;
    /**
     * 审核备注
     */
    public String platformAuditRemark;

    /**
     * True only for a finished order (status 8) that has no merchant appraisal id yet, whether
     * that id is null or empty.
     */
    public boolean showAppraiseButton() {
        return workStatus == 8 && TextUtils.isEmpty(merchantAppraiseId);
    }

    // 获取按半星向下取整的星级评分
    public float getStarLevelRound() {
        // Rounds down to half-star steps by scaling to tenths and truncating. 3.7 gives 7.4,
        // truncated to 7, which becomes 35 and then 3.5; 4.2 gives 8.4, truncated to 8, which
        // becomes 4.0. Negative values truncate toward zero.
        return (int) (starLevel * 10 / 5.00) * 5 / 10.00f;
    }

    //0 安装；1 维修； 2 退货
    public String getReason() {
        // Type 1 reads salesReasonDesc and type 2 reads backReasonDesc. Type 0 and any unknown
        // type read claimDesc, so the result may be null.
        String reason;
        switch (workType) {
            case 1:
                reason = salesReasonDesc;
                break;
            case 2:
                reason = backReasonDesc;
                break;
            //case 0
            default:
                reason = claimDesc;
        }

        return reason;
    }

    /**
     * Splits on commas into a new mutable list each call. An empty or null claimUrl gives an empty
     * list. String.split drops trailing empty parts, so "a,b," yields two entries, while "a,,b"
     * keeps the empty middle entry.
     */
    public List<String> getClaimUrls() {
        String[] claimUrls = TextUtils.isEmpty(claimUrl) ? new String[0] : claimUrl.split(",");
        List<String> claimUrlList = new ArrayList<>();
        Collections.addAll(claimUrlList, claimUrls);
        return claimUrlList;
    }

    /**
     * Works like getClaimUrls, but specialUrl is split on semicolons instead of commas.
     */
    public List<String> getSpecialUrls() {
        String[] specialUrls = TextUtils.isEmpty(specialUrl) ? new String[0] : specialUrl.split(";");
        List<String> specialUrlList = new ArrayList<>();
        Collections.addAll(specialUrlList, specialUrls);
        return specialUrlList;
    }

    public String backReasonDesc;

    /**
     * Always returns three entries. In most branches they are a short title, a title and a
     * subtitle, so callers can index 0 to 2 without null-checking the array itself, although entry
     * 2 can be null for status 11.
     */
    public CharSequence[] getExpressOrderStatusTitleAndSubTitle(Context context) {
        CharSequence[] data;
        switch (workStatus) {
            case 0: // "待审核"
                data = new CharSequence[3];
                data[0] = context.getString(R.string.wod_express_status_verifying_short_title);
                data[1] = context.getString(R.string.wod_express_status_verifying_title);
                data[2] = context.getString(R.string.wod_express_status_verifying_subtitle);
                break;
            case 1:// 审核通过
                data = new CharSequence[3];
                data[0] = context.getString(R.string.wod_express_status_verified_short_title);
                data[1] = context.getString(R.string.wod_express_status_verified_title);
                data[2] = context.getString(R.string.wod_express_status_verified_subtitle);
                break;
            case 2:
                data = new CharSequence[3];
                data[0] = context.getString(R.string.wod_express_status_wait_accept_short_title);
                data[1] = context.getString(R.string.wod_express_status_wait_accept_title);
                data[2] = context.getString(R.string.wod_express_status_wait_accept_subtitle);
                break;
            case 3:// 已发货
                data = new CharSequence[3];
                data[0] = context.getString(R.string.wod_express_status_posted_short_title);
                data[1] = context.getString(R.string.wod_express_status_posted_title);
                // The subtitle is formatted with the logistics company and the tracking number, in
                // that order; status 6 uses the same pair.
                data[2] = context.getString(R.string.wod_express_status_posted_subtitle, customerLogisticsComName, customerLogisticsNu);
                break;
            case 4:// 同意维修、退货
                data = new CharSequence[3];
                // At status 4, only workType 1 uses the handling texts; every other type uses the
                // agree-return texts.
                if (workType == 1) {
                    data[0] = context.getString(R.string.wod_express_status_handling_short_title);
                    data[1] = context.getString(R.string.wod_express_status_handling_title);
                    data[2] = context.getString(R.string.wod_express_status_handling_subtitle);
                } else {
                    data[0] = context.getString(R.string.wod_express_status_merchant_agree_return_short_title);
                    data[1] = context.getString(R.string.wod_express_status_merchant_agree_return_title);
                    data[2] = context.getString(R.string.wod_express_status_merchant_agree_return_subtitle);
                }
                break;
            case 6:
                data = new CharSequence[3];
                data[0] = context.getString(R.string.wod_express_status_merchant_send_back_short_title);
                data[1] = context.getString(R.string.wod_express_status_merchant_send_back_title);
                data[2] = context.getString(R.string.wod_express_status_merchant_send_back_subtitle, customerLogisticsComName, customerLogisticsNu);
                break;
            case 7:
                data = new CharSequence[3];
                data[0] = context.getString(R.string.wod_express_status_merchant_agree_return_short_title);
                data[1] = context.getString(R.string.wod_express_status_merchant_agree_return_title);
                data[2] = context.getString(R.string.wod_express_status_merchant_agree_return_subtitle);
                break;
            case 8: // 维修/已退货
                // At status 8, products that need installation get only a short title with two
                // empty strings. Other products reuse the agree-return texts for repairs and the
                // return-done texts for everything else.
                if (needInstall()) {
                    if (workType == 1) {
                        data = new CharSequence[3];
                        data[0] = context.getString(R.string.wod_status_repair_closed_short_title);
                        data[1] = "";
                        data[2] = "";
                    } else {
                        data = new CharSequence[3];
                        data[0] = context.getString(R.string.wod_status_return_closed_short_title);
                        data[1] = "";
                        data[2] = "";
                    }
                } else {
                    if (workType == 1) {
                        data = new CharSequence[3];
                        data[0] = context.getString(R.string.wod_express_status_merchant_agree_return_short_title);
                        data[1] = context.getString(R.string.wod_express_status_merchant_agree_return_title);
                        data[2] = context.getString(R.string.wod_express_status_merchant_agree_return_subtitle);
                    } else {
                        data = new CharSequence[3];
                        data[0] = context.getString(R.string.wod_express_status_merchant_return_done_short_title);
                        data[1] = context.getString(R.string.wod_express_status_merchant_return_done_title);
                        data[2] = context.getString(R.string.wod_express_status_merchant_return_done_subtitle);
                    }
                }
                break;
            case 10:// 工单取消
                data = new CharSequence[3];
                data[0] = context.getString(R.string.wod_express_status_canceled_short_title);
                data[1] = context.getString(R.string.wod_express_status_canceled_title);
                data[2] = context.getString(R.string.wod_express_status_canceled_subtitle);
                break;
            case 11:// 平台审核不通过
                data = new CharSequence[3];
                data[0] = context.getString(R.string.wod_express_status_rejected_short_title);
                data[1] = context.getString(R.string.wod_express_status_rejected_title);
                // The subtitle is the platform's audit remark as given, which may be null.
                data[2] = platformAuditRemark;
                break;
            default:
                data = new CharSequence[3];
                data[0] = "状态错误";
                data[1] = "状态错误";
                // Unmapped statuses get fixed Chinese text with the raw status code embedded, not
                // a string resource.
                data[2] = "该售后单处于错误状态：" + workStatus + "，请联系客服处理。";
        }
        return data;
    }

    /**
     * @return 订单是否已由商家处理
     */
    public boolean isMerchantHandled() {
        // True for status 2 or 3 only.
        return workStatus == 2 || workStatus == 3;
    }

    /**
     * Delegates the decision to GoodsBean.needInstall using productTrait, so it reflects whatever
     * trait value was filled in.
     */
    public boolean needInstall() {
        return GoodsBean.needInstall(productTrait);
    }

    public int productTrait;
}
