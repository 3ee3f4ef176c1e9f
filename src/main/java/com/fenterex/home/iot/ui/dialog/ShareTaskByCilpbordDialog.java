/*
 * Copies the sharing text to the clipboard when created, shows it, and prompts the user to paste
 * it in QQ or WeChat. The qqOrWechat flag switches the icon, prompt text and button colors for QQ
 * and picks which app the go button opens. The goods flag swaps the copied label. Both buttons
 * close the dialog, and the go button then opens the chosen app.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogShareTaskByClipboardBinding;

import org.hg.lib.dialog.VBBaseDialog;
import org.hg.lib.util.ClipboardUtil;
import org.hg.lib.util.IntentUtil;

/**
 * 分享时复制任务内容提示框，分享给微信好友或QQ好友
 */
public class ShareTaskByCilpbordDialog extends VBBaseDialog<DialogShareTaskByClipboardBinding> implements
        View.OnClickListener {
    public final String sharingContent;
    /**
     * True selects QQ; false keeps the layout's default look and opens WeChat.
     */
    public final boolean qqOrWechat;
    /**
     * True shows the goods-word copied label instead of the layout's default text.
     */
    public final boolean goods;

    public ShareTaskByCilpbordDialog(@NonNull Context context, String sharingContent, boolean qqOrWechat, boolean goods) {
        super(context, R.style.AppTheme_DialogTransparentStyle, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches do not close the dialog, so the content stays visible until a button is
        // used.
        setCanceledOnTouchOutside(false);
        this.sharingContent = sharingContent;
        this.qqOrWechat = qqOrWechat;
        this.goods = goods;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The copy happens in onCreate, before the user taps anything, so the text is already on
        // the clipboard when the prompt appears.
        ClipboardUtil.copy(getContext(), sharingContent);
        if (goods) {
            vb.labelCopied.setText(R.string.common_goods_word_copied);
        }
        vb.tvSharingContent.setText(sharingContent);
        if (qqOrWechat) {
            vb.ivShareType.setImageResource(R.mipmap.ic_sharing_type_qq);
            vb.tvGoShare.setText(R.string.common_to_qq_past_to_sharing);
            vb.btnGo.setSolidColor(ContextCompat.getColor(getContext(), R.color.blue_2094e6),
                    ContextCompat.getColor(getContext(), R.color.blue_2094e6_pressed));
        }
        vb.btnGo.setOnClickListener(this);
        // The close button is looked up by id and then handled by the btnClose case in onClick.
        findViewById(R.id.btnClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnGo:
                // Closes the dialog first, then opens the app, passing a string resource for the
                // case where the app is not installed.
                dismiss();
                if (qqOrWechat) {
                    IntentUtil.toQQ(getContext(), R.string.common_qq_not_installed);
                } else {
                    IntentUtil.toWechat(getContext(), R.string.common_wechat_not_installed);
                }
                break;
            case R.id.btnClose:
                dismiss();
                break;
        }
    }
}
