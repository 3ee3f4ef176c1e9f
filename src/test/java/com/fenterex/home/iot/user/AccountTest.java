package com.fenterex.home.iot.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import apiserver.Store;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.AccountSecurityActivity;
import com.fenterex.home.iot.ui.activity.ForgetPasswordActivity;
import com.fenterex.home.iot.ui.activity.LoginActivity;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.ModifyPasswordActivity;
import com.fenterex.home.iot.ui.activity.RegisterActivity;
import com.fenterex.home.iot.ui.activity.SettingsActivity;
import com.fenterex.home.iot.util.Sp;
import com.umeng.message.PushAgent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1–A10: the account jobs, from the login screen and the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    static Store store() {
        return Backend.store();
    }

    /** Taps row i of a settings-style list. */
    static void row(RecyclerView list, int i) {
        Ui.tap(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.containerOfItem));
    }

    @Test
    public void a1_logInWithPhoneAndPassword() {
        Backend.account("13800001001", "secret1");
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        Ui.type(login.vb.etUsername, "13800001001");
        Ui.type(login.vb.etPassword, "secret1");
        Ui.tap(login.vb.btnLogin);
        Ui.next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13800001001", Sp.getUserDetail().mobilePhone);
        assertEquals(store().userByPhone("13800001001").getLongValue("id"), (long) store().tokens.get(Sp.getAccessToken()));
        assertEquals("13800001001", Sp.getTuyaAccount().account);
    }

    @Test
    public void a4_registerWithTheSmsCode() {
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        Ui.tap(login.vb.btnRegister);
        RegisterActivity reg = Ui.next(RegisterActivity.class);
        Ui.type(reg.vb.etUsername, "13800001004");
        Ui.tap(reg.vb.btnSendVerificationCode);
        Ui.type(reg.vb.etVerificationCode, store().smsCode("13800001004", "reg"));
        Ui.type(reg.vb.etPassword, "secret4");
        Ui.tap(reg.vb.btnRegister);
        Ui.waitUntil("registration", reg::isFinishing);
        assertEquals("secret4", store().userByPhone("13800001004").getString("password"));
    }

    @Test
    public void a5_resetAForgottenPassword() {
        Backend.account("13800001005", "oldpass");
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        Ui.tap(login.vb.btnForgetPassword);
        ForgetPasswordActivity forgot = Ui.next(ForgetPasswordActivity.class);
        Ui.type(forgot.vb.etUsername, "13800001005");
        Ui.tap(forgot.vb.btnSendVerificationCode);
        Ui.type(forgot.vb.etVerificationCode, store().smsCode("13800001005", "pw"));
        Ui.type(forgot.vb.etPassword, "newpass5");
        Ui.tap(forgot.vb.btnRegister);
        Ui.waitUntil("the reset", forgot::isFinishing);
        Ui.login("13800001005", "newpass5");
    }

    @Test
    public void a6_changeThePasswordFromTheSettings() {
        Ui.login("13800001006", "oldpass");
        String token = Sp.getAccessToken();
        SettingsActivity settings = Ui.open(SettingsActivity.class, new Intent());
        row(settings.vb.recyclerView, 1);
        row(Ui.next(AccountSecurityActivity.class).vb.recyclerView, 0);
        ModifyPasswordActivity modify = Ui.next(ModifyPasswordActivity.class);
        Ui.type(modify.vb.etPhone, "13800001006");
        Ui.tap(modify.vb.btnSendVerificationCode);
        Ui.type(modify.vb.etVerificationCode, store().smsCode("13800001006", "pw"));
        Ui.type(modify.vb.etNewPassword, "newpass6");
        Ui.type(modify.vb.etNewPasswordAgain, "newpass6");
        Ui.tap(modify.vb.btnConfirm);
        Ui.waitUntil("the change", modify::isFinishing);
        assertEquals("newpass6", store().userByPhone("13800001006").getString("password"));
        assertEquals(token, Sp.getAccessToken());
    }

    @Test
    public void a8_logOutFromTheSettings() {
        Ui.login("13800001008", "secret8");
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        PushAgent push = PushAgent.getInstance(main);
        Ui.waitUntil("the alias", () -> Sp.getCurrentUmengAlias() != null);
        String token = Sp.getAccessToken();
        SettingsActivity settings = Ui.open(SettingsActivity.class, new Intent());
        Ui.tap(settings.vb.btnLogout);
        Ui.next(LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(Sp.isLogin());
        Ui.waitUntil("the server logout", () -> !store().tokens.containsKey(token));
        Ui.waitUntil("the alias removed", () -> Sp.getCurrentUmengAlias() == null);
        assertNull(push.aliases.get("OWN_SERVER"));
    }
}
