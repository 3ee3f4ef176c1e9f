/*
 * Drives the app's account screens end to end under Robolectric, against a backend started once
 * for the class. Each test opens activities through Ui, types and taps, and follows each newly
 * started screen with Ui.next. It then checks the shared Store and the session saved in Sp. Each
 * test uses a different phone number, so accounts in the shared Store don't meet. Where
 * Robolectric delivers no activity result, the test passes it on with receiveResult, and WeChat
 * sign-in is simulated by feeding WXEntryActivity a response.
 */
package com.fenterex.home.iot.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import apiserver.Store;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.presenter.MallPresenter;
import com.fenterex.home.iot.ui.activity.goods.GoodsDetailActivity;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.AccountSecurityActivity;
import com.fenterex.home.iot.ui.activity.ForgetPasswordActivity;
import com.fenterex.home.iot.ui.activity.LoginActivity;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.ModifyPasswordActivity;
import com.fenterex.home.iot.ui.activity.RegisterActivity;
import com.fenterex.home.iot.ui.activity.ActivateInsuranceCardActivity;
import com.fenterex.home.iot.ui.activity.BindWechatActivity;
import com.fenterex.home.iot.ui.activity.ScanCodeActivity;
import com.fenterex.home.iot.ui.activity.SettingsActivity;
import com.fenterex.home.iot.ui.activity.UserDetailActivity;
import com.fenterex.home.iot.ui.activity.user.MyQrCodeActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import org.hg.lib.util.DateTimeUtil;
import com.fenterex.home.iot.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.io.File;
import java.util.Date;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import org.hg.lib.dialog.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.fenterex.home.iot.util.Sp;
import com.umeng.message.PushAgent;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging in, registering and managing the account, from the login screen and the settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs once before the first test; the backend it starts, and its Store, are shared by every
     * test in the class.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    static Store store() {
        return Backend.store();
    }

    /** WeChat answers a sign-in request as its SDK would: WXEntryActivity's handler gets a SendAuth.Resp. */
    static void weChatAnswers(String code) {
        // errCode 0 marks a successful sign-in, and the code is what the app passes on to the
        // backend.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        // Calling onResp on a freshly opened WXEntryActivity replaces the reply the WeChat app
        // would send, which Robolectric cannot give.
        Ui.open(WXEntryActivity.class, new Intent()).onResp(resp);
    }

    /** Chooses item i of the latest bottom choice popup. */
    static void choose(int i) {
        // Reads the popup's listener and data fields directly, so the choice reaches the same
        // handler a tap would; if the latest popup is of another type, the cast throws
        // ClassCastException.
        SingleChoiceBottomPopupWindow popup = (SingleChoiceBottomPopupWindow) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.mListener.onClickItem(i, popup.mData.get(i));
        Ui.settle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Types into the latest edit-text dialog and confirms it. */
    static void answerDialog(String text) {
        ((EditText) dialog().builder.view).setText(text);
        // The latest dialog must use an EditText as its builder view; the text is set before the
        // positive button is tapped, so the answer is in place when the button is handled.
        Ui.tap(dialog().vb.btnPositive);
    }

    /**
     * Depth-first search from v for the first TextView whose text equals text, checking each view
     * before its children; returns null when none matches.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void logInWithPhoneAndPassword() {
        // Creates the account on the backend before the login screen opens.
        Backend.account("13800001001", "secret1");
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        Ui.type(login.vb.etUsername, "13800001001");
        Ui.type(login.vb.etPassword, "secret1");
        Ui.tap(login.vb.btnLogin);
        Ui.next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13800001001", Sp.getUserDetail().mobilePhone);
        // The token the app saved must map to this user's id in the Store, and the Tuya account
        // must be the phone number.
        assertEquals(store().userByPhone("13800001001").getLongValue("id"), (long) store().tokens.get(Sp.getAccessToken()));
        assertEquals("13800001001", Sp.getTuyaAccount().account);
    }

    @Test
    public void aLoginAskedForInTheShopReturnsThere() {
        Backend.account("13800001011", "secret1");
        new MallPresenter(null).gotoGoodsDetailActivity(1);
        GoodsDetailActivity detail = Ui.next(GoodsDetailActivity.class);
        // Buying while logged out sends the user to the login screen.
        Ui.tap(detail.vb.btnBuyDirectly);
        LoginActivity login = Ui.next(LoginActivity.class);
        Ui.type(login.vb.etUsername, "13800001011");
        Ui.type(login.vb.etPassword, "secret1");
        Ui.tap(login.vb.btnLogin);
        Ui.waitUntil("the login", login::isFinishing);
        // After this login the goods page stays open and no further activity, such as the main
        // screen, is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()); // no main screen over the goods
        assertFalse(detail.isFinishing());
    }

    @Test
    public void registerWithTheSmsCode() {
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        Ui.tap(login.vb.btnRegister);
        RegisterActivity reg = Ui.next(RegisterActivity.class);
        Ui.type(reg.vb.etUsername, "13800001004");
        Ui.tap(reg.vb.btnSendVerificationCode);
        // The SMS code is looked up in the Store by phone and the tag reg, as the user would read
        // it from the message.
        Ui.type(reg.vb.etVerificationCode, store().smsCode("13800001004", "reg"));
        Ui.type(reg.vb.etPassword, "secret4");
        Ui.tap(reg.vb.btnRegister);
        Ui.waitUntil("registration", reg::isFinishing);
        assertEquals("secret4", store().userByPhone("13800001004").getString("password"));
    }

    @Test
    public void resetAForgottenPassword() {
        Backend.account("13800001005", "oldpass");
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        Ui.tap(login.vb.btnForgetPassword);
        ForgetPasswordActivity forgot = Ui.next(ForgetPasswordActivity.class);
        Ui.type(forgot.vb.etUsername, "13800001005");
        Ui.tap(forgot.vb.btnSendVerificationCode);
        // Reset codes use the tag pw, the same tag the password change in the settings uses below.
        Ui.type(forgot.vb.etVerificationCode, store().smsCode("13800001005", "pw"));
        Ui.type(forgot.vb.etPassword, "newpass5");
        Ui.tap(forgot.vb.btnRegister);
        Ui.waitUntil("the reset", forgot::isFinishing);
        Ui.login("13800001005", "newpass5");
    }

    @Test
    public void changeThePasswordFromTheSettings() {
        Ui.login("13800001006", "oldpass");
        String token = Sp.getAccessToken();
        SettingsActivity settings = Ui.open(SettingsActivity.class, new Intent());
        // Row 1 of the settings list leads to account security, whose row 0 leads to the password
        // change.
        Ui.tap(Ui.row(settings.vb.recyclerView, 1).findViewById(R.id.containerOfItem));
        Ui.tap(Ui.row(Ui.next(AccountSecurityActivity.class).vb.recyclerView, 0).findViewById(R.id.containerOfItem));
        ModifyPasswordActivity modify = Ui.next(ModifyPasswordActivity.class);
        Ui.type(modify.vb.etPhone, "13800001006");
        Ui.tap(modify.vb.btnSendVerificationCode);
        Ui.type(modify.vb.etVerificationCode, store().smsCode("13800001006", "pw"));
        Ui.type(modify.vb.etNewPassword, "newpass6");
        Ui.type(modify.vb.etNewPasswordAgain, "newpass6");
        Ui.tap(modify.vb.btnConfirm);
        Ui.waitUntil("the change", modify::isFinishing);
        assertEquals("newpass6", store().userByPhone("13800001006").getString("password"));
        // The session survives the change: the saved token is the same as before.
        assertEquals(token, Sp.getAccessToken());
    }

    @Test
    public void logOutFromTheSettings() {
        Ui.login("13800001008", "secret8");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Ui.open(MainActivity.class, new Intent());
        PushAgent push = PushAgent.getInstance(main);
        // Waits until the main screen has set a push alias, so the logout below has one to remove.
        Ui.waitUntil("the alias", () -> Sp.getCurrentUmengAlias() != null);
        String token = Sp.getAccessToken();
        SettingsActivity settings = Ui.open(SettingsActivity.class, new Intent());
        Ui.tap(settings.vb.btnLogout);
        Ui.next(LoginActivity.class);
        assertTrue(settings.isFinishing());
        // Logging out finishes the main screen as well as the settings and leaves only the login
        // screen.
        assertTrue(main.isFinishing());
        assertFalse(Sp.isLogin());
        // The server side is checked by polling until the old token leaves the Store's token map.
        Ui.waitUntil("the server logout", () -> !store().tokens.containsKey(token));
        Ui.waitUntil("the alias removed", () -> Sp.getCurrentUmengAlias() == null);
        // The push agent itself no longer holds an alias of type OWN_SERVER.
        assertNull(push.aliases.get("OWN_SERVER"));
    }

    @Test
    public void logInWithABoundWeChat() {
        Backend.account("13800001002", "secret2");
        // Binds the account to the openId that the bind test below shows the Store records for a
        // WeChat code, here the code wx-a2.
        store().userByPhone("13800001002").put("openId", "o" + Integer.toHexString("wx-a2".hashCode()));
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        Ui.tap(login.vb.tvWechat);
        // Under Robolectric WeChat is not installed, so the tap only shows this toast;
        // weChatAnswers then feeds in the sign-in answer.
        assertEquals(login.getString(R.string.common_wechat_not_installed), ShadowToast.getTextOfLatestToast());
        weChatAnswers("wx-a2");
        Ui.next(MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals("13800001002", Sp.getUserDetail().mobilePhone);
    }

    @Test
    public void bindAnUnboundWeChatToAPhone() {
        LoginActivity login = Ui.open(LoginActivity.class, new Intent());
        // An unknown WeChat account leads to the binding screen instead of the main screen.
        weChatAnswers("wx-a3");
        BindWechatActivity bind = Ui.next(BindWechatActivity.class);
        Ui.type(bind.vb.etUsername, "13800001003");
        Ui.tap(bind.vb.btnSendVerificationCode);
        Ui.type(bind.vb.etVerificationCode, store().smsCode("13800001003", "bind"));
        Ui.tap(bind.vb.btnBind);
        Ui.next(MainActivity.class);
        assertTrue(bind.isFinishing());
        // Robolectric does not deliver the binding screen's result by itself, so RESULT_OK is
        // handed to the login screen, which then finishes.
        shadowOf(login).receiveResult(bind.getIntent(), Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        // The phone's account now holds the openId derived from the code wx-a3.
        assertEquals("o" + Integer.toHexString("wx-a3".hashCode()), store().userByPhone("13800001003").getString("openId"));
        assertEquals("13800001003", Sp.getUserDetail().mobilePhone);
    }

    @Test
    public void editTheProfile() throws Exception {
        Ui.login("13800001007", "secret7");
        UserDetailActivity detail = Ui.open(UserDetailActivity.class, new Intent());
        assertEquals(detail.getString(R.string.find_info_noSex), detail.vb.tvGender.getText().toString());
        Ui.tap(detail.vb.containerAvatar);
        // Item 1 of the avatar menu starts an ACTION_GET_CONTENT picker, which is checked next.
        choose(1);
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File face = new File(detail.getCacheDir(), "face.png");
        // Writes a real 800 by 600 PNG into the cache, so the picked URI points at a readable
        // image.
        ImageIO.write(new BufferedImage(800, 600, BufferedImage.TYPE_INT_RGB), "png", face);
        // Answers the picker with that file's URI; the wait below lasts until the activity has set
        // readyToUploadHeadFile.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face)));
        Ui.waitUntil("the picture", () -> detail.readyToUploadHeadFile != null);
        Ui.tap(detail.vb.containerNickname);
        answerDialog("Neo");
        Ui.tap(detail.vb.containerGender);
        // Item 1 of the gender menu is female, as the Store check below shows.
        choose(1);
        Ui.tap(detail.vb.containerBirthday);
        // The date picker opens on today, and tapping its OK button, found by its text, keeps that
        // date, which the birthday check expects.
        Ui.tap(withText(detail.getWindow().getDecorView(), detail.getString(android.R.string.ok)));
        Ui.tap(detail.title_bar.vb.btnTitlebarRight);
        Ui.waitUntil("the save", detail::isFinishing);
        com.alibaba.fastjson.JSONObject u = store().userByPhone("13800001007");
        assertEquals("Neo", u.getString("name"));
        assertEquals(detail.getString(R.string.find_info_sex_female), u.getString("gender"));
        assertEquals(DateTimeUtil.formatDate(new Date()), u.getString("birthday"));
        // The part of the avatar URL after /files/ must be a key of the Store's uploaded files.
        assertTrue(store().files.containsKey(u.getString("avatar").replaceAll(".*/files/", "")));
        assertEquals("Neo", Sp.getUserDetail().getNickname());
    }

    @Test
    public void myQrCode() {
        Ui.login("13800001009", "secret9");
        MyQrCodeActivity qr = Ui.open(MyQrCodeActivity.class, new Intent());
        Ui.waitUntil("the QR code", () -> qr.vb.ivQrCode.getDrawable() != null);
        assertEquals(Sp.getUserDetail().getNickname(), qr.vb.tvUserNickname.getText().toString());
    }

    @Test
    public void typeADeviceSerialInTheScanner() {
        Ui.login("13800001010", "secret10");
        // The camera permission lets the scanner open; the serial is then typed in by hand instead
        // of scanned.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MyQrCodeActivity qr = Ui.open(MyQrCodeActivity.class, new Intent());
        Ui.tap(qr.vb.btnScanCode);
        ScanCodeActivity scan = Ui.next(ScanCodeActivity.class);
        Ui.tap(scan.vb.btnInput);
        answerDialog("SN2024000002");
        assertTrue(scan.isFinishing());
        // Hands the scanner's result code and intent back to the QR screen, which then opens card
        // activation with that serial.
        shadowOf(qr).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        ActivateInsuranceCardActivity activate = Ui.next(ActivateInsuranceCardActivity.class);
        assertEquals("SN2024000002", activate.vb.tvSn.getText().toString());
    }
}
