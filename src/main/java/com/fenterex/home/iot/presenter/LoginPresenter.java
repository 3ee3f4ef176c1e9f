/*
 * Signs a user in by one of three entry points (phone and password, an existing WeChat binding, or
 * binding WeChat with a name and code), then runs the same two follow-up requests. Each entry
 * point stores a username and access token and calls getUserDetailInfo, which stores the user
 * detail and calls getTuyaAccount. Only that last success persists everything and closes the
 * activity. The shared isLogin flag lets one chain run at a time, and any failure along the chain
 * clears it, hides loading and shows the message.
 */
package com.fenterex.home.iot.presenter;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.IsBindWeChatBean;
import com.fenterex.home.iot.bean.TuyaAccountBean;
import com.fenterex.home.iot.bean.UserDetailBean;
import com.fenterex.home.iot.bean.WeChatLoginBean;
import com.fenterex.home.iot.event.LoginEvent;
import com.fenterex.home.iot.ui.activity.CommonBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;

import org.me.tuya_lib.TuyaApi;

public class LoginPresenter {
    public final CommonBaseActivity activity;
    public LoginPresenter(CommonBaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Filled in by whichever entry point succeeds and read by the later steps; nothing is
     * persisted until getTuyaAccount succeeds.
     */
    public String username;
    public String accessToken;
    public TuyaAccountBean tuyaAccountBean;
    public UserDetailBean userDetailBean;
    /**
     * Read only at the end of a successful chain; the caller sets it before starting a login so
     * the main screen is also opened.
     */
    public boolean openMainActivity;

    /**
     * True from the moment a request starts until a failure callback; a successful chain never
     * clears it because the activity finishes.
     */
    public boolean isLogin;
    public void login(TextView etName, TextView etPass) {
        if (isLogin) return;

        // The name is trimmed but the password is not, so spaces in the password are sent as
        // typed.
        String username = etName.getText().toString().trim();
        String password = etPass.getText().toString();

        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            T.showShort(R.string.common_name_or_pass_not_null);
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
        // Set only after validation passes, so rejected input never leaves the presenter locked.
        isLogin = true;
        String deviceId = Sp.getDeviceId();
        activity.showLoading();

        UserApi.login(username, password, deviceId, new BaseResponseCallback<BaseResult<String>>(activity.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<String> result) {
                // An empty token is handled as a failure, so the flag is reset and the loading
                // indicator dismissed just as for a network error.
                if (TextUtils.isEmpty(result.data)){
                    onFailure(result.getMessage());
                }else {
                    // Assigns the trimmed local name captured from the enclosing method, not the
                    // field of the same name.
                    LoginPresenter.this.username = username;
                    LoginPresenter.this.accessToken = result.data;
                    getUserDetailInfo();
                }
            }
            @Override
            public void onFailure(String message) {
                isLogin = false;
                activity.dismissLoading();
                T.showShort(message);
            }
        });
    }

    public void loginByWeChat(IsBindWeChatBean bean) {
        if (isLogin) return;

        isLogin = true;
        activity.showLoading();

        UserApi.loginByWeChatOpenId(bean.openId, bean.accessToken, Sp.getDeviceId(), new BaseResponseCallback<BaseResult<WeChatLoginBean>>(activity.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<WeChatLoginBean> result) {
                // The server supplies both the token and the phone number that becomes the stored
                // username.
                LoginPresenter.this.accessToken = result.data.jwtToken;
                LoginPresenter.this.username = result.data.mobilePhone;
                getUserDetailInfo();
            }
            @Override
            public void onFailure(String message) {
                isLogin = false;
                activity.dismissLoading();
                T.showLong(message);
            }
        });
    }

    /**
     * Requires the name and the second field, read into code, to be non-empty before calling the
     * server; openId and accessToken are passed through unchanged.
     */
    public void bindWeChat(TextView etRealName, TextView etMobilePhone, String openId, String accessToken) {
        if (isLogin) return;

        String name = etRealName.getText().toString().trim();
        String code = etMobilePhone.getText().toString().trim();

        if (TextUtils.isEmpty(name)){
            T.showShort(R.string.common_name_not_null);
            return;
        }

        if (TextUtils.isEmpty(code)){
            T.showShort(R.string.input_code);
            return;
        }

        isLogin = true;
        activity.showLoading();

        UserApi.bindWeChat(openId, accessToken, name, code, Sp.getDeviceId(), new BaseResponseCallback<BaseResult<WeChatLoginBean>>(activity.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<WeChatLoginBean> result) {
                LoginPresenter.this.accessToken = result.data.jwtToken;
                LoginPresenter.this.username = result.data.mobilePhone;
                getUserDetailInfo();
            }

            @Override
            public void onFailure(String message) {
                isLogin = false;
                activity.dismissLoading();
                T.showLong(message);
            }
        });
    }

    /**
     * Second step of every chain; needs accessToken already set by the step that called it.
     */
    private void getUserDetailInfo(){
        UserApi.getUserDetailInfo(accessToken, new BaseResponseCallback<BaseResult<UserDetailBean>>(activity.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<UserDetailBean> result) {
                userDetailBean = result.data;
                getTuyaAccount();
            }

            @Override
            public void onFailure(String message) {
                isLogin = false;
                activity.dismissLoading();
                T.showShort(message);
            }
        });
    }

    /**
     * Last step. On success it writes username, token, user detail and Tuya account to Sp
     * together, so this presenter writes nothing to Sp before this point. It then passes the Tuya
     * account and password to TuyaApi, posts LoginEvent, optionally opens the main screen and
     * finishes the activity with RESULT_OK.
     */
    private void getTuyaAccount() {
        UserApi.getTuyaAccount(accessToken, new BaseResponseCallback<BaseResult<TuyaAccountBean>>(activity.getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<TuyaAccountBean> result) {
                tuyaAccountBean = result.data;
                activity.dismissLoading();
                Sp.putUsername(username);
                Sp.putAccessToken(accessToken);
                Sp.putUserDetail(userDetailBean);
                Sp.putTuyaAccount(tuyaAccountBean);
                TuyaApi.setUserInfo("86", tuyaAccountBean.account, tuyaAccountBean.password, "1");
                EventBusUtil.post(new LoginEvent());
                if (openMainActivity) ARouterUtil.navigationToMainActivity();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }

            @Override
            public void onFailure(String message) {
                isLogin = false;
                activity.dismissLoading();
                T.showShort(message);
            }
        });
    }

}
