package com.fenterex.home.iot.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.alibaba.fastjson.JSONObject;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.testing.Backend;
import com.fenterex.home.iot.testing.Ui;
import com.fenterex.home.iot.ui.activity.AboutUsActivity;
import com.fenterex.home.iot.ui.activity.ContactCustomerService;
import com.fenterex.home.iot.ui.activity.FeedbackActivity;
import com.fenterex.home.iot.ui.activity.InsuranceCardListActivity;
import com.fenterex.home.iot.ui.activity.MainActivity;
import com.fenterex.home.iot.ui.activity.SchemeActivity;
import com.fenterex.home.iot.ui.activity.WebViewActivity;
import com.fenterex.home.iot.ui.activity.WelcomeActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import java.util.concurrent.TimeUnit;
import org.hg.lib.dialog.AlertDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** S3–S5 (update prompt, push, link entry) and H1–H4 (about, feedback, customer service, web pages). */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void s3_aNewerVersionOffersTheDownload() {
        Ui.open(MainActivity.class, new Intent());
        Ui.waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(app().getString(R.string.commom_found_new_version), AccountTest.dialog().vb.tvTitle.getText().toString());
        Ui.tap(AccountTest.dialog().vb.btnPositive);
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(app().getString(R.string.common_download_started), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void s4_aPushOpensWhatItPointsTo() throws Exception {
        Ui.login("13800002004", "secret4");
        Sp.putFirstLaunch(false);
        String custom = "{\"link\":\"tuyaSmart%3A%2F%2Fpanel%3FdevId%3Dabc%26category%3D1\"}";
        JSONObject body = new JSONObject().fluentPut("title", "门锁提醒").fluentPut("text", "有人按门铃").fluentPut("after_open", "go_custom").fluentPut("custom", custom);
        UMessage msg = new UMessage(new org.json.JSONObject(new JSONObject().fluentPut("msg_id", "m-s4").fluentPut("display_type", "notification").fluentPut("body", body).toJSONString()));
        PushAgent.getInstance(app()).getMessageHandler().handleMessage(app(), msg);
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("门锁提醒", shadowOf(n).getContentTitle().toString());
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        Ui.open(WelcomeActivity.class, tap);
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        MainActivity main = Ui.next(MainActivity.class);
        assertEquals(custom, main.custom);
    }

    @Test
    public void s5_theLinkEntryOnlyReadsTheGoodsId() {
        SchemeActivity scheme = Ui.open(SchemeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("fenterex://goods?goodsid=3")));
        assertTrue(!scheme.isFinishing());
    }

    @Test
    public void h1_aboutShowsTheVersionAndTheAgreement() {
        AboutUsActivity about = Ui.open(AboutUsActivity.class, new Intent());
        assertTrue(about.vb.tvCurrentVersion.getText().toString().contains("1.0.0"));
        Ui.tap(about.vb.tvUserAgreement);
        WebViewActivity web = Ui.next(WebViewActivity.class);
        assertEquals("https://api.service.example/static/userAgreement.html", shadowOf(web.vb.webview).getLastLoadedUrl());
    }

    @Test
    public void h2_sendFeedback() {
        Ui.login("13800002002", "secret2");
        FeedbackActivity feedback = Ui.open(FeedbackActivity.class, new Intent());
        Ui.type(feedback.vb.etOption, "门锁说明书太简略");
        Ui.type(feedback.vb.etPhone, "13800002002");
        Ui.tap(feedback.vb.btnSave);
        Ui.waitUntil("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(Backend.store().first("applications", a -> "门锁说明书太简略".equals(a.getString("content"))));
    }

    @Test
    public void h3_callOrCopyTheCustomerServiceWeChat() {
        Ui.login("13800002003", "secret3");
        InsuranceCardListActivity cards = Ui.open(InsuranceCardListActivity.class, new Intent());
        Ui.tap(cards.vb.btnOnlineCustomerService);
        ContactCustomerService service = Ui.next(ContactCustomerService.class);
        Ui.waitUntil("the contact ways", () -> service.bean != null);
        Ui.tap(service.vb.btnCallDirectly);
        assertEquals("tel:400-800-1234", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        Ui.tap(service.vb.btnCopyWechat);
        assertEquals("zhijia-service", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void h4_theHelpCentrePageComesFromTheServer() {
        ARouterUtil.navigationToWebViewActivityWithDataType(UserApi.DATA_TYPE_HELP_CENTER, "help");
        WebViewActivity web = Ui.next(WebViewActivity.class);
        Ui.waitUntil("the page", () -> shadowOf(web.vb.webview).getLastLoadedUrl() != null);
        assertEquals(System.getProperty("api.host") + "/files/help-center.html", shadowOf(web.vb.webview).getLastLoadedUrl());
    }
}
