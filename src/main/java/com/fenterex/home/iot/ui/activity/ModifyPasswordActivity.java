/*
 * Resets a password from a phone number, a verification code and a repeated new password. A
 * countdown presenter, started from the stored last-send time, guards the send-code button. Both
 * server calls show a loading indicator until their callback arrives.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityModifyPasswordBinding;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.StringUtil;

import org.hg.lib.presenter.VerificationCountDownPresenter;
import org.hg.lib.util.UIUtil;

@Route(path = "/user/ModifyPasswordActivity")
public class ModifyPasswordActivity extends VBBaseActivity<ActivityModifyPasswordBinding> implements View.OnClickListener {
    /**
     * Drives the send-code button's labels and countdown; it is built in onCreate, so it is null
     * before then.
     */
    public VerificationCountDownPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vb.ivShowPassword.setOnClickListener(this);
        vb.ivShowAgainPassword.setOnClickListener(this);
        vb.btnSendVerificationCode.setOnClickListener(this);
        vb.btnConfirm.setOnClickListener(this);
        // Receives the stored time of the last code sent and a window of 60000 ms, that is one
        // minute.
        presenter = new VerificationCountDownPresenter(this, vb.btnSendVerificationCode, R.string.get_code, R.string.reget_code, Sp.getLatestSendVerificationCodeTime(), 60000L);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivShowPassword:
                UIUtil.showHidePassword(vb.etNewPassword, vb.ivShowPassword, R.mipmap.password_show, R.mipmap.password_hide);
                break;
            case R.id.ivShowAgainPassword:
                UIUtil.showHidePassword(vb.etNewPasswordAgain, vb.ivShowAgainPassword, R.mipmap.password_show, R.mipmap.password_hide);
                break;
            case R.id.btnSendVerificationCode:
                sendVerificationCode();
                break;
            case R.id.btnConfirm:
                modifyPassword();
                break;
        }
    }

    private void sendVerificationCode() {
        // A null Editable counts as empty, and surrounding spaces are trimmed before validation.
        String phone = vb.etPhone.getText() == null ? "" : vb.etPhone.getText().toString().trim();
        //电话号码是否为空
        if (TextUtils.isEmpty(phone)) {
            com.fenterex.home.iot.util.T.showShort(R.string.common_name_not_null);
            return;
        }
        //电话号码格式是否正确
        if (!StringUtil.isPhoneValid(phone)) {
            com.fenterex.home.iot.util.T.showShort(R.string.common_input_right_phone);
            return;
        }

        showLoading();
        // On success the current time is stored as the latest send time and the countdown starts
        // from that stored value, so the presenter and storage hold the same time.
        UserApi.sendForgetPasswordVerificationCode(phone, new BaseResponseCallback<BaseResult>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult data) {
                dismissLoading();
                com.fenterex.home.iot.util.T.showShort(R.string.send_code_success);
                Sp.setLatestSendVerificationCodeTime(System.currentTimeMillis());
                presenter.startCountDown(Sp.getLatestSendVerificationCodeTime());
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                com.fenterex.home.iot.util.T.showLong(msg);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure: match, empty fields, phone
     * format, then password rules. Because the match check comes first, two empty passwords pass
     * it and are then reported as empty. Unlike the verification code, the password and phone are
     * not trimmed.
     */
    private void modifyPassword() {
        String newPassword = vb.etNewPassword.getText().toString();
        String newPasswordAgain = vb.etNewPasswordAgain.getText().toString();
        String phone = vb.etPhone.getText().toString();
        String verificationCode = vb.etVerificationCode.getText() == null ? "" : vb.etVerificationCode.getText().toString().trim();
        //判断密码是否一致
        if (!newPassword.equals(newPasswordAgain)) {
            com.fenterex.home.iot.util.T.showLong(R.string.mp_password_again_not_equals);
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            com.fenterex.home.iot.util.T.showShort(R.string.mp_hint_new_password);
            return;
        }
        if (TextUtils.isEmpty(newPasswordAgain)) {
            com.fenterex.home.iot.util.T.showShort(R.string.mp_hint_new_password_again);
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            com.fenterex.home.iot.util.T.showShort(R.string.mp_hint_phone);
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            com.fenterex.home.iot.util.T.showShort(R.string.mp_hint_verification_code);
            return;
        }
        //电话号码格式是否正确
        if (!StringUtil.isPhoneValid(phone)) {
            com.fenterex.home.iot.util.T.showLong(R.string.common_input_right_phone);
            return;
        }
        if (!StringUtil.isPasswordValid(newPassword)) {
            com.fenterex.home.iot.util.T.showShort(R.string.common_input_right_pass);
            return;
        }

        showLoading();
        // On success the server's message is shown and the screen closes; on failure the message
        // is shown and the form stays open for another try.
        UserApi.modifyPassword(phone, newPassword, verificationCode, new BaseResponseCallback<BaseResult>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult data) {
                dismissLoading();
                com.fenterex.home.iot.util.T.showShort(data.getMessage());
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                com.fenterex.home.iot.util.T.showShort(msg);
            }
        });
    }
}
