/*
 * Resets a forgotten password by phone number. The user requests an SMS code, then submits the
 * phone, the code and a new password to UserApi.resetForgetPassword. The submit button is tied to
 * the lengths of the three input fields. The resend countdown starts from the last-send time
 * stored in Sp. A successful code request writes a new time and restarts the countdown from it, so
 * the stored time and the running countdown always agree.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityForgetPasswordBinding;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;

import org.hg.lib.presenter.VerificationCountDownPresenter;
import org.hg.lib.util.DisableViewByWatchTextLength;
import org.hg.lib.util.UIUtil;

@Route(path = "/user/ForgetPasswordActivity")
public class ForgetPasswordActivity extends VBBaseActivity<ActivityForgetPasswordBinding> implements View.OnClickListener {

    /**
     * Created in onCreate. The success callback of sendVerificationCode calls it, so it must exist
     * before any code is requested.
     */
    public VerificationCountDownPresenter countDownPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vb.btnSendVerificationCode.setOnClickListener(this);
        vb.btnRegister.setOnClickListener(this);
        vb.ivShowPassword.setOnClickListener(this);

        // The two arrays pair up by index: etUsername with 11, etVerificationCode with 6 and
        // etPassword with 6, all watched to gate btnRegister.
        DisableViewByWatchTextLength.disableViewByWatchTextLength(new EditText[]{vb.etUsername, vb.etVerificationCode, vb.etPassword}, new int[]{11, 6, 6}, vb.btnRegister);
        // 60000L is the countdown length in milliseconds, which is 60 seconds. It is measured from
        // the stored last-send time, so reopening the screen keeps counting from the earlier send.
        countDownPresenter = new VerificationCountDownPresenter(this, vb.btnSendVerificationCode, R.string.get_code, R.string.reget_code,  Sp.getLatestSendVerificationCodeTime(),60000L);

    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btnSendVerificationCode) {
            sendVerificationCode();
        }else if (vid == R.id.btnRegister) {
            register();
        }else if (vid == R.id.ivShowPassword) {
            // Toggles the password field between hidden and shown and swaps the eye icon between
            // the two mipmaps.
            UIUtil.showHidePassword(vb.etPassword, vb.ivShowPassword, R.mipmap.password_show, R.mipmap.password_hide);
        }
    }

    /**
     * Checks run in a fixed order: empty phone or password, then empty code, then phone format,
     * then password format. Only the first failure is toasted, and the loading indicator and
     * request start only after every check passes.
     */
    private void register() {
        String username = vb.etUsername.getText() == null ? "" : vb.etUsername.getText().toString().trim();
        // Unlike the phone and the code, the password is not trimmed. Leading or trailing spaces
        // stay part of it and are judged by isPasswordValid.
        String password = vb.etPassword.getText() == null ? "" : vb.etPassword.getText().toString();
        String verificationCode = vb.etVerificationCode.getText() == null ? "" : vb.etVerificationCode.getText().toString().trim();
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            T.showShort(R.string.common_name_or_pass_not_null);
            return;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            T.showShort(R.string.input_code);
            return;
        }
        if (!StringUtil.isPhoneValid(username)) {
            T.showShort(R.string.common_input_right_phone);
            return;
        }
        if (!StringUtil.isPasswordValid(password)) {
            T.showShort(R.string.common_input_right_pass);
            return;
        }
        showLoading();
        // The callback gets the activity lifecycle, the same way the code request does.
        UserApi.resetForgetPassword(username, password, verificationCode, new BaseResponseCallback<BaseResult>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult data) {
                dismissLoading();
                // Shows the server's success message, then closes the screen and returns to the
                // previous one.
                T.showShort(data.getMessage());
                finish();
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                T.showShort(msg);
            }
        });
    }

    /**
     * Only the phone is needed to request a code. The code and password fields are not read here.
     */
    private void sendVerificationCode() {
        String username = vb.etUsername.getText() == null ? "" : vb.etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(username)) {
            T.showShort(R.string.common_name_not_null);
            return;
        }
        if (!StringUtil.isPhoneValid(username)) {
            T.showShort(R.string.common_input_right_phone);
            return;
        }
        showLoading();
        UserApi.sendForgetPasswordVerificationCode(username, new BaseResponseCallback<BaseResult>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult data) {
                dismissLoading();
                T.showShort(R.string.send_code_success);
                // The time is saved first and then read back, so the countdown starts from exactly
                // the value later screens will load in onCreate.
                Sp.setLatestSendVerificationCodeTime(System.currentTimeMillis());
                countDownPresenter.startCountDown(Sp.getLatestSendVerificationCodeTime());
            }

            @Override
            public void onFailure(String msg) {
                dismissLoading();
                T.showLong(msg);
            }
        });
    }

}
