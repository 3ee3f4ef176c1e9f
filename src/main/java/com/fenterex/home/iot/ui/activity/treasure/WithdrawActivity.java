/*
 * Withdrawal form for one of two balances, chosen by the routed experience flag: the experience
 * balance or the withdrawable balance of the routed TreasureUserInfo. onCreate fills in the
 * balance and a clickable freeze-protocol agreement that is shown only for the experience balance.
 * The withdraw button checks the payee fields and amount locally and then calls
 * TreasureApi.withdraw. On success the same TreasureUserInfo object is reduced by the amount and
 * posted in a WithdrawEvent, and the screen finishes.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.TreasureUserInfo;
import com.fenterex.home.iot.databinding.ActivityWithdrawBinding;
import com.fenterex.home.iot.event.WithdrawEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;

import org.hg.lib.text.HGTextAppearanceSpan;
import org.hg.lib.util.NumberUtil;

@Route(path = "/mall/WithdrawActivity")
public class WithdrawActivity extends VBBaseActivity<ActivityWithdrawBinding> implements View.OnClickListener {

    /**
     * Selects which balance this screen works on; injectARouter sets it from the route extras.
     */
    @Autowired
    public boolean experience;
    @Autowired
    public TreasureUserInfo treasureUserInfo;

    /**
     * Protocol checkbox state; it starts checked and is enforced only when experience is true.
     */
    public boolean readProtocol = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null check below, because it fills the Autowired fields from the
        // launching route.
        injectARouter();

        // Without user info there is no balance or id to withdraw against, so the screen closes at
        // once.
        if (treasureUserInfo == null) {
            finish();
            return;
        }

        vb.btnAll.setOnClickListener(this);
        vb.ivReadProtocol.setOnClickListener(this);
        vb.btnWithdraw.setOnClickListener(this);

        setTitleRightText(R.string.wd_withdraw_records);

        vb.tvBalanceType.setText(getString(experience?R.string.wd_balance_type_experience:R.string.wd_balance_type_treasure));
        // The hint shows a minimum of 1, the same value the withdrawAmount < 1 check in
        // verifyAndWithdraw enforces.
        vb.etAmount.setHint(getString(R.string.wd_hint_min_withdraw_amount, NumberUtil.formatMoney(1.0)));
        vb.tvBalance.setText(NumberUtil.formatMoney(experience? treasureUserInfo.experienceAmount:treasureUserInfo.withdrawableAmount));

        vb.containerReadProtocol.setVisibility(experience?View.VISIBLE:View.GONE);
        String protocolName = getString(R.string.co_freeze_protocol);
        String withdrawProtocolString = getString(R.string.co_agree_freeze_protocol, protocolName);
        SpannableString spannable = new SpannableString(withdrawProtocolString);
        // The span covers only the protocol name inside the agreement sentence, so only that
        // phrase is styled and clickable.
        int protocolStartIndex = withdrawProtocolString.indexOf(protocolName);
        int protocolEndIndex = protocolStartIndex+protocolName.length();
        spannable.setSpan(HGTextAppearanceSpan.builder(this).setTextColor(ContextCompat.getColor(this, R.color.color_00B0CD)).setTextSizeSp(14).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtil.navigationToWebViewActivityWithUrl("https://api.shop.example/static/notrial.html", protocolName);
            }
        }).build(), protocolStartIndex, protocolEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.tvAgreeFreezeProtocol.setText(spannable);
        // LinkMovementMethod is needed for the span's click listener to receive taps on the
        // TextView.
        vb.tvAgreeFreezeProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        refreshViews();
    }

    @Override
    public void onClickTitleRight() {
        ARouterUtil.navigationToWithdrawRecordsActivity(experience);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnAll) {
            // The int cast drops the fraction, e.g. a balance of 12.75 fills in 12, because the
            // amount field is later parsed as a whole number.
            int amount = (int) (experience? treasureUserInfo.experienceAmount :treasureUserInfo.withdrawableAmount);
            vb.etAmount.setText(String.valueOf(amount));
        } else if (id == R.id.ivReadProtocol) {
            readProtocol = !readProtocol;
            refreshViews();
        } else if (id == R.id.btnWithdraw) {
            verifyAndWithdraw();
        }
    }

    private void refreshViews() {
        vb.ivReadProtocol.setImageResource(readProtocol ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
    }

    private void verifyAndWithdraw() {
        String alipayName = vb.etAlipayName.getText()==null?"":vb.etAlipayName.getText().toString().trim();
        String alipayAccount = vb.etAlipayAccount.getText()==null?"":vb.etAlipayAccount.getText().toString().trim();
        String etWithdrawAmount = vb.etAmount.getText()==null?"":vb.etAmount.getText().toString().trim();

        if (TextUtils.isEmpty(alipayName)) {
            com.fenterex.home.iot.util.T.showLong(R.string.wd_empty_alipay_name);
            return;
        }

        if (TextUtils.isEmpty(alipayAccount)) {
            com.fenterex.home.iot.util.T.showLong(R.string.wd_empty_alipay_account);
            return;
        }

        // Only whole numbers parse; input such as 1.5, or an empty field, shows the amount error.
        int withdrawAmount;
        try {
            withdrawAmount = Integer.parseInt(etWithdrawAmount);
        } catch (NumberFormatException e) {
            com.fenterex.home.iot.util.T.showLong(R.string.wd_withdraw_amount_error);
            return;
        }
        if (withdrawAmount < 1) {
            com.fenterex.home.iot.util.T.showLong(R.string.wd_withdraw_amount_smaller_than_min);
            return;
        }
        // Checked against the same balance the screen displays, e.g. entering 13 against 12.75 is
        // rejected.
        if (withdrawAmount > (experience? treasureUserInfo.experienceAmount :treasureUserInfo.withdrawableAmount)) {
            com.fenterex.home.iot.util.T.showLong(R.string.wd_withdraw_balance_insufficient);
            return;
        }

        // Checked last, so field and amount errors appear before the agreement reminder; the
        // reminder reuses the agreement sentence as its message.
        if (experience && !readProtocol) {
            com.fenterex.home.iot.util.T.showLong(getString(R.string.co_agree_freeze_protocol, getString(R.string.co_freeze_protocol)));
            return;
        }

        showLoading();
        // The second-to-last argument is 0 for the experience balance and 1 otherwise.
        TreasureApi.withdraw(withdrawAmount, true, alipayName, alipayAccount, treasureUserInfo.id, experience?0:1, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult arg) {
                dismissLoading();

                ARouterUtil.navigationToWithdrawSuccessActivity(withdrawAmount, alipayAccount);

                if (experience) {
                    // The local object is reduced by the withdrawn amount instead of being fetched
                    // again, e.g. 12.75 minus 12 leaves 0.75, and the event below carries that
                    // same object.
                    treasureUserInfo.experienceAmount = NumberUtil.subtract(treasureUserInfo.experienceAmount, withdrawAmount);
                } else {
                    treasureUserInfo.withdrawableAmount = NumberUtil.subtract(treasureUserInfo.withdrawableAmount, withdrawAmount);
                }
                EventBusUtil.post(new WithdrawEvent(treasureUserInfo));

                finish();
            }

            @Override
            public void onFailure(String error) {
                dismissLoading();
                com.fenterex.home.iot.util.T.showLong(error);
            }
        });

    }
}
