/*
 * Holds one order in the order list, with merchant and list status constants, boolean action
 * flags, and helpers that decide which actions the UI may offer. The can... methods combine the
 * action flags with productTrait, where 1 marks an installation-service product. Other helpers
 * pick the text shown for payment way, merchant install status and order status. getPaymentWay is
 * static so other beans holding only a payment code can reuse it.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;

import com.fenterex.home.iot.R;

import java.util.Calendar;
import java.util.Date;

import org.hg.lib.util.DateTimeUtil;

public class OrderBean {

    public static final int MERCHANT_STATUS_UNASSIGNED = 0; //未指派
    public static final int MERCHANT_STATUS_INSTALLING = 1; //安装中
    public static final int MERCHANT_STATUS_INSTALLED = 2; //已安装

    public static final int STATUS_INSTALLING = 0;

    public static final int STATUS_ALL = -1; //所有订单
    public static final int STATUS_TRYING = 1; //试用中
    public static final int STATUS_WAIT_COMMENT = 2; //待追评
    public static final int STATUS_AFTER_SALE = -2; //已售后

    public boolean buyAgain;
    public boolean buyOutNow;
    public boolean evaluation;
    public boolean finishInstallation;
    public boolean logistics;
    public boolean confirmReceipt;

    public long id;
    public String orderNumber;
    public int orderStatus;
    public long productId;
    public String productName;
    public int productTrait; //商品属性：0试用商品   1安装服务商品；
    public int status;
    public int tradeStatus;
    public long orderId;
    public int productCount;
    public String address;
    public String payTime;
    public String transactionTime;
    public double orderAmount;
    public String skuList;
    public String firstImageUrl;
    public String trailTime;
    public int paymentWay;
    public String merchantInstallTime;
    public int merchantStatus; //商家安装状态：0未派遣   1安装中   2已安装
    public String logisticsId;
    public double freezeAmount;

    public String orderMsg; //订单提示信息
    public String customerName;
    public String mobilePhone;
    public int authStatus; //门槛标准  1  全身证明中

    public int payStatus; //付款方式  0  库存购买,  1  分期购买,  2  充值500付款
    public String warrantyExpires;
    public int remainDay;
    public String userConfirmReceiptTime; //用户确认收货时间
    public double orderStageAmount;
    public long freezeCustomerId;
    public int appraise; //商户评价状态：1待评价 2已评价
    public String completeRemark; //试用完成原因

    /**
     * Gets the day difference between now and the user's receipt confirmation from
     * DateTimeUtil.getDayDiff, passing new Date(0) as the fallback for an unparseable time. A
     * difference of 31 returns true and 30 returns false, so the window is closed only when the
     * difference is strictly above 30.
     */
    public boolean isReturnOutOfDate() {
        Calendar now = Calendar.getInstance();
        Calendar receiptCal = Calendar.getInstance();
        Date date = DateTimeUtil.parseDate(userConfirmReceiptTime, new Date(0));
        receiptCal.setTime(date);
        int days = DateTimeUtil.getDayDiff(now, receiptCal, false);
        return days > 30;
    }

    /**
     * True only for installation products (trait 1) that also have the finishInstallation flag
     * set.
     */
    public boolean canConfirmMerchantInstalled() {
        return isInstallProduct() && finishInstallation;
    }

    /**
     * Counterpart of canConfirmMerchantInstalled: only non-installation products use the
     * confirmReceipt flag.
     */
    public boolean canConfirmReceipt() {
        return !isInstallProduct() && confirmReceipt;
    }

    public boolean isInstallProduct() {
        return productTrait == 1;
    }

    /**
     * Trait 0 or 1 gives true; any other trait value gives false.
     */
    public boolean canFreeTry() {
        return productTrait == 0 || productTrait == 1;
    }
    public boolean canBuyOut() {
        return buyOutNow;
    }

    public boolean canComment() {
        return evaluation;
    }


    /**
     * Codes 1, 2 and 3 map to the staged, prepay and WeChat labels. Every other value, including
     * 0, falls through to the plain Alipay label.
     */
    public static String getPaymentWay(Context context, int paymentWay) {
        switch (paymentWay) {
            case 1:
                return context.getString(R.string.mall_payment_type_alipay_by_stage);
            case 2:
                return context.getString(R.string.mall_payment_type_alipay_prepay);
            case 3:
                return context.getString(R.string.mall_payment_type_wechat);
            default:
                return context.getString(R.string.mall_payment_type_alipay);
        }
    }

    /**
     * Status 1 and 2 map to the accepted and installed texts. Status 0 (unassigned) and any
     * unknown value show the waiting-for-acceptance text.
     */
    public String getMerchantInstallStatus(Context context) {
        switch (merchantStatus) {
            case MERCHANT_STATUS_INSTALLING:
                return context.getString(R.string.mo_merchant_status_accepted);
            case MERCHANT_STATUS_INSTALLED:
                return context.getString(R.string.mo_merchant_status_installed);
            default:
                return context.getString(R.string.mo_merchant_status_wait_accept);
        }
    }


    /**
     * Returns a string resource id rather than text, so the caller resolves it. Codes 1 to 9 each
     * map to a resource, and codes 2 and 3 reuse the merchant status strings. Code 0 and any other
     * value fall back to the paid text.
     */
    public int getOrderStatusText() {
        switch (orderStatus) {
            case 1:
                return R.string.od_order_status_on_road;
            case 2:
                return R.string.mo_merchant_status_wait_accept;
            case 3:
                return R.string.mo_merchant_status_accepted;
            case 4:
                return R.string.od_order_status_trying;
            case 5:
                return R.string.od_order_completed;
            case 6:
                return R.string.od_order_money_returned;
            case 7:
                return R.string.od_order_returning;
            case 8:
                return R.string.od_order_return_completed;
            case 9:
                return R.string.od_order_repairing;
            default:
                return R.string.od_order_status_payed;
        }
    }
}
