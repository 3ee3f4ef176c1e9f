/*
 * Shows the control screen of one Wi-Fi lock in the current home: battery state, online state, the
 * latest unlock record, and buttons that lead to records, members and settings. onCreate resolves
 * the device from devId, builds one or two pager pages depending on role and product, then draws
 * the state and fetches the newest unlock log. A device listener reloads that log when a single
 * unlock data point arrives and toggles the offline banner. EventBus events update the title,
 * close the screen, or show a flashing remote-unlock button. The delayed Runnables for the flash
 * and the password countdown stop when their field is cleared or replaced, because each one
 * reschedules only while it is still the stored instance.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.tuya.BaseTuyaBean;
import com.fenterex.home.iot.bean.tuya.TuyaWifiLockBean;
import com.fenterex.home.iot.databinding.ActivityTuyaWifiLockControllerBinding;
import com.fenterex.home.iot.databinding.ItemLockDynamicPasswordBinding;
import com.fenterex.home.iot.databinding.LayoutTuyaWifiLockPage1Binding;
import com.fenterex.home.iot.databinding.LayoutTuyaWifiLockPage2Binding;
import com.fenterex.home.iot.event.tuya.TuyaDeviceRenameEvent;
import com.fenterex.home.iot.event.tuya.TuyaWifiLockUnlockRequestEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaDeviceListChangedEvent;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.optimus.lock.api.bean.Record;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.adapter.SimpleViewPagerAdapter;
import org.hg.lib.util.DateTimeUtil;
import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaDeviceListener;
import org.me.tuya_lib.TuyaWifiLockApi;
import org.me.tuya_lib.role.TuyaHomeRole;
import org.me.tuya_lib.role.TuyaRoleUtil;

@Route(path = "/device/controller/TuyaWifiLockControllerActivity")
public class TuyaWifiLockControllerActivity extends VBBaseActivity<ActivityTuyaWifiLockControllerBinding> implements View.OnClickListener {

    /**
     * Set from the "devId" intent extra during router injection; every lookup, API call and
     * navigation on this screen uses it.
     */
    @Autowired
    public String devId;
    public TuyaHomeRole homeRole;
    /**
     * Guards loadLatestUnlockLog so only one request runs at a time; a call made while one is in
     * flight is dropped, not queued.
     */
    public boolean loading;
    public TuyaWifiLockBean deviceBean;
    /**
     * The newest unlock record, or null when none came back; refreshViews hides the record row
     * when this is null.
     */
    public Record.DataBean latestUnlockLog;
    public LayoutTuyaWifiLockPage1Binding page1Vb;
    /**
     * Stays null when the second page is not built, so code that touches it checks for null first.
     */
    public LayoutTuyaWifiLockPage2Binding page2Vb;
    public int remoteUnlockTextColor;
    /**
     * Identity token for the pending countdown tick; replacing or clearing it makes a tick that is
     * already posted do nothing.
     */
    public Runnable dynamicPasswordCountdownRunnable;
    public long dynamicPasswordCreateTime;

    /**
     * Uses the same token scheme as the countdown: non-null while a blink is scheduled, so
     * startFlash does not start a second chain.
     */
    public Runnable flashRunnable;
    /**
     * Start of the current 3-second flash window; startFlash resets it, which extends a flash that
     * is already running.
     */
    public long flashStartTime;
    /**
     * Current blink phase; true paints the unlock button text transparent.
     */
    public boolean flash;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the device lookup, because devId is only filled by injection.
        injectARouter();
        DeviceBean b = TuyaSdkUtil.getCurrentHomeDevice(devId);
        // A device not found in the current home ends the screen here, before any view or listener
        // is set up, so later code can rely on deviceBean being set.
        if (b == null) {
            finish();
            return;
        }
        deviceBean = new TuyaWifiLockBean(b);
        homeRole = TuyaRoleUtil.getHomeRole(TuyaSdkUtil.getCurrentHome());
        setTitle(b.getName());

        // Colour for the visible phase of the blinking unlock button; stopFlash resets the text to
        // white.
        remoteUnlockTextColor = ContextCompat.getColor(this, R.color.green_07C87E);

        vb.btnAlarmRecord.setOnClickListener(this);
        vb.btnMemberManagement.setOnClickListener(this);
        vb.btnUnlockLog.setOnClickListener(this);
        vb.btnMoreSettings.setOnClickListener(this);

        // initViews must come first, because refreshViews writes into page1Vb, which initViews
        // creates.
        initViews();
        refreshViews();
        refreshNetworkStatusViews();
        loadLatestUnlockLog();
        // Removed again in onDestroy; it feeds unlock data points and online changes back into
        // this screen.
        TuyaApi.addListener(listener);

        setTitleRightText(R.string.common_settings);
    }

    @Override
    public void onClickTitleRight() {
        ARouterUtil.navigationToTuyaPanelDeviceSettingsActivity(devId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaDeviceRenameEvent e) {
        // Reads the name back from the cached DeviceBean, so it shows whatever name that bean
        // holds when the event arrives.
        setTitle(deviceBean.bean.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaDeviceListChangedEvent e) {
        // Any device list change closes the screen, whether or not this lock was affected.
        finish();
    }

    private void loadLatestUnlockLog() {
        if (loading) return;
        loading = true;
        TuyaWifiLockApi.getUnlockLog(devId, TuyaWifiLockBean.DPCS_UNLOCK, 1, 1, new ITuyaResultCallback<Record>() {
            @Override
            public void onSuccess(Record r) {
                loading = false;
                // An empty or missing list clears the previous record, so the row gets hidden.
                if (r.datas != null && r.datas.size() > 0) {
                    latestUnlockLog = r.datas.get(0);
                } else {
                    latestUnlockLog = null;
                }
                refreshViews();
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onError(String j, String e) {
                // A failure only releases the guard; the old record and views stay as they were.
                loading = false;
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void initViews() {
        List<View> pages = new ArrayList<>();

        page1Vb = LayoutTuyaWifiLockPage1Binding.inflate(getLayoutInflater(), vb.pager, false);
        pages.add(page1Vb.getRoot());  // 第一页
        page1Vb.btnClickToUnlock.setOnClickListener(this);
        // The remote-unlock button stays hidden until an unlock request event arrives.
        page1Vb.btnClickToUnlock.setVisibility(View.INVISIBLE);

        // Either case leaves page2Vb null, so the dynamic password button never exists and
        // refreshDynamicPassword does nothing.
        if (!homeRole.canAddMember || "muz5zox9kmtm42xk".equalsIgnoreCase(deviceBean.bean.getProductId())) {
            // 没有权限   OR  是特定产品
            vb.divider1.setVisibility(View.GONE);
            vb.btnMemberManagement.setVisibility(View.GONE);
            vb.btnMoreSettings.setVisibility(View.GONE);
        } else {
            page2Vb = LayoutTuyaWifiLockPage2Binding.inflate(getLayoutInflater(), vb.pager, false);
            pages.add(page2Vb.getRoot());    // 第二页
            page2Vb.btnDynamicPassword.setOnClickListener(this);
            // The expiry text starts blank until a password is fetched.
            page2Vb.tvExpireAt.setText("");
            // 分享的设备不能管理成员
            if (deviceBean.bean.getIsShare()) {
                // Page two and more settings stay for shared devices; only the member entry is
                // removed.
                vb.divider1.setVisibility(View.GONE);
                vb.btnMemberManagement.setVisibility(View.GONE);

            }
        }

        vb.pager.setAdapter(new SimpleViewPagerAdapter(pages));
        // The dots are bound only when there is a second page to swipe to; with one page they are
        // invisible but keep their space.
        if (pages.size() > 1) {
            vb.pagerDots.init(vb.pager);
            vb.pagerDots.setVisibility(View.VISIBLE);
        } else {
            vb.pagerDots.setVisibility(View.INVISIBLE);
        }
    }

    @SuppressLint({"SetTextI18n", "ClickableViewAccessibility"})
    private void refreshViews() {
        page1Vb.ivBatteryState.setImageResource(deviceBean.getBatteryStateIcon(TuyaWifiLockControllerActivity.this));
        page1Vb.tvBatteryState.setText(getString(R.string.twlc_battery_state, deviceBean.getBatteryStateName(TuyaWifiLockControllerActivity.this)));
        if (latestUnlockLog == null) {
            vb.containerOfLatestUnlockLog.setVisibility(View.INVISIBLE);
        } else {
            vb.containerOfLatestUnlockLog.setVisibility(View.VISIBLE);
            Date date = new Date(latestUnlockLog.createTime);
            // Same-year records show month-day and hour:minute; records from other years also show
            // the four-digit year.
            if (DateTimeUtil.isSameYear(date, new Date())) {
                vb.tvUnlockTime.setText(DateTimeUtil.formatDate(date, "MM-dd HH:mm"));
            } else {
                vb.tvUnlockTime.setText(DateTimeUtil.formatDate(date, "yyyy-MM-dd HH:mm"));
            }
            vb.tvUnlockText.setText(TuyaWifiLockBean.getUnlockText(TuyaWifiLockControllerActivity.this, latestUnlockLog));
        }
    }

    private void refreshNetworkStatusViews() {
        // The offline banner shows whenever the cached bean reports offline;
        // onNetworkStatusChanged updates that flag before calling this.
        vb.containerOfDeviceNetworkUnabled.containerOfDeviceNetworkUnabled.setVisibility(deviceBean.bean.getIsOnline() ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAlarmRecord:  // 告警记录
                ARouterUtil.navigationToTuyaWifiLockAlarmRecordActivity(devId);
                break;
            case R.id.btnDynamicPassword:   // 获取动态密码
                // The loading dialog is dismissed on both success and error.
                showLoading();
                TuyaWifiLockApi.getDynamicPassword(devId, new ITuyaResultCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        refreshDynamicPassword(s);
                        dismissLoading();
                    }

                    @Override
                    public void onError(String j, String e) {
                        dismissLoading();
                        T.showLong(e);
                    }
                });
                break;
            case R.id.btnMemberManagement:  // 成员管理
                ARouterUtil.navigationToTuyaWifiLockMemberManagementActivity(devId);
                break;
            case R.id.btnUnlockLog: // 开锁记录
                ARouterUtil.navigationToTuyaWifiLockUnlockLogActivity(devId);
                break;
            case R.id.btnMoreSettings: // 更多设置
                ARouterUtil.navigationToTuyaPanelDeviceSettingsActivity(devId);
                break;
            case R.id.btnClickToUnlock:
                DialogUtil.showConfirmDialog(this, getString(R.string.twlc_confirm_unlock_title), getString(R.string.twlc_confirm_unlock_content), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button unlocks; any other button index still sends a
                        // reply, with false.
                        boolean isUnlock = which == DialogInterface.BUTTON_POSITIVE;
                        showLoading();
                        TuyaWifiLockApi.replyRemoteUnlock(devId, isUnlock, new ITuyaResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean b) {
                                dismissLoading();
                                // Whether b is true or false, the button is hidden and flashing
                                // stops, the same as on error.
                                if (b) T.showLong(R.string.twlc_remote_unlock_success);
                                else T.showLong(R.string.twlc_remote_unlock_failed);
                                page1Vb.btnClickToUnlock.setVisibility(View.INVISIBLE);
                                stopFlash();
                            }

                            @Override
                            public void onError(String j, String e) {
                                dismissLoading();
                                T.showLong(e);
                                page1Vb.btnClickToUnlock.setVisibility(View.INVISIBLE);
                                stopFlash();
                            }
                        });
                    }
                });
                break;
        }
    }

    private void refreshDynamicPassword(String s) {
        if (page2Vb != null) {
            // The time is taken on the client when the response arrives; the 5-minute expiry
            // counts from here.
            dynamicPasswordCreateTime = System.currentTimeMillis();
            // Old digit cells are removed so a new password replaces the old one rather than being
            // appended to it.
            page2Vb.containerOfDynamicPassword.removeAllViews();
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                // One cell per character, attached directly to the container.
                ItemLockDynamicPasswordBinding b = ItemLockDynamicPasswordBinding.inflate(getLayoutInflater(), page2Vb.containerOfDynamicPassword, true);
                b.tvPassword.setText(String.valueOf(c));
            }
            // Starting a new countdown replaces the token, so a tick left from an earlier password
            // stops on its next run.
            countdownDynamicPasswordExpireTime();
        }
    }

    @SuppressLint("SetTextI18n")
    private void countdownDynamicPasswordExpireTime() {
        // Elapsed whole minutes are truncated: after 130000 ms, 130000/1000/60 = 2, so 3 is shown;
        // at 300000 ms the result is 0 and the text clears.
        int minutesRemaining = 5 - (int) ((System.currentTimeMillis() - dynamicPasswordCreateTime) / 1000 / 60);
        if (minutesRemaining > 0) {
            page2Vb.tvExpireAt.setText(getString(R.string.twlc_dynamic_password_expired_at, String.valueOf(minutesRemaining)));
            // Ticks every second although the text changes once per minute, so the shown value
            // lags the real elapsed time by at most about one second.
            page2Vb.getRoot().postDelayed(dynamicPasswordCountdownRunnable = new Runnable() {
                @Override
                public void run() {
                    // A tick whose Runnable is no longer the stored one, after a new password or
                    // onDestroy, ends its chain here.
                    if (this == dynamicPasswordCountdownRunnable) {
                        countdownDynamicPasswordExpireTime();
                    }
                }
            }, 1000);
        } else {
            page2Vb.tvExpireAt.setText("");
            dynamicPasswordCountdownRunnable = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaWifiLockUnlockRequestEvent e) {
        // page1Vb is null if onCreate finished early, and the event is then ignored.
        if (page1Vb != null) {
            // A positive count shows the unlock button and starts blinking; zero or less hides the
            // button.
            if (e.unlockRequest > 0) {
                page1Vb.btnClickToUnlock.setVisibility(View.VISIBLE);
                startFlash();
            } else {
                page1Vb.btnClickToUnlock.setVisibility(View.INVISIBLE);
                stopFlash();
            }
        }
    }

    private void startFlash() {
        flashStartTime = System.currentTimeMillis();
        // If a chain is already running, resetting the start time is enough to extend it.
        if (flashRunnable == null) flash();
    }

    private void stopFlash() {
        // Clearing flashRunnable turns the pending blink into a no-op; resetting flash makes the
        // next flash start in the transparent phase.
        flash = false;
        flashRunnable = null;
        if (page1Vb != null) page1Vb.btnClickToUnlock.setTextColor(Color.WHITE);
    }

    private void flash() {
        // Ends 3 s after the latest startFlash; at 333 ms per toggle that is about nine phase
        // changes.
        if (System.currentTimeMillis() - flashStartTime > 3 * 1000) {
            stopFlash();
            return;
        }
        flash = !flash;
        page1Vb.btnClickToUnlock.setTextColor(flash ? Color.TRANSPARENT : remoteUnlockTextColor);
        // The identity check below, not removeCallbacks, is what cancels this post.
        getWindow().getDecorView().postDelayed(flashRunnable = new Runnable() {
            @Override
            public void run() {
                if (this == flashRunnable) {
                    flash();
                }
            }
        }, 333);
    }

    @Override
    public void onDestroy() {
        // Clearing the token stops a posted countdown tick from touching views after destroy;
        // stopFlash does the same for blinking.
        dynamicPasswordCountdownRunnable = null;
        stopFlash();
        TuyaApi.removeListener(listener);
        super.onDestroy();
    }

    public TuyaDeviceListener listener = new TuyaDeviceListener() {
        @Override
        public void onDpUpdate(String devId, Map<String, Object> data) {
            // Only single-key reports for this lock are handled; a report carrying several data
            // points at once is ignored.
            if (devId.equals(TuyaWifiLockControllerActivity.this.devId) && data.size() == 1) {
                String dp = data.keySet().iterator().next();
                switch (dp) {
                    case "unlock_fingerprint":
                    case "unlock_password":
                    case "unlock_temporary":
                    case "unlock_dynamic":
                    case "unlock_card":
                    case "unlock_face":
                    case "unlock_app":
                        Integer value = BaseTuyaBean.getIntegerDpValue(data, new String[]{dp}, null);
                        // Only a positive value on one of these unlock data points triggers a
                        // fetch, and the loading guard drops it if a fetch is already running.
                        if (value != null && value > 0) {
                            loadLatestUnlockLog();
                        }
                        break;
                }
            }
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            // Compares against the bean's own id rather than the devId field.
            if (devId.equals(deviceBean.bean.getDevId())) {
                // Writes the new status into the cached bean, because refreshNetworkStatusViews
                // reads that bean.
                deviceBean.bean.setIsOnline(status);
                refreshNetworkStatusViews();
            }
        }
    };
}
