/*
 * Copies a sharing text to the clipboard when the dialog is created, shows that text, and offers a
 * button that opens QQ or WeChat so the user can paste it there. The qqOrWechat flag picks the
 * app: true means QQ, with its own label and blue colours; false keeps the layout's default button
 * and opens WeChat. Touching outside does not close it; only btnClose or btnGo do.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogShareByClipboardBinding;

import org.hg.lib.dialog.VBBaseDialog;
import org.hg.lib.util.ClipboardUtil;
import org.hg.lib.util.IntentUtil;

//已粘贴到剪贴板
public class InviteFriendByClipbordDialog extends VBBaseDialog<DialogShareByClipboardBinding>
        implements View.OnClickListener {

    public final String sharingContent;
    /**
     * True selects QQ, false WeChat.
     */
    public final boolean qqOrWechat;

    public InviteFriendByClipbordDialog(@NonNull Context context, String sharingContent, boolean qqOrWechat) {
        super(context, R.style.AppTheme_DialogTransparentStyle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        super.setCanceledOnTouchOutside(false);

        this.sharingContent = sharingContent;
        this.qqOrWechat = qqOrWechat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The copy happens in onCreate, so the text is already on the clipboard before the user
        // taps anything.
        ClipboardUtil.copy(getContext(), sharingContent);

        if (qqOrWechat) {
            vb.btnGo.setText(R.string.common_to_qq_past_to_sharing);
            vb.btnGo.setSolidColor(
                    ContextCompat.getColor(getContext(), R.color.blue_2094e6),
                    ContextCompat.getColor(getContext(), R.color.blue_2094e6_pressed));
        }

        vb.btnClose.setOnClickListener(this);
        vb.btnGo.setOnClickListener(this);

        vb.tvSharingContent.setText(sharingContent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;
            case R.id.btnGo:
                // Dismisses before launching the app. Each IntentUtil call is given a string
                // resource for the case where that app is missing.
                dismiss();

                //前往 QQ/微信
                if (qqOrWechat) {
                    IntentUtil.toQQ(getContext(), R.string.common_qq_not_installed);
                } else {
                    IntentUtil.toWechat(getContext(), R.string.common_wechat_not_installed);
                }
                break;
        }
    }

}
