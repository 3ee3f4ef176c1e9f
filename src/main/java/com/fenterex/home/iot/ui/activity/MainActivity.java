/*
 * Hosts the app's bottom-navigation screen, swapping four tab fragments inside one container and
 * opening device panels from push payloads. onCreate wires the navigation, adds the first tab,
 * starts an update check and fetches a server switch that decides whether the third tab appears.
 * Login, either at start or through a LoginEvent, registers push aliases and processes any pending
 * push. That payload is kept in custom and acted on only once a current home exists, so it is
 * retried when GetTuyaHomeDetailEvent arrives. The navigation listener, switchContent and
 * onAttachFragment share currentFragment and the fragment fields to track which tab is visible.
 */
package com.fenterex.home.iot.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.api.BaseResponseCallback;
import com.fenterex.home.iot.api.OtherApi;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.ShelfSwitch;
import com.fenterex.home.iot.databinding.ActivityMainBinding;
import com.fenterex.home.iot.event.LoginEvent;
import com.fenterex.home.iot.event.tuya.GetTuyaHomeDetailEvent;
import com.fenterex.home.iot.presenter.CheckUpdatePresenter;
import com.fenterex.home.iot.presenter.ScanCodeResultHandlerPresenter;
import com.fenterex.home.iot.ui.fragment.HomeFragment;
import com.fenterex.home.iot.ui.fragment.MallFragment;
import com.fenterex.home.iot.ui.fragment.MeFragment;
import com.fenterex.home.iot.ui.fragment.TreasureFragment;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.Sp;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.fenterex.home.iot.util.UmengTagAliasOperatorHelper;
import com.tuya.smart.android.panel.TuyaPanelSDK;
import com.tuya.smart.android.panel.api.ITuyaPanelLoadCallback;
import com.tuya.smart.android.panel.api.ITuyaPressedRightMenuListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.PushBean;
import com.tuya.smart.utils.ProgressUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.util.ExtraUtil;
import org.hg.tuyapanellibrary.TuYaPanelApi;

@Route(path = "/app/MainActivity")
public class MainActivity extends VBBaseActivity<ActivityMainBinding> implements CheckUpdatePresenter.IView {
    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 means
     * the first press always falls outside the one-second window.
     */
    public long mPressTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 matches the library's LABEL_VISIBILITY_LABELED, so every item shows its label; the
        // null tint two lines below keeps the menu icons in their own colours.
        vb.navigation.setLabelVisibilityMode(1);
        vb.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        vb.navigation.setItemIconTintList(null);
        // The home tab is added only on a fresh start; after recreation the restored fragments are
        // picked up in onAttachFragment instead.
        initFragment(savedInstanceState);
        // The activity is passed as the presenter's IView, which is why getContext and
        // getActivityLifecycle are implemented below.
        checkUpdatePresenter = new CheckUpdatePresenter(this);
        checkUpdatePresenter.checkUpdate(false);
        // Applies the stored tab switch at once and again when the server answers.
        loadOppoAppStoreResult();
        // A user who is already logged in gets the same setup that a later LoginEvent would
        // trigger.
        if (Sp.isLogin()) {
            onLogin();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        onLogin();
    }

    /**
     * Registers the user id and account as push aliases, calls TuyaSdkUtil.getMessageNew, then
     * tries the pending push from the current intent. Sp.getUserDetail() and Sp.getTuyaAccount()
     * are dereferenced without checks, so this must only run while logged in.
     */
    public void onLogin() {
        UmengTagAliasOperatorHelper.getInstance(this).setAlias(String.valueOf(Sp.getUserDetail().id));
        UmengTagAliasOperatorHelper.getInstance(this).setTuyaAlias(String.valueOf(Sp.getTuyaAccount().account));
        TuyaSdkUtil.getMessageNew();
        getTuyaCustom();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Re-checks the push extra when the activity is brought to the front again.
        getTuyaCustom();
    }

    /**
     * Stores the "custom" extra, or null when it is absent, and tries to act on it straight away.
     */
    private void getTuyaCustom() {
        custom = ExtraUtil.getStringExtra(getIntent(), "custom", null);
        handleTuyaCustom();
    }

