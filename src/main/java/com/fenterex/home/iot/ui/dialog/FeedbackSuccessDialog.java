/*
 * Shows a confirmation dialog after feedback is submitted. Its confirm button only dismisses it,
 * and the dismiss listener given to the constructor lets the caller continue from there.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogFeedbackSuccessBinding;

import org.hg.lib.dialog.VBBaseDialog;

//反馈-提交成功
public class FeedbackSuccessDialog extends VBBaseDialog<DialogFeedbackSuccessBinding> {

    public FeedbackSuccessDialog(@NonNull Context context, DialogInterface.OnDismissListener dismissListener) {
        super(context, R.style.AppTheme_DialogTransparentStyle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Set in the constructor, so it also fires when the dialog closes by cancelling rather
        // than through the confirm button.
        setOnDismissListener(dismissListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
