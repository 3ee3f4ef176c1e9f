/*
 * A dialog that shows a treasure task's logo, name and award, with a share button. Tapping share
 * closes this dialog and opens InviteFriendTypePickerDialog for the same activityId, where the
 * user picks QQ or WeChat.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogShareTreasureTaskBinding;

import org.hg.lib.dialog.VBBaseDialog;

/**
 * 分享宝箱任务
 */
public class ShareTreasureTaskDialog extends VBBaseDialog<DialogShareTreasureTaskBinding> implements View.OnClickListener {
    public final String activityId;
    public final String taskName;
    /**
     * Shown through String.valueOf, so an award of 2 appears as "2.0" and 1.5 as "1.5".
     */
    public final double award;
    public final String taskLogo;

    public ShareTreasureTaskDialog(@NonNull Context context, String activityId, String taskName, double award, String taskLogo) {
        super(context, R.style.AppTheme_DialogTransparentStyle,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.activityId = activityId;
        this.taskName = taskName;
        this.award = award;
        this.taskLogo = taskLogo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.realShare.setOnClickListener(this);
        // The logo is loaded from the network by the image view using the given URL string.
        vb.ivIcon.loadNetworkImage(taskLogo);
        vb.tvTitle.setText(taskName);
        vb.tvDetail.setText(getContext().getString(R.string.try_play_method_copy_order_detail, String.valueOf(award)));
    }

    @Override
    public void onClick(View v) {
        // Only the share button has a listener, so this is the only click that reaches here.
        if (v.getId() == R.id.realShare) {
            this.dismiss();
            // 选择分享到QQ好友或微信好友
            new InviteFriendTypePickerDialog(getContext(), activityId).show();
        }
    }
}
