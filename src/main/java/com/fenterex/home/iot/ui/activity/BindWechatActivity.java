/*
 * Links a WeChat login, given by openId and accessToken from the intent, to a phone number
 * confirmed by an SMS code. Sending a code checks the phone locally, asks the server, stores the
 * send time and starts the button countdown. Binding hands the input fields and both tokens to
 * LoginPresenter.
 */
package com.fenterex.home.iot.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.databinding.ActivityBindWechatBinding;
import com.fenterex.home.iot.presenter.LoginPresenter;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;

import org.hg.lib.presenter.VerificationCountDownPresenter;

/**
 * 绑定微信账号
 */
@Route(path = "/user/BindWechatActivity")
public class BindWechatActivity extends VBBaseActivity<ActivityBindWechatBinding> implements View.OnClickListener {

    @Autowired
    public String openId;
    @Autowired
    public String accessToken;
    /**
     * Defaults to true. Injection reads the boolean extra with the current value as its default,
     * so the intent overrides this only when the extra is present.
     */
    @Autowired
    public boolean openMainActivity = true; //绑定成功时，是否打开主界面

    public VerificationCountDownPresenter countDownPresenter;
    /**
     * Built during field initialisation with this activity; its own openMainActivity flag is set
     * later in onCreate.
     */
    public LoginPresenter presenter = new LoginPresenter(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        // Copied after injectARouter so the presenter gets the value from the intent and not only
        // the default.
        presenter.openMainActivity = openMainActivity;

        vb.btnSendVerificationCode.setOnClickListener(this);
        vb.btnBind.setOnClickListener(this);

        // Given the button's normal and resend labels, the last stored send time and a 60000 ms
        // period.
        countDownPresenter = new VerificationCountDownPresenter(getActivity(), vb.btnSendVerificationCode, R.string.get_code,
                R.string.reget_code, Sp.getLatestSendVerificationCodeTime(), 60000L);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.btnSendVerificationCode) {
            sendVerificationCode();
        } else if (id == R.id.btnBind) {
            bindWeChat();
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        // A null Editable is treated as empty input.
        String phone = vb.etUsername.getText() == null ? "" : vb.etUsername.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.showShort(R.string.common_name_not_null);
            return;
        }

        if (!StringUtil.isPhoneValid(phone)) {
            T.showShort(R.string.common_input_right_phone);
            return;
        }

        showLoading();
        UserApi.sendBindWeChatVerificationCode(phone, new BaseResponseCallback<BaseResult>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult baseResult) {
                dismissLoading();
                T.showShort(R.string.send_code_success);
                // The time is stored first and the countdown is started from the stored value, so
                // both use the same start time.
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

    /**
     * 绑定微信账号
     */
    private void bindWeChat() {
        // Passes the input views themselves rather than their text.
        presenter.bindWeChat(vb.etUsername, vb.etVerificationCode, openId, accessToken);
    }
}