    /**
     * Retries a push that arrived before the current home was known; custom is still set in that
     * case because handleTuyaCustom clears it only once a home exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTuyaHomeDetails(GetTuyaHomeDetailEvent event) {
        handleTuyaCustom();
    }

    private void handleTuyaCustom() {
        if (custom != null && TuyaSdkUtil.getCurrentHome() != null) {
            PushBean pushBean = PushBean.formatMessage(custom);
            if (pushBean != null) {
                String link = null;
                try {
                    // The payload's link is URL-encoded; if decoding fails, link stays null and
                    // nothing is opened.
                    link = URLDecoder.decode(pushBean.getLink(), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                if (link != null) {
                    //设备的跳转地址 格式如下
                    //tuyaSmart://panel?devId=xxx&category=7
                    String patternString = "tuyaSmart://panel[?]devId=(\\w+)&category=\\d+";
                    Pattern pattern = Pattern.compile(patternString);
                    Matcher matcher = pattern.matcher(link);
                    if (matcher.find()) {
                        String devId = matcher.group(1);
                        // An id not found in the current home yields null, and the push is dropped
                        // without a message.
                        DeviceBean deviceBean = TuyaSdkUtil.getCurrentHomeDevice(devId);
                        if (deviceBean != null) {
                            gotoTuyaDeviceController(deviceBean);
                        }
                    }
                }
            }
            // Cleared whenever a home exists, even when parsing or matching failed, so each
            // payload is handled at most once; the extra goes too, so recreation or a later login
            // does not handle it again.
            custom = null;
            getIntent().removeExtra("custom");
        }
    }

    /**
     * Given to the panel after it loads; tapping the panel's right menu opens the device settings
     * screen for the captured device.
     */
    public static class ITuyaPressedRightMenuListenerImpl implements ITuyaPressedRightMenuListener {
        public DeviceBean mBean;

        private ITuyaPressedRightMenuListenerImpl(DeviceBean bean) {
            mBean = bean;
        }

        @Override
        public void onPressedRightMenu(String popItem, long tid) {
            ARouterUtil.navigationToTuyaPanelDeviceSettingsActivity(mBean.getDevId());
        }
    }

    /**
     * ZigBee-WiFi devices go straight to device settings, a few product ids have dedicated
     * controller screens, and every other device loads a generic panel on top of the current panel
     * activity.
     */
    public static void gotoTuyaDeviceController(DeviceBean deviceBean) {
        if (deviceBean.isZigBeeWifi()) {
            ARouterUtil.navigationToTuyaPanelDeviceSettingsActivity(deviceBean.getDevId());
        } else {
            String productId = deviceBean.getProductId();
            switch (productId) {
                case "gfwod5n8amjhfprl": //警报
                case "nz8rszuublreyoqr":
                    ARouterUtil.navigationToTuyaAlarmControllerActivity(deviceBean.getDevId());
                    break;
                case "capra18mtvkoakuk"://wifi门锁
                case "zvqaaxjauego6zaa":
                case "muz5zox9kmtm42xk":
                    ARouterUtil.navigationToTuyaWifiLockControllerActivity(deviceBean.getDevId());
                    break;
                case "jhScexmS2WhfeOnt":
                    ARouterUtil.navigationToTuyaAromaControllerActivity(deviceBean.getDevId());
                    break;
                default:
                    // A current home is required, because getHomeId is called on it directly; the
                    // callbacks show a loading dialog on start and hide it on error or success.
                    TuYaPanelApi.gotoPanelViewControllerWithDevice(TuyaSdkUtil.getCurrentHome().getHomeId(), TuyaPanelSDK.getCurrentActivity(), deviceBean.devId, new ITuyaPanelLoadCallback() {
                        @Override
                        public void onStart(String tag) {
                            ProgressUtil.showLoading(TuyaPanelSDK.getCurrentActivity(), "Loading...");
                        }

                        @Override
                        public void onError(String tag, int errCode, String errMsg) {
                            ProgressUtil.hideLoading();
                            com.fenterex.home.iot.util.T.showLong("errorCode:" + errCode + ",errorString:" + errMsg);
                        }

                        @Override
                        public void onSuccess(String tag) {
                            ProgressUtil.hideLoading();
                            // The right-menu listener is attached only after the panel has loaded
                            // successfully.
                            TuYaPanelApi.setPressedRightMenuListener(new ITuyaPressedRightMenuListenerImpl(deviceBean));
                        }

                        @Override
                        public void onProgress(String tag, int progress) {

                        }
                    });
                    break;
            }
        }
    }

    /**
     * Pending push payload; null when there is nothing to open.
     */
    public String custom;

    public CheckUpdatePresenter checkUpdatePresenter;

