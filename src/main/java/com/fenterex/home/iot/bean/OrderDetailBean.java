/*
 * Holds one order's detail view: product, payment, consignee, after-sale, claim, merchant, store,
 * trial and installation-guide fields. Helpers derive button visibility and split delimited URL
 * strings into arrays or lists. Claim URLs split on commas, while device and special URLs split on
 * semicolons.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;
import android.text.TextUtils;

import com.fenterex.home.iot.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderDetailBean {

    public int orderStatus;
    public long orderId;
    public long productId;
    public String productName;
    public int productCount;
    public String orderNumber;
    public String payTime;
    public String skuList;
    public String firstImageUrl;
    public int lastDate; //试用剩余时间
    public int productTrait; //商品属性：0试用商品   1安装服务商品；
    public String introduction; //商品简介
    public int paymentWay; //支付方式 ：0支付宝支付 1支付宝分期 2支付宝充值 3微信支付
    public double freezeAmount; //充值安心保证金金额
    public String addressName; //收货人名称
    public String mobilePhone; //收货人手机号
    public String address; //收货回显地址
    public String salesReasonDesc; //售后原因
    public String salesPartsDesc; //售后零件
    public String merchantStatus; //商家状态 0暂未指派  1安装中 2已完成
    public String merchantAddress; //商家安装地址
    public String installDeviceUrl; //安装设备照片，多张以英文分号分割
    public String installInspectionUrl; //安装现场照片
    public String installHygieneUrl; //安装后卫生照片
    public String claimDesc; //索赔描述
    public String claimUrl; //索赔照片，多张以英文逗号分割

    public String companyName; //商家名称
    public String name;
    public String logo; //商家头像
    public long workId;
    public String trailStartTime; //体验开始时间
    public String trailEndTime; //体验结束时间
    public String merchantAppraiseId; //如果没有评价id，则表示没有评价   是否评价
    public String attachment;
    public String specialUrl; //产品三维图、电气原理图  (多个用;分号区分)
    public String specialDesc; //产品技术参数
    public String guidePieceType; //安装指导--四扇等等
    public String guidePieceHeight; //安装指导--高
    public String guidePieceWidth; //安装指导--宽。
    public double starLevel; //门店星级             商户
    public String businessAddress; //门店地址
    public String businessPhone; //门店电话
    public String businessHoursTime; //门店营业开始时间
    public String businessHoursDate; //门店营业结束时间
    public String merchantInstallTime; //商家安装上门时间

    public ExpressBean logisticsInfoVo; //物流信息Vo类

    public String businessQualification;   //营业执照
    public String legalPerson;  //法人
    public String expirationDate;   //到期时间
    public String businessScope;    //经营范围

    public int appraise; //商户评价状态：1待评价 2已评价

    /**
     * Shows the button only when orderStatus is 4 or 5 and merchantAppraiseId is null or empty.
     */
    public boolean showAppraiseButton() {
        boolean showAppraise = orderStatus == 4 || orderStatus == 5;
        return showAppraise && TextUtils.isEmpty(merchantAppraiseId);
    }

    /**
     * Only a value of exactly 0 counts as out of date, so negative values return false.
     */
    public boolean isReturnDoorOutOfDate() {
        return lastDate == 0;
    }

    /**
     * Allowed only while both claim photos and claim description are empty, so filling either one
     * blocks a new submission.
     */
    public boolean canSubmitClaimInfo() {
        return TextUtils.isEmpty(claimUrl) && TextUtils.isEmpty(claimDesc);
    }

    /**
     * Delegates to OrderBean's shared mapping so both beans show the same payment labels.
     */
    public String getPaymentWay(Context context) {
        return OrderBean.getPaymentWay(context, paymentWay);
    }



    /**
     * Null or empty returns an empty array instead of the one blank element that splitting an
     * empty string would give.
     */
    public String[] getClaimUrls() {
        return TextUtils.isEmpty(claimUrl) ? new String[0] : claimUrl.split(",");
    }

    /**
     * Null is checked first because switching on a null String throws NullPointerException. Codes
     * "1" to "4" map to option texts, and any other code gives an empty string.
     */
    public String getPieceTypeText(Context context) {
        if (guidePieceType == null) {
            return "";
        }
        switch (guidePieceType) {
            case "1":
                return context.getString(R.string.ps_install_param4_option1);
            case "2":
                return context.getString(R.string.ps_install_param4_option2);
            case "3":
                return context.getString(R.string.ps_install_param4_option3);
            case "4":
                return context.getString(R.string.ps_install_param4_option4);
            default:
                return "";
        }
    }


    /**
     * Rounds down to a multiple of 0.5. For example, 4.7 becomes 9.4, is cast to 9, then 9 × 5 /
     * 10 gives 4.5.
     */
    public float getStarLevelRound() {
        return (int) (starLevel * 10 / 5) * 5F / 10;
    }

    /**
     * Builds a new ArrayList on each call, so callers may change it. "a;b" gives [a, b], and
     * trailing empty pieces are dropped by split.
     */
    public List<String> getInstallDeviceUrls() {
        String[] urls = TextUtils.isEmpty(installDeviceUrl) ? new String[0] : installDeviceUrl.split(";");
        List<String> list = new ArrayList<>();
        Collections.addAll(list, urls);
        return list;
    }

    /**
     * Uses the same semicolon splitting and fresh-list rule as getInstallDeviceUrls.
     */
    public List<String> getSpecialUrls() {
        String[] urls = TextUtils.isEmpty(specialUrl) ? new String[0] : specialUrl.split(";");
        List<String> list = new ArrayList<>();
        Collections.addAll(list, urls);
        return list;
    }

    public String doorThickness; //门的厚度 1 15以下; 2 15-16; 3 17-18; 4 19; 5: 20+'

    public String backReasonDesc; //退货原因描述

    /**
     * Reads appraise state 1, not merchantAppraiseId, so it can disagree with showAppraiseButton.
     */
    public boolean canComment() {
        return appraise == 1;
    }

    public boolean isInstallProduct() {
        return productTrait == 1;
    }

    public boolean canFreeTry() {
        return productTrait == 0 || productTrait == 1;
    }
}
