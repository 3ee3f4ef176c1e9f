/*
 * Payment result event that derives a success flag and display text from an error code and an
 * optional message.
 */
package com.fenterex.home.iot.event;

import android.content.Context;
import android.text.TextUtils;

import com.fenterex.home.iot.R;

/**
 * Description : 微信支付结果事件
 */

public class WechatPayEvent {

    public int errCode;//0 表示支付成功，-2 表示取消支付
    public String errStr;//错误描述

    public boolean isSuccess() {
        return errCode == 0;
    }

    /**
     * A non-empty errStr wins; otherwise codes 0 and -2 map to string resources and any other
     * code, such as 5, comes back as "5".
     */
    public String getErrStr(Context context) {
        if (!TextUtils.isEmpty(errStr)) {
            return errStr;
        }

        switch (errCode) {
            case 0:
                return context.getString(R.string.common_pay_success);
            case -2:
                return context.getString(R.string.common_cancel_payment);
            default:
                return String.valueOf(errCode);
        }
    }

    public WechatPayEvent(int errCode, String errStr) {
        this.errCode = errCode;
        this.errStr = errStr;
    }

}
