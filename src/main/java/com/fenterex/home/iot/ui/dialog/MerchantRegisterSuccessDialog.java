/*
 * Shows that merchant registration succeeded, with a next button that opens the
 * contact-customer-service screen and a close button. The dismiss listener from the constructor
 * runs whenever the dialog closes.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogMerchantRegisterSuccessBinding;
import com.fenterex.home.iot.util.ARouterUtil;

import org.hg.lib.dialog.VBBaseDialog;

//商家注册-成功
public class MerchantRegisterSuccessDialog extends VBBaseDialog<DialogMerchantRegisterSuccessBinding> {

    public MerchantRegisterSuccessDialog(@NonNull Context context, DialogInterface.OnDismissListener listener) {
        super(context, R.style.AppTheme_DialogTransparentStyle, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        setOnDismissListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Unlike close, next navigates without dismissing, so this tap alone does not trigger the
        // dismiss listener.
        vb.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterUtil.navigationToContactCustomerServiceActivity();
            }
        });

        vb.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
