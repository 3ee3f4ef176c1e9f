/*
 * Handles phone-number registration: the send-code and register buttons each check the form in
 * onClick's branches, then call UserApi with a callback that takes the activity's lifecycle and
 * hides the loading indicator on both outcomes. The time of the last code request is kept in Sp
 * and shared with a countdown presenter. The presenter is built in onCreate from that stored time,
 * so the send button's countdown can reflect a request made before this page opened.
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
import com.fenterex.home.iot.databinding.ActivityRegisterBinding;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;

import org.hg.lib.presenter.VerificationCountDownPresenter;
import org.hg.lib.util.DisableViewByWatchTextLength;
import org.hg.lib.util.UIUtil;

@Route(path = "/user/RegisterActivity")
public class RegisterActivity extends VBBaseActivity<ActivityRegisterBinding> implements View.OnClickListener {
	/**
	 * Created in onCreate and used by the send-code success callback to restart the countdown, so
	 * it must exist before any network callback arrives.
	 */
	public VerificationCountDownPresenter countDownPresenter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		vb.btnSendVerificationCode.setOnClickListener(this);
		vb.btnRegister.setOnClickListener(this);
		vb.ivShowPassword.setOnClickListener(this);

		// 手机号 11 位、验证码 6 位、密码至少 6 位后才可点击注册
		DisableViewByWatchTextLength.disableViewByWatchTextLength(new EditText[]{
						vb.etUsername,
						vb.etVerificationCode,
						vb.etPassword}
				, new int[]{11,
						6,
						6}, vb.btnRegister);

		// Gets the stored time of the last code request, a 60000 ms (60 second) window, and the
		// labels for the first-send and resend states.
		countDownPresenter = new VerificationCountDownPresenter(RegisterActivity.this, vb.btnSendVerificationCode, R.string.get_code, R.string.reget_code, Sp.getLatestSendVerificationCodeTime(), 60000L);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btnSendVerificationCode) {
			sendVerificationCode();

		} else if (id == R.id.btnRegister) {
			register();

		} else if (id == R.id.ivShowPassword) {
			UIUtil.showHidePassword(vb.etPassword, vb.ivShowPassword, R.mipmap.password_show, R.mipmap.password_hide);
		}
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, so only one message shows:
	 * username or password empty, then code missing, then phone format, then password rules. For
	 * example, a filled form with username "123" shows the phone-format message and sends nothing.
	 * Username and code are trimmed but the password is not, so its leading or trailing spaces
	 * count toward it.
	 */
	private void register() {
		String username = vb.etUsername.getText() == null ? "" : vb.etUsername.getText().toString().trim();
		String password = vb.etPassword.getText() == null ? "" : vb.etPassword.getText().toString();
		String verificationCode = vb.etVerificationCode.getText() == null ? "" : vb.etVerificationCode.getText().toString().trim();
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			T.showShort(R.string.common_name_or_pass_not_null);

		} else if (TextUtils.isEmpty(verificationCode)) {
			T.showShort(R.string.input_code);

		} else if (!StringUtil.isPhoneValid(username)) {
			T.showShort(R.string.common_input_right_phone);

		} else if (!StringUtil.isPasswordValid(password)) {
			T.showShort(R.string.common_input_right_pass);

		} else {
			showLoading();

			UserApi.register(username, password, verificationCode, new BaseResponseCallback<BaseResult>(getLifecycle()) {
				@Override
				public void onResultSuccess(BaseResult result) {
					dismissLoading();
					T.showShort(result.getMessage());
					// On success the current time is stored as the latest code time before the
					// page closes.
					Sp.setLatestSendVerificationCodeTime(System.currentTimeMillis());
					finish();
				}

				@Override
				public void onFailure(String message) {
					dismissLoading();
					T.showShort(message);
				}
			});
		}
	}

	private void sendVerificationCode() {
		String username = vb.etUsername.getText() == null ? "" : vb.etUsername.getText().toString().trim();
		if (TextUtils.isEmpty(username)) {
			T.showShort(R.string.common_name_not_null);

		} else if (!StringUtil.isPhoneValid(username)) {
			T.showShort(R.string.common_input_right_phone);

		} else {
			showLoading();

			UserApi.sendRegisterVerificationCode(username, new BaseResponseCallback<BaseResult>(getLifecycle()) {
				@Override
				public void onResultSuccess(BaseResult result) {
					dismissLoading();
					T.showShort(R.string.send_code_success);
					Sp.setLatestSendVerificationCodeTime(System.currentTimeMillis());
					countDownPresenter.startCountDown(Sp.getLatestSendVerificationCodeTime());
				}

				@Override
				public void onFailure(String message) {
					dismissLoading();
					T.showLong(message);
				}
			});
		}
	}
}
