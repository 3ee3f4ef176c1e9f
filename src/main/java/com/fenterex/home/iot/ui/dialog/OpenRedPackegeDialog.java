/*
 * A dialog that opens a red packet for the given invitation code. It starts with the closed
 * container visible and the opened one gone. Tapping the open button sends one bind request
 * through TreasureApi with the stored username. On success it posts an OpenRedPacketEvent with the
 * amount, shows the amount and swaps to the opened container. On failure it shows the error text.
 * Either dismiss button closes the dialog.
 */
package com.fenterex.home.iot.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.TreasureApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.BindParentResultBean;
import com.fenterex.home.iot.databinding.DialogRedPackageBinding;
import com.fenterex.home.iot.event.OpenRedPacketEvent;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.Sp;

import org.hg.lib.dialog.VBBaseDialog;

/**
 * 拆红包
 */
public class OpenRedPackegeDialog extends VBBaseDialog<DialogRedPackageBinding> implements View.OnClickListener {
    /**
     * True while a bind request is in flight; it blocks repeated taps from sending a second
     * request until the callback clears it.
     */
    public boolean opening;
    public final String invitationCode;

    public OpenRedPackegeDialog(@NonNull Context context, String invitationCode) {
        super(context, R.style.AppTheme_DialogTransparentStyle, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.invitationCode = invitationCode;
        // Touches outside do not close the dialog, so it closes only through the dismiss buttons
        // or other dismiss paths such as the back key.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.btnOpenRedPackage.setOnClickListener(this);
        vb.btnDismiss.setOnClickListener(this);
        vb.btnDismiss2.setOnClickListener(this);
        // Resets to the closed state each time onCreate runs; only a successful request switches
        // the containers.
        vb.containerClosed.setVisibility(View.VISIBLE);
        vb.containerOpened.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOpenRedPackage:
                // Ignores taps while a request is pending, so at most one bind request is
                // outstanding per dialog.
                if (opening) {
                    return;
                }
                opening = true;
                TreasureApi.bindTreasureParentIdWithHongBao(invitationCode, Sp.getUsername(), new BaseResponseCallback<BaseResult<BindParentResultBean>>(null) {
                    @Override
                    public void onResultSuccess(BaseResult<BindParentResultBean> result) {
                        // Cleared first in both callbacks so the user can tap again after either
                        // outcome.
                        opening = false;
                        // 拆红包成功
                        EventBusUtil.post(new OpenRedPacketEvent(result.data.amount));
                        // The same amount string posted in the event is shown here, so listeners
                        // and the dialog display the same value.
                        vb.tvMoney.setText(result.data.amount);
                        vb.containerClosed.setVisibility(View.GONE);
                        vb.containerOpened.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // After a failure the dialog stays on the closed view, and the open button
                        // can be tapped to retry.
                        opening = false;
                        com.fenterex.home.iot.util.T.showLong(errorMsg);
                    }
                });
                break;
            case R.id.btnDismiss:
            case R.id.btnDismiss2:
                dismiss();
                break;
        }
    }
}
