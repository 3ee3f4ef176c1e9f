/*
 * Lets the user pick a channel for an invitation text: QQ, WeChat or moments. Every button closes
 * this dialog first. QQ and WeChat then open InviteFriendByClipbordDialog with the same text and
 * the flag true or false; moments navigates to a share screen. Touching outside does not close it.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogInviteFriendTypePickerBinding;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.dialog.VBBaseDialog;

//邀请好友类型选择框
public class InviteFriendTypePickerDialog extends VBBaseDialog<DialogInviteFriendTypePickerBinding>
        implements View.OnClickListener {

    public final String shareContent;

    public InviteFriendTypePickerDialog(Context context, String shareContent) {
        super(context, R.style.AppTheme_DialogTransparentStyle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        super.setCanceledOnTouchOutside(false);

        this.shareContent = shareContent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnClose.setOnClickListener(this);
        vb.btnQq.setOnClickListener(this);
        vb.btnWechat.setOnClickListener(this);
        vb.btnMoment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnClose:
                dismiss();
                break;

            case R.id.btnQq:
                dismiss();

                // The next dialog is built from this dialog's context after dismissal; true
                // selects QQ there.
                new InviteFriendByClipbordDialog(getContext(), shareContent, true).show();
                break;

            case R.id.btnWechat:
                dismiss();

                new InviteFriendByClipbordDialog(getContext(), shareContent, false).show();
                break;

            case R.id.btnMoment:
                dismiss();

                ARouterUtil.navigationToShareToMomentActivity(shareContent, null);
                break;
        }
    }
}
