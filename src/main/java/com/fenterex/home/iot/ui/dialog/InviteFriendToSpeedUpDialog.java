/*
 * Shows the predicted daily speed-up amount from inviting friends, with a button that opens the
 * invite-friend speed-up screen for the share text and goods. onCreate builds one styled label
 * from three pieces: a fixed sentence, the formatted amount and a currency unit. The amount and
 * the unit each get their own style. Touching outside does not close it; only close or the main
 * button do.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.databinding.DialogInviteFriendToSpeedUpBinding;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.dialog.VBBaseDialog;
import org.hg.lib.text.HGTextAppearanceSpan;
import org.hg.lib.util.NumberUtil;

//邀请好友助力加速对话框
public class InviteFriendToSpeedUpDialog extends VBBaseDialog<DialogInviteFriendToSpeedUpBinding>
        implements View.OnClickListener {

    public final String shareContent;
    public final GoodsBean goodsBean;
    /**
     * Used only for display; it is not passed on when navigating.
     */
    public final double predictSpeedUpEveryDay;

    public InviteFriendToSpeedUpDialog(@NonNull Context context, String shareContent, GoodsBean goodsBean,
                                       double predictSpeedUpEveryDay) {
        super(context, R.style.AppTheme_DialogTransparentStyle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        super.setCanceledOnTouchOutside(false);
        this.shareContent = shareContent;
        this.goodsBean = goodsBean;
        this.predictSpeedUpEveryDay = predictSpeedUpEveryDay;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnDuobleNow.setOnClickListener(this);
        vb.btnClose.setOnClickListener(this);

        // 文案 + 金额 + 单位，金额与单位分别设置样式
        String tempStr0 = getContext().getString(R.string.if2su_content_speed_up);
        String tempStr1 = NumberUtil.formatMoney(predictSpeedUpEveryDay);
        String tempStr2 = getContext().getString(R.string.fl_unit_rmb);
        final SpannableString spannableString = new SpannableString(tempStr0 + tempStr1 + tempStr2);

        // Span ranges come from the piece lengths. For a 10-character sentence and the amount
        // "1.50", the bold 18sp span covers 10 to 14 and the 14sp unit span covers 14 to the end.
        // The sentence keeps the view's own style.
        spannableString.setSpan(new HGTextAppearanceSpan.Builder(getContext()).setTextColorResId(R.color.yellow_f9c056).setTextSizeSp(18).setBold(true).build(), tempStr0.length(), tempStr0.length() + tempStr1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new HGTextAppearanceSpan.Builder(getContext()).setTextColorResId(R.color.yellow_f9c056).setTextSizeSp(14).setBold(false).build(), tempStr0.length() + tempStr1.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.tvSpeedUpMoneyEveryDay.setText(spannableString);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;

            case R.id.btnDuobleNow:
                dismiss();

                // Receives the same share text and goods given to the constructor.
                ARouterUtil.navigationToInviteFriendToSpeedUpActivity(shareContent, goodsBean);
                break;
        }
    }
}
