/*
 * Runs the login screen, with phone/password login, WeChat login and tappable agreement and
 * privacy links. Password login hands both fields to LoginPresenter. WeChat login starts through
 * WechatUtil, and its outcome arrives later as a WeChatLoginEvent on the main thread. A bound
 * account goes on to presenter.loginByWeChat, and an unbound one opens the bind screen for a
 * result; a successful bind finishes this activity. The presenter is built in the constructor, so
 * onCreate can copy the injected openMainActivity flag into it.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.IsBindWeChatBean;
import com.fenterex.home.iot.databinding.ActivityLoginBinding;
import com.fenterex.home.iot.event.WeChatLoginEvent;
import com.fenterex.home.iot.presenter.LoginPresenter;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.WechatUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.text.HGTextAppearanceSpan;
import org.hg.lib.util.DisableViewByWatchTextLength;
import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.UIUtil;

@Route(path = "/user/LoginActivity")
public class LoginActivity extends VBBaseActivity<ActivityLoginBinding> implements View.OnClickListener {
    /**
     * Tags the bind-WeChat launch so onActivityResult can recognise its result.
     */
    public final int REQUEST_CODE_BIND_WECHAT = 1;

    /**
     * Defaults to true and is replaced by the intent extra of the same name when route parameters
     * are injected.
     */
    @Autowired
    public boolean openMainActivity = true;

    public LoginPresenter presenter;

    public WechatUtil wechatUtil;


    /**
     * Each row holds phone, password and display name. The picker label uses indexes 0 and 2, and
     * choosing a row fills the fields from indexes 0 and 1.
     */
    public String[][] users = new String[][]{
            new String[]{"13000000001", "<password>", "测试用户1"},
            new String[]{"13000000002", "<password>", "测试用户2"},
            new String[]{"13000000003", "<password>", "测试用户3"},
            new String[]{"13000000004", "<password>", "测试用户4"},
            new String[]{"13000000005", "<password>", "测试用户5"},
            new String[]{"13000000006", "<password>", "测试"},
    };

    /**
     * Creating the presenter here means it already exists when onCreate writes its
     * openMainActivity flag.
     */
    public LoginActivity() {
        this.presenter = new LoginPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to run before the next line, or the presenter would get the field's
        // default instead of the caller's value.
        this.injectARouter();
        this.presenter.openMainActivity = this.openMainActivity;
        // The value the presenter finally uses comes from the intent extra, falling back to true
        // when the extra is absent.
        this.presenter.openMainActivity = ExtraUtil.getBooleanExtra(this.getIntent(), "openMainActivity", true);

        this.vb.btnLoginTest.setVisibility(View.GONE);
        this.sharedContentParsePresenter = null;

        this.vb.btnLogin.setOnClickListener(this);
        this.vb.btnLoginTest.setOnClickListener(this);
        this.vb.ivShowPassword.setOnClickListener(this);
        this.vb.btnForgetPassword.setOnClickListener(this);
        this.vb.btnRegister.setOnClickListener(this);
        this.vb.tvWechat.setOnClickListener(this);

        // Pre-fills the last username kept in Sp, so a returning user only types the password.
        this.vb.etUsername.setText(Sp.getUsername());

        // Lengths pair with the fields by index: 11 for the username and 6 for the password, both
        // watched to enable or disable btnLogin.
        DisableViewByWatchTextLength.disableViewByWatchTextLength(
                new EditText[]{this.vb.etUsername, this.vb.etPassword},
                new int[]{11, 6},
                this.vb.btnLogin);

        this.wechatUtil = new WechatUtil(this);

        // Each title is wrapped with the sp_book_marks format, and the exact wrapped string is
        // what gets searched for in the full sentence below.
        String sp_userAgreement = getString(R.string.sp_book_marks,
                getString(R.string.sp_user_agreement));
        String sp_privacyPolicy = getString(R.string.sp_book_marks,
                getString(R.string.sp_privacy_policy));

        String text = getString(R.string.common_login_agree, sp_userAgreement, sp_privacyPolicy);
        SpannableString span = new SpannableString(text);

        // The end is the start plus the wrapped length; a start of 10 with a 6-character title
        // gives 16, so the span covers just the title.
        int userAgreementStart = text.indexOf(sp_userAgreement);
        int userAgreementEnd = userAgreementStart + sp_userAgreement.length();

        int privacyPolicyStart = text.indexOf(sp_privacyPolicy);
        int privacyPolicyEnd = privacyPolicyStart + sp_privacyPolicy.length();

        // Gives the title a green color and a click that opens the web view with the agreement
        // page and its title.
        HGTextAppearanceSpan userAgreementSpan = HGTextAppearanceSpan.builder(this.getActivity())
                .setTextColorResId(R.color.green_2e8b5e)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouterUtil.navigationToWebViewActivityWithUrl(
                                "https://api.app.example/static/userAgreement.html", getString(R.string.sp_user_agreement));
                    }
                })
                .build();
        HGTextAppearanceSpan privacyPolicySpan = HGTextAppearanceSpan.builder(this.getActivity())
                .setTextColorResId(R.color.green_2e8b5e)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ARouterUtil.navigationToWebViewActivityWithUrl(
                                "https://api.app.example/static/privacy.html", getString(R.string.sp_privacy_policy));
                    }
                })
                .build();

        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
        span.setSpan(userAgreementSpan, userAgreementStart, userAgreementEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        this.vb.tvAgree.setText(span);
        // The movement method lets the TextView pass taps on the text to the spans' click
        // listeners.
        this.vb.tvAgree.setMovementMethod(new LinkMovementMethod());
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of each of the six views that registered this listener in onCreate.
        switch (view.getId()) {
            case R.id.btnLogin: {
                this.login();
                break;
            }
            case R.id.btnLoginTest: {
                // The list position of each label matches the row index in users, which
                // onClickItem relies on.
                List<String> items = new ArrayList<>();
                for (String[] user : this.users) {
                    items.add(user[0] + " " + user[2]);
                }
                new SingleChoiceBottomPopupWindow(this, items, new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position, String item) {
                        vb.etUsername.setText(LoginActivity.this.users[position][0]);
                        vb.etPassword.setText(LoginActivity.this.users[position][1]);
                        // After filling the fields, the picker logs in at once through the same
                        // path as the login button.
                        login();
                    }
                }).showAsPopup();
                break;
            }
            case R.id.ivShowPassword: {
                // Toggles whether the password is shown and switches the eye icon between the two
                // mipmaps.
                UIUtil.showHidePassword(this.vb.etPassword, this.vb.ivShowPassword, R.mipmap.password_show, R.mipmap.password_hide);
                break;
            }
            case R.id.btnForgetPassword: {
                ARouterUtil.navigationToForgetPasswordActivity();
                break;
            }
            case R.id.btnRegister: {
                ARouterUtil.navigationToRegisterActivity();
                break;
            }
            case R.id.tvWechat: {
                // Nothing is returned here; the outcome comes back later through
                // onWeChatLoginEvent.
                this.wechatUtil.loginWechat();
                break;
            }
        }
    }

    /**
     * Delivered on the main thread, so the handler can show loading, toasts and start activities
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLoginEvent(WeChatLoginEvent event) {
        // Code 0 is success, and -2 and -4 are the cancel and refusal cases named in the toasts;
        // any other code is ignored with no message.
        switch (event.errCode) {
            case 0: {
                this.showLoading();

                // Exchanges the one-time WeChat code for whether the account is already bound.
                UserApi.isBindWeChat(event.code, new BaseResponseCallback<BaseResult<IsBindWeChatBean>>(this.getLifecycle()) {
                    @Override
                    public void onResultSuccess(BaseResult<IsBindWeChatBean> result) {
                        // When the account is bound, the loading indicator is not dismissed here
                        // and the presenter takes over the login.
                        if (result.data.bind) {
                            presenter.loginByWeChat(result.data);
                        } else {
                            dismissLoading();

                            // Passes openId and accessToken to the bind screen, whose result comes
                            // back under REQUEST_CODE_BIND_WECHAT.
                            ARouterUtil.navigationToBindWechatActivity(LoginActivity.this, result.data.openId, result.data.accessToken, REQUEST_CODE_BIND_WECHAT);
                        }
                    }

                    @Override
                    public void onFailure(String errMsg) {
                        dismissLoading();
                        T.showLong(errMsg);
                    }
                });
                break;
            }
            case -2: {
                T.showLong("用户取消授权!");
                break;
            }
            case -4: {
                T.showLong("用户拒绝授权!");
                break;
            }
        }
    }

    private void login() {
        this.presenter.login(this.vb.etUsername, this.vb.etPassword);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only the bind request is handled. RESULT_OK closes the login screen, and any other
        // result leaves it open for another try.
        switch (requestCode) {
            case REQUEST_CODE_BIND_WECHAT: {
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
            }
        }
    }
}
