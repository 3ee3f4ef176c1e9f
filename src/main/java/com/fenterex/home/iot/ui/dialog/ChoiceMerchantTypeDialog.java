/*
 * Shows a small dialog that asks whether the merchant is a service or a shop, reports the choice
 * as a boolean, and closes on any of its three buttons.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.DialogChoiceMerchantTypeBinding;

import org.hg.lib.dialog.VBBaseDialog;

public class ChoiceMerchantTypeDialog extends VBBaseDialog<DialogChoiceMerchantTypeBinding> implements View.OnClickListener {

    public OnMerchantTypeSelectedListener listener;

    public ChoiceMerchantTypeDialog(@NonNull Context context, OnMerchantTypeSelectedListener listener) {
        super(context, R.style.AppTheme_DialogTransparentStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.btnTypeService.setOnClickListener(this);
        vb.btnTypeShop.setOnClickListener(this);
        vb.btnClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The close button matches no case, so it only dismisses and the listener is not called.
        switch (v.getId()) {
            case R.id.btnTypeService: {
                if (null != listener) {
                    listener.onSelected(false);
                }
                break;
            }
            case R.id.btnTypeShop: {
                if (null != listener) {
                    listener.onSelected(true);
                }
                break;
            }
        }
        dismiss();
    }

    public interface OnMerchantTypeSelectedListener {
        /**
         * Receives true from the shop button and false from the service button.
         */
        void onSelected(boolean shop);
    }
}
