/*
 * Collects a feedback text and an optional phone number and submits both through UserApi.feedback.
 * An empty trimmed feedback text stops with a toast and sends nothing. On success a
 * FeedbackSuccessDialog is shown, and its dismissal closes the activity. On failure the server
 * message is shown and the form stays open for another try.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityFeedbackBinding;
import com.fenterex.home.iot.ui.dialog.FeedbackSuccessDialog;
import com.fenterex.home.iot.util.T;

@Route(path = "/app/FeedbackActivity")
public class FeedbackActivity extends VBBaseActivity<ActivityFeedbackBinding> implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // btnSave is the only view given this listener, so every click submits without checking
        // the view id.
        feedback();
    }

    private void feedback() {
        String option = vb.etOption.getText().toString().trim();
        String phone = vb.etPhone.getText().toString().trim();
        // Only the feedback text is required. The phone is not checked, and an empty string is
        // sent as is.
        if (TextUtils.isEmpty(option)) {
            T.showLong(R.string.common_input);
            return;
        }
        showLoading();
        UserApi.feedback(phone, option, new BaseResponseCallback<BaseResult>(null) {
            @Override
            public void onResultSuccess(BaseResult data) {
                dismissLoading();
                new FeedbackSuccessDialog(getActivity(), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The screen closes only when the dialog is dismissed, so the confirmation
                        // is always seen before the user leaves.
                        finish();
                    }
                }).show();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                T.showLong(msg);
            }
        });
    }

}
