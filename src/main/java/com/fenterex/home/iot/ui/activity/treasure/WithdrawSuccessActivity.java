/*
 * Confirmation screen for a submitted withdrawal. After injectARouter fills the amount and account
 * from the intent, onCreate shows the amount formatted as money with a yuan sign and the account
 * text as given.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.databinding.ActivityWithdrawSuccessBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

import org.hg.lib.util.NumberUtil;

/**
 * Description: 提现申请提交成功
 */
@Route(path = "/mall/WithdrawSuccessActivity")
public class WithdrawSuccessActivity extends VBBaseActivity<ActivityWithdrawSuccessBinding> {

    @Autowired
    public double withdrawAmount;
    @Autowired
    public String withdrawAccount;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the setText calls, which read the injected fields.
        injectARouter();
        vb.tvWithdrawAmount.setText(String.format("￥%s", NumberUtil.formatMoney(withdrawAmount)));
        vb.tvWithdrawAccount.setText(withdrawAccount);
    }
}
