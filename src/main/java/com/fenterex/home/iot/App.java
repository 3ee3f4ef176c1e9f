/*
 * Sets up each process of the app when it starts. The main process registers itself on the event
 * bus, initializes storage, toasts, permissions and routing, then the Tuya SDKs with the saved
 * account, push, and the weather config. The ":channel" process only sets up push. Token-expired
 * events from the bus trigger logout, which clears the stored session and the Tuya login and opens
 * the login screen. A Tuya device listener turns unlock-request data point changes into bus
 * events.
 */
package com.fenterex.home.iot;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.UserApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.tuya.BaseTuyaBean;
import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.fenterex.home.iot.event.LogoutEvent;
import com.fenterex.home.iot.event.TokenExpiredEvent;
import com.fenterex.home.iot.event.tuya.TuyaWifiLockUnlockRequestEvent;
import com.fenterex.home.iot.permission.PermissionUtil;
import com.fenterex.home.iot.service.UMengHandler;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.fenterex.home.iot.util.UmengTagAliasOperatorHelper;
import com.tuya.smart.android.panel.TuyaPanelSDK;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.commonbiz.bizbundle.family.api.AbsBizBundleFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.optimus.sdk.TuyaOptimusSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.wrapper.api.TuyaWrapper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import interfaces.heweather.com.interfacesmodule.view.HeConfig;

import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.ExtraUtil;
import org.hg.lib.util.JsonUtil;
import org.hg.lib.util.Logger;
import org.hg.lib.util.NumberUtil;
import org.hg.lib.util.ProcessUtil;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaDeviceListener;

