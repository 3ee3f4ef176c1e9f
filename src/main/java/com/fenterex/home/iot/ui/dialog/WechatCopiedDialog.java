/*
 * A fixed-size, transparent-themed dialog that shows a line of text with the WeChat add icon drawn
 * inline, plus buttons to open WeChat or close. The text is built in onCreate by formatting a
 * string resource with the placeholder "ABC", then covering those three characters with an
 * ImageSpan.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogWechatCopiedBinding;

import org.hg.lib.dialog.VBBaseDialog;
import org.hg.lib.util.IntentUtil;

public class WechatCopiedDialog extends VBBaseDialog<DialogWechatCopiedBinding> implements View.OnClickListener {

    public WechatCopiedDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_DialogTransparentStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside does not close the dialog, so btnClose is the explicit way to dismiss
        // it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 用占位符ABC填充文案，再把ABC替换为微信添加图标
        String s = getContext().getString(R.string.ccs_click_add_at_wechat_top_left, "ABC");
        int i = s.indexOf("ABC");

        SpannableString spannableString = new SpannableString(s);
        // The span covers exactly the three placeholder characters, from i up to but not including
        // i + 3. For example, if ABC starts at index 5, indexes 5 to 7 are drawn as the icon.
        spannableString.setSpan(new ImageSpan(getContext(), R.mipmap.ic_wechat_add), i, i + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vb.labelClickWechatTopLeftAdd.setText(spannableString);

        vb.btnGotoWechat.setOnClickListener(this);
        vb.btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGotoWechat:
                // The not-installed string resource is passed for IntentUtil to use, and the
                // dialog stays open after this button.
                IntentUtil.toWechat(getContext(), R.string.common_wechat_not_installed);
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }
}
