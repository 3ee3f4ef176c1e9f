package com.fenterex.home.iot.app;

import android.Manifest;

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
import android.content.pm.ActivityInfo;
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
import com.fenterex.home.iot.ui.activity.tuya.lock.TuyaWifiLockControllerActivity;
import com.fenterex.home.iot.util.Sp;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;
import com.tuya.smart.stub.TuyaCloud;
import java.util.Collections;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaHomeApi;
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

/** The update prompt, push and link entry; about, feedback, customer service and web pages. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @BeforeClass
    public static void backend() throws Exception {
        Backend.start();
    }

    /**
     * The Robolectric application, used here for system services, resources and the package
     * manager.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewerVersionOffersTheDownload() {
        Ui.open(MainActivity.class, new Intent());
        Ui.waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(app().getString(R.string.commom_found_new_version), AccountTest.dialog().vb.tvTitle.getText().toString());
        Ui.tap(AccountTest.dialog().vb.btnPositive);
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // One request queued with DownloadManager is the sign that the download started.
        assertEquals(1, shadowOf(dm).getRequestCount());
        assertEquals(app().getString(R.string.common_download_started), ShadowToast.getTextOfLatestToast());
    }

    /** A home with a Wi-Fi lock paired into it, through the Tuya wrappers the app pairs with. */
    static String pairedLock() {
        // Resets the cloud stub before a new home is created.
        TuyaCloud.reset();
        // Holds the home id, the activator token and the device id, in that order; each step waits
        // on its slot before the next call reads it.
        Object[] got = new Object[3];
        TuyaHomeApi.createHome("Home", 0, 0, "", Collections.singletonList("Hall"), new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) {
                got[0] = bean.getHomeId();
            }

            // The failure callbacks are empty, so a failed step shows up only as a timeout in the
            // wait that follows it.
            public void onError(String code, String msg) {
            }
        });
        Ui.waitUntil("the home", () -> got[0] != null);
        // The token is requested for the home id from the first step.
        TuyaApi.getActivatorToken((Long) got[0], "capra18mtvkoakuk", new ITuyaActivatorGetToken() {
            public void onSuccess(String token) {
                got[1] = token;
            }

            public void onFailure(String code, String msg) {
            }
        });
        Ui.waitUntil("a token", () -> got[1] != null);
        // Starts EZ-mode pairing with a 60 s timeout, and the device id arrives through
        // onActiveSuccess.
        TuyaApi.startActivator(app(), "wifi", "pass", (String) got[1], ActivatorModelEnum.TY_EZ, 60, null, new ITuyaSmartActivatorListener() {
            public void onError(String code, String msg) {
            }

            public void onActiveSuccess(DeviceBean bean) {
                got[2] = bean.getDevId();
            }

            public void onStep(String step, Object data) {
            }
        });
        // Three seconds of main-looper time let the stub's posted pairing steps run before the
        // wait.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Ui.waitUntil("the lock", () -> got[2] != null);
        return (String) got[2];
    }

    @Test
    public void aPushOpensWhatItPointsTo() throws Exception {
        Ui.login("13800002004", "secret4");
        // The location permissions are granted beforehand, so no request for them is pending while
        // pairing or on the main screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        String devId = pairedLock();
        Sp.putFirstLaunch(false);
        MainActivity main = Ui.open(MainActivity.class, new Intent()); // the app is running
        // The custom payload is a URL-encoded panel link that carries the paired device id; the
        // second push reuses it with another id.
        String custom = "{\"link\":\"tuyaSmart%3A%2F%2Fpanel%3FdevId%3D" + devId + "%26category%3D1\"}";
        JSONObject body = new JSONObject().fluentPut("title", "门锁提醒").fluentPut("text", "有人按门铃").fluentPut("after_open", "go_custom").fluentPut("custom", custom);
        // The body is built with fastjson, and its JSON text is parsed again as an org.json
        // object, the type the UMessage constructor takes.
        UMessage msg = new UMessage(new org.json.JSONObject(new JSONObject().fluentPut("msg_id", "m-s4").fluentPut("display_type", "notification").fluentPut("body", body).toJSONString()));
        PushAgent.getInstance(app()).getMessageHandler().handleMessage(app(), msg);
        // The first UMessage was built from a serialized copy, so changing body here does not
        // alter it.
        body.fluentPut("title", "插座提醒").fluentPut("custom", custom.replace(devId, "another-device")); // a later push for another device
        PushAgent.getInstance(app()).getMessageHandler().handleMessage(app(), new UMessage(new org.json.JSONObject(
                new JSONObject().fluentPut("msg_id", "m-s4b").fluentPut("display_type", "notification").fluentPut("body", body).toJSONString())));
        // The notification is picked by its title, so the first push is found even though another
        // one was posted after it.
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().stream()
                .filter(x -> "门锁提醒".equals(shadowOf(x).getContentTitle().toString())).findFirst().get();
        // The intent saved in the notification's pending intent is what a tap would launch.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        Ui.open(WelcomeActivity.class, tap);
        // 1.5 s on the main looper lets work posted by the welcome screen run before its started
        // activity is read.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); // the one main screen is brought to the front
        // The main screen is declared singleTask, so the running instance receives the intent
        // through onNewIntent, which the test calls itself.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app().getPackageManager().getActivityInfo(again.getComponent(), 0).launchMode);
        main.onNewIntent(again);
        // The lock controller must carry the first push's device id, not the id from the later
        // push.
        assertEquals(devId, Ui.next(TuyaWifiLockControllerActivity.class).getIntent().getStringExtra("devId"));
    }

    @Test
    public void aLinkOpensTheUnfinishedEntryThatOpensNothing() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("fenterex://goods?goodsid=3")).addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest's filters resolve the browsable view link to SchemeActivity.
        assertEquals(SchemeActivity.class.getName(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        Ui.open(SchemeActivity.class, link);
        // No activity is started after the scheme screen handles the goods link.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheVersionAndTheAgreement() {
        AboutUsActivity about = Ui.open(AboutUsActivity.class, new Intent());
        // Only containment is checked, so a label around the version name is allowed.
        assertTrue(about.vb.tvCurrentVersion.getText().toString().contains("1.0.0"));
        Ui.tap(about.vb.tvUserAgreement);
        WebViewActivity web = Ui.next(WebViewActivity.class);
        // The agreement URL is fixed, while the help-centre URL below comes from the server.
        assertEquals("https://api.service.example/static/userAgreement.html", shadowOf(web.vb.webview).getLastLoadedUrl());
    }

    @Test
    public void sendFeedback() {
        Ui.login("13800002002", "secret2");
        FeedbackActivity feedback = Ui.open(FeedbackActivity.class, new Intent());
        Ui.type(feedback.vb.etOption, "门锁说明书太简略");
        Ui.type(feedback.vb.etPhone, "13800002002");
        Ui.tap(feedback.vb.btnSave);
        // A showing dialog is taken as the reply to saving, and the store row with the typed text
        // shows that the feedback reached the server.
        Ui.waitUntil("the thanks", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(Backend.store().first("applications", a -> "门锁说明书太简略".equals(a.getString("content"))));
    }

    @Test
    public void callOrCopyTheCustomerServiceWeChat() {
        Ui.login("13800002003", "secret3");
        InsuranceCardListActivity cards = Ui.open(InsuranceCardListActivity.class, new Intent());
        Ui.tap(cards.vb.btnOnlineCustomerService);
        ContactCustomerService service = Ui.next(ContactCustomerService.class);
        Ui.waitUntil("the contact ways", () -> service.bean != null);
        Ui.tap(service.vb.btnCallDirectly);
        // Calling starts an activity with a tel: URI, and only that URI is checked.
        assertEquals("tel:400-800-1234", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        Ui.tap(service.vb.btnCopyWechat);
        assertEquals("zhijia-service", ((ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        // Copying also shows a dialog, which is checked only for being shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theHelpCentrePageComesFromTheServer() {
        // The web screen is opened through the router helper with the help-centre data type,
        // without a calling screen.
        ARouterUtil.navigationToWebViewActivityWithDataType(UserApi.DATA_TYPE_HELP_CENTER, "help");
        WebViewActivity web = Ui.next(WebViewActivity.class);
        Ui.waitUntil("the page", () -> shadowOf(web.vb.webview).getLastLoadedUrl() != null);
        assertEquals(System.getProperty("api.host") + "/files/help-center.html", shadowOf(web.vb.webview).getLastLoadedUrl());
    }
}