public class App extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = ProcessUtil.getCurrentProcessName(this);
        String packageName = getPackageName();
        // onCreate runs once in every process of the app, so the process name picks the setup. Any
        // process other than the main one or ":channel" gets no setup here.
        if (packageName.equals(processName)) {
            DateTimeUtil.addFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Registration is what lets onTokenExpiredEvent receive TokenExpiredEvent posts.
            EventBusUtil.register(this);
            // Sp must be ready before initTuya and initUmeng, since both read stored values such
            // as the home id, the Tuya account and the device id.
            Sp.init(this);
            T.init(this);
            PermissionUtil.init(this);
            initARouter();
            initTuya();
            initUmeng(true);
            HeConfig.init("YOUR_HEWEATHER_USER_ID", "YOUR_HEWEATHER_KEY");
            HeConfig.switchToFreeServerNode();
        } else if ((packageName + ":channel").equals(processName)) {
            initUmeng(false);
        }
    }


    private void initARouter() {
        if (isDebug()) {
            ARouter.openLog();     // Print logs
            ARouter.openDebug();   // Turn on debugging mode
        }
        ARouter.init(this);
    }

    /**
     * Initializes the Tuya SDKs and restores the saved Tuya account.
     */
    private void initTuya() {
        TuyaHomeSdk.setDebugMode(false);

        TuyaPanelSDK.init(this, "YOUR_TUYA_APP_KEY", "YOUR_TUYA_APP_SECRET");

        // Called when a Tuya route URL matches no page. A "familyAction" URL that carries a usable
        // home id opens the add-member screen; any other failed URL is shown as a long toast.
        TuyaWrapper.init(this, new RouteEventListener() {
            @Override
            public void onFaild(int i, UrlBuilder urlBuilder) {
                // 路由匹配失败，可以根据对应的 scheme 拦截页面做后续处理
                if ("familyAction".equals(urlBuilder.target)) {
                    String action = ExtraUtil.getStringExtra(urlBuilder.params, "action", "");

                    String homeId = ExtraUtil.getStringExtra(urlBuilder.params, "homeId", "");

                    if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(homeId)) {
                        // A non-numeric homeId such as "abc" parses to -1, fails the check below
                        // and falls through to the toast.
                        long hid = NumberUtil.parseLong(homeId, -1L);
                        if (hid > 0) {
                            ARouterUtil.navigationToAddTuyaMemberActivity(hid);
                            return;
                        }
                    }

                }
                T.showLong(urlBuilder.originUrl);
            }
        });
        // The service's mHomeId initializer reads Sp.getCurrentHomeId() here, so this needs
        // Sp.init to have run first.
        TuyaWrapper.registerService(AbsBizBundleFamilyService.class, new BizBundleFamilyServiceImpl());
        TuyaOptimusSdk.init(getApplicationContext());

        // The stored Tuya account is restored only when one was saved, for example by an earlier
        // login that logout has not cleared.
        if (Sp.getTuyaAccount() != null) {
            TuyaApi.setUserInfo("86", Sp.getTuyaAccount().account, Sp.getTuyaAccount().password, "1");
        }
        // Adds the listener once, in the main process only, so unlock-request events come from
        // this process alone.
        TuyaApi.addListener(tuyaDeviceListener);
    }

    /**
     * Keeps the current home id in memory, seeded from storage when the service is built.
     * setCurrentHomeId updates only this field and does not write it back to Sp.
     */
    public static class BizBundleFamilyServiceImpl extends AbsBizBundleFamilyService {

        private BizBundleFamilyServiceImpl() {
        }

        public long mHomeId = Sp.getCurrentHomeId();

        @Override
        public long getCurrentHomeId() {
            return mHomeId;
        }

        @Override
        public void setCurrentHomeId(long mHomeId) {
            this.mHomeId = mHomeId;
        }
    }


    /**
     * Both processes run the same UMeng and vendor push registration. Only the main process sets
     * the message handler and keeps a device id; the other process calls register and ignores its
     * result.
     */
    private void initUmeng(boolean isMainProcess) {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "hxy", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        MiPushRegistar.register(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
        HuaWeiRegister.register(this);
        OppoRegister.register(this, "YOUR_OPPO_APP_KEY","YOUR_OPPO_APP_SECRET");
        VivoRegister.register(this);
        PushAgent pushAgent = PushAgent.getInstance(this);
        if (isMainProcess) {
            pushAgent.setPushIntentServiceClass(null);
            pushAgent.setMessageHandler(new UMengHandler());
            // A device id is written only when none is stored. The fallbacks are ANDROID_ID, then
            // Build.SERIAL, then the application id when both are empty.
            if (TextUtils.isEmpty(Sp.getDeviceId())) {
                // Temporary device id until the push registration delivers a device token
                String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = Build.SERIAL;
                }
                Sp.putDeviceId(TextUtils.isEmpty(deviceId) ? BuildConfig.APPLICATION_ID : deviceId);
            }
            // When registration succeeds, the push device token replaces the stored id. On failure
            // the fallback id stays.
            UmengTagAliasOperatorHelper.getInstance(this).runAfterRegistered(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    Sp.putDeviceId(deviceToken);
                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        } else {
            pushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {

                }

                @Override
                public void onFailure(String s, String s1) {
                }
            });
        }
    }

    /**
     * Runs on the main thread because logout navigates to the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenExpiredEvent(TokenExpiredEvent event) {
        logout(this);
    }

    public static void logout(Context context) {
        Context appContext = context.getApplicationContext();
        // With no access token the method does nothing. This means repeated token-expired events
        // cause only one logout.
        boolean hasLogin = !TextUtils.isEmpty(Sp.getAccessToken()); // 是否已登录
        if (hasLogin) {
            // Posted before any stored data is cleared, so subscribers can still read the session
            // while they handle it.
            EventBusUtil.post(new LogoutEvent()); // 发送注销登录消息
            // The server logout result is ignored, and the local state below is cleared straight
            // away without waiting for it.
            UserApi.logout(new BaseResponseCallback<BaseResult>(null) {
                @Override
                public void onResultSuccess(BaseResult result) {

                }

                @Override
                public void onFailure(String errorInfo) {

                }
            });
            Sp.putAccessToken(null);
            Sp.putUserDetail(null);
            Sp.putTuyaAccount(null); // 清空涂鸦的登录账号
            Sp.putCurrentUserParentId(0L);
            Sp.putCurrentUserInvitationCode(null);
            // The panel cache is cleared only if the Tuya logout succeeds; on error it is kept.
            TuyaApi.logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    TuyaPanelSDK.getPanelInstance().clearPanelCache(); // 清空面板缓存数据
                }

                @Override
                public void onError(String s, String s1) {

                }
            });
            TuyaApi.setUserInfo(null, null, null, null); // 注销涂鸦的登录
            // Passes true to the login navigation.
            ARouterUtil.navigationToLoginActivity(true);
            UmengTagAliasOperatorHelper.getInstance(appContext).deleteAlias(); // 注销友盟别名
            UmengTagAliasOperatorHelper.getInstance(appContext).deleteTuyaAlias(); // 注销涂鸦友盟别名
        }
    }

    /**
     * Called by TuyaApi for data point updates. Devices not found in the current home are dropped
     * before any logging.
     */
    public TuyaDeviceListener tuyaDeviceListener = new TuyaDeviceListener() {

        // A single field shared by all devices, which holds the last unlock-request value seen.
        public Integer oldUnlockRequest;

        @Override
        public void onDpUpdate(String devId, Map<String, Object> dpStr) {
            DeviceBean deviceBean = TuyaSdkUtil.getCurrentHomeDevice(devId);
            if (deviceBean == null) return;
            // Only the three product ids below are checked for unlock requests; other products
            // just get logged.
            switch (deviceBean.getProductId()) {
                case "capra18mtvkoakuk":
                case "zvqaaxjauego6zaa":
                case "muz5zox9kmtm42xk":
                    Integer unlockRequest = BaseTuyaBean.getIntegerDpValue(dpStr, TuyaWifiLockBean.DP_UPLOCK_REQUEST, null);
                    if (unlockRequest != null) {
                        // The first value seen is only recorded. For example, updates carrying 1
                        // and then 2 post a single event, with 2. Updates without the data point
                        // give null and leave the stored value as it was.
                        if (oldUnlockRequest != null) {
                            EventBusUtil.post(new TuyaWifiLockUnlockRequestEvent(unlockRequest));
                        }
                        oldUnlockRequest = unlockRequest;
                    }
                    break;
            }
            Logger.e("TuyaDeviceListener", "devId:" + devId + " dpStr:" + JsonUtil.toJsonString(dpStr));
        }
    };

    private boolean isDebug() {
        return false;
    }

}
