package com.fenterex.home.iot.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.ForgetPasswordActivity;
import com.fenterex.home.iot.ui.activity.LoginActivity;
import com.fenterex.home.iot.ui.activity.RegisterActivity;
import com.fenterex.home.iot.ui.activity.message.MessageCenterActivity;
import com.fenterex.home.iot.util.Sp;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules the account screens rest on: token expiry, the response envelope, the SMS countdown. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    @Test
    public void anExpiredTokenLogsOutAndOpensTheLogin() {
        Ui.login("13800004001", "secret1");
        // The token is dropped on the server while Sp still holds it, so the next request the
        // inbox makes is answered as unauthorised.
        Backend.store().tokens.remove(Sp.getAccessToken());
        MessageCenterActivity inbox = Ui.open(MessageCenterActivity.class, new Intent());
        Ui.next(LoginActivity.class);
        assertTrue(inbox.isFinishing());
        assertFalse(Sp.isLogin());
    }

    @Test
    public void aFailedEnvelopeShowsTheServersMessageAndKeepsTheUserOut() {
        Backend.account("13800004002", "secret2");
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        Ui.type(login.vb.etUsername, "13800004002");
        Ui.type(login.vb.etPassword, "wrong22");
        Ui.tap(login.vb.btnLogin);
        // The presenter's isLogin flag is polled as the sign that the answer has arrived, and it
        // must end false.
        Ui.waitUntil("the answer", () -> !login.presenter.isLogin);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(Sp.isLogin());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theSendButtonWaitsAMinuteAlsoOnAnotherScreen() {
        RegisterActivity reg = Ui.open(RegisterActivity.class, new Intent());
        Ui.type(reg.vb.etUsername, "13800004003");
        Ui.tap(reg.vb.btnSendVerificationCode);
        assertFalse(reg.vb.btnSendVerificationCode.isEnabled());
        // The send time lives in Sp, so a forget-password screen opened afterwards is locked as
        // well.
        assertFalse(Ui.open(ForgetPasswordActivity.class, new Intent()).vb.btnSendVerificationCode.isEnabled());
        // Backdating the send by 40 s leaves 20 s of the minute, so the button on the new register
        // screen must still be disabled.
        Sp.setLatestSendVerificationCodeTime(System.currentTimeMillis() - 40_000);
        RegisterActivity again = Ui.open(RegisterActivity.class, new Intent());
        assertFalse(again.vb.btnSendVerificationCode.isEnabled());
        again.countDownPresenter.sendTime -= 20_000; // the minute is over, however long the screen took to start
        // One second on the main looper lets the countdown tick, find the minute past and restore
        // the button's enabled state and label.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(again.vb.btnSendVerificationCode.isEnabled());
        assertEquals(again.getString(com.fenterex.home.iot.R.string.get_code), again.vb.btnSendVerificationCode.getText().toString());
    }
}