    /**
     * Applies the stored flag first so the menu is right before the network answers, then stores
     * the server's isOpenTreasure value and applies it again; on failure the stored value stays.
     */
    private void loadOppoAppStoreResult() {
        showOrHideTreasure();
        OtherApi.getOppoAppStoreResult(new BaseResponseCallback<BaseResult<ShelfSwitch>>(getLifecycle()) {
            @Override
            public void onResultSuccess(BaseResult<ShelfSwitch> data) {
                Sp.putIsOppoAppStoreSuccess(data.data.isOpenTreasure());
                showOrHideTreasure();
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }

    /**
     * Rebuilds the menu only when it disagrees with the flag, judged by whether navigation3
     * exists, so repeated calls don't re-inflate. A true flag with navigation3 missing inflates
     * R.menu.navigation; a false flag with navigation3 present inflates R.menu.navigation_oppo.
     */
    private void showOrHideTreasure() {
        if (Sp.getIsOppoAppStoreSuccess()) {
            MenuItem menuItem = vb.navigation.getMenu().findItem(R.id.navigation3);
            if (menuItem == null) {
                vb.navigation.getMenu().clear();
                vb.navigation.inflateMenu(R.menu.navigation);
            }
        } else {
            MenuItem menuItem = vb.navigation.getMenu().findItem(R.id.navigation3);
            if (menuItem != null) {
                vb.navigation.getMenu().clear();
                vb.navigation.inflateMenu(R.menu.navigation_oppo);
            }
        }
    }

    /**
     * Fragment now shown in frameMain; switchContent compares it by reference to skip a switch to
     * the same tab.
     */
    public Fragment currentFragment;
    /**
     * Tab fragments are created lazily on first selection or recovered in onAttachFragment after
     * recreation.
     */
    public HomeFragment fragment1;
    public MallFragment fragment2;
    public TreasureFragment fragment3;
    public MeFragment fragment4;

    public void initFragment(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (fragment1 == null) {
                fragment1 = new HomeFragment();
            }
            currentFragment = fragment1;
            // replace removes whatever is already in the container, so the home tab starts as its
            // only fragment.
            transaction.replace(R.id.frameMain, fragment1).commit();
        }
    }

    /**
     * Hides from and shows to, adding to on first use, so each tab keeps its state instead of
     * being rebuilt. Nothing happens when to is already current; when from is null, only
     * currentFragment changes.
     */
    public void switchContent(Fragment from, Fragment to) {
        if (currentFragment != to) {
            currentFragment = to;
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (from != null) {
                if (!to.isAdded()) {
                    transaction.hide(from).add(R.id.frameMain, to).commit();
                } else {
                    transaction.hide(from).show(to).commit();
                }
            }
        }
    }

    /**
     * Called for every attached fragment, including those restored after recreation, so the tab
     * fields point at the restored instances rather than new copies; the last non-hidden one
     * attached becomes currentFragment.
     */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        if (fragment1 == null && fragment instanceof HomeFragment) {
            fragment1 = (HomeFragment) fragment;
        }
        if (fragment2 == null && fragment instanceof MallFragment) {
            fragment2 = (MallFragment) fragment;
        }
        if (fragment3 == null && fragment instanceof TreasureFragment) {
            fragment3 = (TreasureFragment) fragment;
        }
        if (fragment4 == null && fragment instanceof MeFragment) {
            fragment4 = (MeFragment) fragment;
        }

        if (!fragment.isHidden()) {
            currentFragment = fragment;
        }
        super.onAttachFragment(fragment);
    }

    /**
     * Returning true marks the item selected. The third and fourth tabs need login; otherwise
     * toLogin is called and false keeps the previous tab selected.
     */
    public BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.navigation1:
                    if (fragment1 == null) {
                        fragment1 = new HomeFragment();
                    }
                    switchContent(currentFragment, fragment1);
                    return true;
                case R.id.navigation2:
                    if (fragment2 == null) {
                        fragment2 = new MallFragment();
                    }
                    switchContent(currentFragment, fragment2);
                    return true;
                case R.id.navigation3:
                    if (Sp.isLogin()) {
                        if (fragment3 == null) {
                            fragment3 = new TreasureFragment();
                        }
                        switchContent(currentFragment, fragment3);
                        return true;
                    } else {
                        toLogin();
                        return false;
                    }
                case R.id.navigation4:
                    if (Sp.isLogin()) {
                        if (fragment4 == null) {
                            fragment4 = new MeFragment();
                        }
                        switchContent(currentFragment, fragment4);
                        return true;
                    } else {
                        toLogin();
                        return false;
                    }
            }
            // Unknown item ids are never selected.
            return false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press within one second of the last prompt finishes the activity; otherwise it
        // shows the prompt and restarts the window. Example: presses at 5000 ms and 5600 ms, where
        // the first prompts (5000 - 0 > 1000) and the second finishes (600 ≤ 1000).
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - mPressTime > 1000) {
                com.fenterex.home.iot.util.T.showShort(R.string.common_out_again);
                mPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Back is consumed in both branches, so the default handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public Lifecycle getActivityLifecycle() {
        return getLifecycle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results go on; request code 1 carries a "code" extra, which goes to
        // ScanCodeResultHandlerPresenter when it is non-empty.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                final String content = ExtraUtil.getStringExtra(data, "code", null);
                if (!TextUtils.isEmpty(content)) {
                    ScanCodeResultHandlerPresenter.handleResult(this, content);
                }
                break;
        }
    }
}
