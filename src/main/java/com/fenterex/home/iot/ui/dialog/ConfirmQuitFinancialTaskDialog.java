/*
 * Asks the user to confirm quitting a financial task and forwards the chosen button to a standard
 * DialogInterface.OnClickListener as BUTTON_POSITIVE or BUTTON_NEGATIVE, passing this dialog as
 * the DialogInterface.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogConfirmQuitFinancialTaskBinding;

import org.hg.lib.dialog.VBBaseDialog;

public class ConfirmQuitFinancialTaskDialog extends VBBaseDialog<DialogConfirmQuitFinancialTaskBinding> implements View.OnClickListener {

    /**
     * May be null, in which case a button click only closes the dialog.
     */
    public DialogInterface.OnClickListener listener;

    public ConfirmQuitFinancialTaskDialog(@NonNull Context context, DialogInterface.OnClickListener listener) {
        super(context, R.style.AppTheme_DialogTransparentStyle, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.btnNegative.setOnClickListener(this);
        vb.btnPositive.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismiss runs before the listener, so the callback runs after the close has been
        // requested.
        dismiss();
        switch (v.getId()) {
            case R.id.btnPositive:
                if (null != listener) {
                    listener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                break;
            case R.id.btnNegative:
                if (null != listener) {
                    listener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                }
                break;
            default:
                break;
        }
    }
}
