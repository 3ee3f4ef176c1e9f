/*
 * Drives the control screen for one alarm host device, whose id arrives through the router.
 * onCreate resolves the device, wraps it in a TuyaAlarmBean, draws the mode selector, network
 * banner and latest-record line, then registers a device listener. The listener reacts only to
 * updates that carry a single data point. Mode and state changes re-fetch the newest mode record
 * at once and again 10 s later. Sub-device payloads are parsed and re-posted on the event bus.
 * Clicks either request a mode switch (throttled to one per 1.5 s), write mute or disarm data
 * points, or open other screens, and onDestroy tears the listener and the pending fetch down.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;
import com.fenterex.home.iot.bean.tuya.BaseTuyaBean;
import com.fenterex.home.iot.bean.tuya.TuyaAlarmBean;
import com.fenterex.home.iot.databinding.ActivityTuyaAlarmControllerBinding;
import com.fenterex.home.iot.event.tuya.OnAlarmAddSubDevice;
import com.fenterex.home.iot.event.tuya.OnAlarmUpdateSubDevice;
import com.fenterex.home.iot.event.tuya.OnGetAlarmSubDevice;
import com.fenterex.home.iot.event.tuya.TuyaDeviceRenameEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.activity.tuya.TuyaDeviceListChangedEvent;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.hg.lib.util.ByteUtil;
import org.hg.lib.view.HGColoredImageView;
import org.hg.lib.view.HGRoundRectBgLinearLayout;
import org.me.tuya_lib.TuyaAlarmApi;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaDeviceListener;
import org.me.tuya_lib.bean.DpRecord;

@Route(path = "/device/controller/TuyaAlarmControllerActivity")
public class TuyaAlarmControllerActivity extends VBBaseActivity<ActivityTuyaAlarmControllerBinding> implements View.OnClickListener {

    /**
     * Filled from the intent extra "devId" by injectARouter(). It stays null until that call, so
     * nothing may read it earlier in onCreate.
     */
    @Autowired
    public String devId;

    /**
     * Wraps the current DeviceBean. refreshModeViews reads the master mode from it, and the
     * network callback writes the online flag into its inner bean.
     */
    public TuyaAlarmBean bean;
    /**
     * Mirrors whether the alarming panel is visible, so setAlarm can skip repeated visibility
     * changes.
     */
    public boolean alarm;

    /**
     * Wall-clock millis of the last accepted mode-switch request. It starts at 0, so the first
     * click is always accepted.
     */
    public long lastSwitchMasterModeTime;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before devId is used on the next line.
        injectARouter();
        DeviceBean dev = TuyaSdkUtil.getCurrentHomeDevice(devId);
        if (dev == null) {
            finish();
            // Returning here means no listener is registered and bean stays null.
            return;
        }
        super.setTitle(dev.getName());
        vb.containerOfAlarmModeDisarmed.setOnClickListener(this);
        vb.containerOfAlarmModeArm.setOnClickListener(this);
        vb.containerOfAlarmModeHome.setOnClickListener(this);
        vb.containerOfAlarmModeSos.setOnClickListener(this);
        vb.btnAlarmingMute.setOnClickListener(this);
        vb.btnAlarmingDisarmed.setOnClickListener(this);
        vb.containerOfAlarmHistories.setOnClickListener(this);
        vb.btnSubDeviceManagement.setOnClickListener(this);
        vb.btnSettings.setOnClickListener(this);

        // The bean must exist before the two refresh calls below, because both read it.
        bean = new TuyaAlarmBean(dev);
        refreshModeViews();
        refreshNetworkStatusViews();
        setAlarm("alarm".equals(bean.getMasterState()));
        TuyaApi.addListener(listener);

        loadLatestMasterModeRecordNow();

        setTitleRightText(R.string.common_settings);
    }

    @Override
    public void onClickTitleRight() {
        ARouterUtil.navigationToTuyaPanelDeviceSettingsActivity(devId);
    }


    /**
     * The new title is read from the wrapped DeviceBean, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaDeviceRenameEvent e) {
        setTitle(bean.bean.getName());
    }

    /**
     * Any change to the device list closes this screen, whichever device changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TuyaDeviceListChangedEvent e) {
        finish();
    }

    /**
     * Holds only the most recently scheduled delayed fetch. Each runnable compares itself to this
     * field, so older ones and those pending after onDestroy (which nulls it) do nothing.
     */
    public Runnable loadFirstMasterModeRecordRunnable;

    /**
     * Schedules one extra fetch 10 s later. For example, with updates at t=0 and t=3 s, the first
     * runnable fires at 10 s but is no longer the field, so only the t=3 one fetches, at 13 s.
     */
    private void loadLatestMasterModeRecord() {
        getWindow().getDecorView().postDelayed(loadFirstMasterModeRecordRunnable = new Runnable() {
            @Override
            public void run() {
                if (this == loadFirstMasterModeRecordRunnable) loadLatestMasterModeRecordNow();
            }
        }, 10000);
    }

    private void loadLatestMasterModeRecordNow() {
        // Only the first entry of the result is used. A null result, an empty list and errors are
        // ignored, so the previous text stays.
        TuyaAlarmApi.getMasterModeHistories(devId, 1, 1, new ITuyaDataCallback<DpRecord>() {
            @Override
            public void onSuccess(DpRecord result) {
                if (result != null) {
                    if (result.dps != null && result.dps.size() > 0) {
                        refreshLatestRecord(result.dps.get(0));
                    }
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Filters callbacks to this screen's device. An update with more than one data point is
     * ignored entirely, even if it contains a mode or state change.
     */
    public TuyaDeviceListener listener = new TuyaDeviceListener() {
        @Override
        public void onDpUpdate(String devId, Map<String, Object> dps) {
            if (devId.equals(TuyaAlarmControllerActivity.this.devId)) {
                if (dps.size() == 1) {
                    String code = dps.keySet().iterator().next();
                    switch (code) {
                        case "master_mode":
                            // 主机模式变更
                            loadLatestMasterModeRecordNow();
                            // The immediate fetch and the delayed one both end in
                            // refreshLatestRecord, so the text may be set twice.
                            loadLatestMasterModeRecord();
                            refreshModeViews();
                            break;
                        case "master_state":
                            // 是否处于报警中
                            String masterState = BaseTuyaBean.getStringDpValue(dps, TuyaAlarmBean.DP_MASTER_STATE, "");
                            loadLatestMasterModeRecordNow();
                            loadLatestMasterModeRecord();
                            switch (masterState) {
                                case "alarm":
                                    setAlarm(true);
                                    break;
                                default:
                                    setAlarm(false);
                                    break;
                            }
                            break;
                        case "sub_admin":
                            // 子设备事件 [同步所有子设备2，修改子设备4，新增子设备6]
                            byte[] bytes = ByteUtil.hex2Bytes(BaseTuyaBean.getStringDpValue(dps, TuyaAlarmBean.DP_SUB_ADMIN, null));
                            if (bytes.length > 0) {
                                switch (bytes[0]) {
                                    case 0x02: {
                                        // An empty parsed list is not posted.
                                        final List<TuyaAlarmSubDeviceBean> result = TuyaAlarmSubDeviceBean.parseListResult(bytes);
                                        if (result.size() > 0) {
                                            EventBusUtil.post(new OnGetAlarmSubDevice(result));
                                        }
                                        break;
                                    }
                                    case 0x04: {
                                        TuyaAlarmSubDeviceBean result = null;
                                        // A payload too short for the constructor throws out of
                                        // bounds. It is logged and no event is posted.
                                        try {
                                            result = new TuyaAlarmSubDeviceBean(bytes);
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            e.printStackTrace();
                                        }
                                        if (result != null) {
                                            EventBusUtil.post(new OnAlarmUpdateSubDevice(result));
                                        }
                                        break;
                                    }
                                    case 0x06: {
                                        TuyaAlarmSubDeviceBean result = null;
                                        try {
                                            result = new TuyaAlarmSubDeviceBean(bytes);
                                        } catch (ArrayIndexOutOfBoundsException e) {
                                            e.printStackTrace();
                                        }
                                        if (result != null) {
                                            EventBusUtil.post(new OnAlarmAddSubDevice(result));
                                        }
                                        break;
                                    }
                                }
                            }
                            break;
                    }
                }
            }
        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean status) {
            // Matches against the wrapped bean's id rather than the devId field.
            if (devId.equals(bean.bean.getDevId())) {
                bean.bean.setIsOnline(status);
                refreshNetworkStatusViews();
            }
        }
    };

    /**
     * The three view arrays and both colour arrays share one index order: 0 disarmed, 1 arm, 2
     * home, 3 sos. The mode string picks the index that drives every colour below.
     */
    private void refreshModeViews() {
        final HGRoundRectBgLinearLayout[] containers = new HGRoundRectBgLinearLayout[]{
                vb.containerOfAlarmModeDisarmed, vb.containerOfAlarmModeArm,
                vb.containerOfAlarmModeHome, vb.containerOfAlarmModeSos,
        };
        final HGColoredImageView[] icons = new HGColoredImageView[]{
                vb.ivModeDisarmed, vb.ivModeArm, vb.ivModeHome, vb.ivModeSos,
        };
        final TextView[] texts = new TextView[]{
                vb.tvModeDisarmed, vb.tvModeArm, vb.tvModeHome, vb.tvModeSos
        };
        final int colorHighlightIcon = ContextCompat.getColor(this, R.color.white);
        final int colorNormalIcon = ContextCompat.getColor(this, R.color.gray_ccc);
        final int[] gradientStartColors = new int[]{
                Color.parseColor("#4cc979"), Color.parseColor("#fbb240"),
                Color.parseColor("#469eff"), Color.parseColor("#ff5a5a")
        };
        final int[] gradientEndColors = new int[]{
                Color.parseColor("#4ef490"), Color.parseColor("#fec954"),
                Color.parseColor("#66bcff"), Color.parseColor("#ff7f33")
        };
        // Stays -1 for any mode string not listed in the switch.
        int selectedIndex = -1;
        switch (bean.getMasterMode()) {
            case "disarmed":
                vb.tvAlarmModeName.setText(R.string.tac_alarm_mode_disarmed);
                vb.tvAlarmModeDesc.setText(R.string.tac_alarm_mode_disarmed_desc);
                selectedIndex = 0;
                break;
            case "arm":
                vb.tvAlarmModeName.setText(R.string.tac_alarm_mode_arm);
                vb.tvAlarmModeDesc.setText(R.string.tac_alarm_mode_arm_desc);
                selectedIndex = 1;
                break;
            case "home":
                vb.tvAlarmModeName.setText(R.string.tac_alarm_mode_home);
                vb.tvAlarmModeDesc.setText(R.string.tac_alarm_mode_home_desc);
                selectedIndex = 2;
                break;
            case "sos":
                vb.tvAlarmModeName.setText(R.string.tac_alarm_mode_sos);
                vb.tvAlarmModeDesc.setText(R.string.tac_alarm_mode_sos_desc);
                selectedIndex = 3;
                break;
            default:
                vb.tvAlarmModeName.setText("");
                vb.tvAlarmModeDesc.setText("");
        }
        if (selectedIndex == -1) {
            // With an unknown mode, only container backgrounds are reset, and icon and text
            // colours keep whatever the last known mode gave them.
            vb.containerOfAlarmMode.setGradientColor(colorHighlightIcon, colorHighlightIcon);
            for (int i = 0; i < 4; i++) {
                containers[i].setGradientColor(colorHighlightIcon, colorHighlightIcon);
            }
        } else {
            // For mode "home", the index is 2. The header and the third container get gradient
            // pair 2, the third icon and text take the highlight colour, and the other three take
            // the normal colour.
            final int gradientStartColor = gradientStartColors[selectedIndex];
            final int gradientEndColor = gradientEndColors[selectedIndex];
            vb.containerOfAlarmMode.setGradientColor(gradientStartColor, gradientEndColor);
            for (int i = 0; i < 4; i++) {
                if (i == selectedIndex) {
                    containers[i].setGradientColor(gradientStartColor, gradientEndColor);
                    icons[i].setImageColor(colorHighlightIcon);
                    texts[i].setTextColor(colorHighlightIcon);
                } else {
                    containers[i].setGradientColor(colorHighlightIcon, colorHighlightIcon);
                    icons[i].setImageColor(colorNormalIcon);
                    texts[i].setTextColor(colorNormalIcon);
                }
            }
        }
    }

    /**
     * Builds the latest-record line from one history entry. Data point ids other than 32 and 1
     * return early and leave the old text. The value must be a String, or the cast throws.
     */
    private void refreshLatestRecord(DpRecord.Data data) {
        String text;
        // dp 32: 主机状态，dp 1: 主机模式
        switch (data.dpId) {
            case 32:
                text = TuyaAlarmBean.getMasterStateText(this, (String) data.value);
                break;
            case 1:
                text = TuyaAlarmBean.getMasterModeText(this, (String) data.value);
                break;
            default:
                return;
        }
        // Shows the record's time string, a space, then the translated text.
        vb.tvLastestRecord.setText(String.format("%s %s", data.timeStr, text));
    }

    private void refreshNetworkStatusViews() {
        boolean status = bean.bean.getIsOnline();
        // The offline banner is visible exactly when the device reports offline.
        vb.containerOfDeviceNetworkUnabled.containerOfDeviceNetworkUnabled.setVisibility(status ? View.GONE : View.VISIBLE);
    }

    @Override public void onDestroy() {
        // Nulling the field makes any still-posted runnable fail its identity check. Removing the
        // listener stops callbacks into the destroyed screen.
        loadFirstMasterModeRecordRunnable = null;
        TuyaApi.removeListener(listener);
        super.onDestroy();
    }

    /**
     * Mode containers only set targetMasterMode, and the request is sent after the switch. The
     * other buttons act directly.
     */
    @Override public void onClick(View v) {
        final int id = v.getId();
        String targetMasterMode = null;
        switch (id) {
            case R.id.containerOfAlarmModeDisarmed:
                targetMasterMode = "disarmed";
                break;
            case R.id.containerOfAlarmModeArm:
                targetMasterMode = "arm";
                break;
            case R.id.containerOfAlarmModeHome:
                targetMasterMode = "home";
                break;
            case R.id.containerOfAlarmModeSos:
                targetMasterMode = "sos";
                break;
            case R.id.btnAlarmingMute:
            case R.id.btnAlarmingDisarmed: {
                Map<String, Object> values = new HashMap<>();
                // dp 25: 静音；dp 32: 主机状态恢复为 normal
                if (id == R.id.btnAlarmingMute) {
                    values.put("25", true);
                } else {
                    values.put("32", "normal");
                }
                // Success changes nothing here. The screen updates only when the device echoes the
                // change through the listener, and failures show the error as a long toast.
                TuyaApi.setDps(devId, values, new IResultCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(String code, String error) {
                        T.showLong(error);
                    }
                });
                break;
            }
            case R.id.containerOfAlarmHistories:
                ARouterUtil.navigationToTuyaAlarmMasterModeHistoryListActivity(devId);
                break;
            case R.id.btnSubDeviceManagement:
                ARouterUtil.navigationToTuyaAlarmSubDeviceManagementActivity(devId);
                break;
            case R.id.btnSettings:
                ARouterUtil.navigationToTuyaAlarmSettingsActivity(devId);
                break;
        }
        if (targetMasterMode != null) {
            final long now = System.currentTimeMillis();
            // The timestamp moves only on accepted clicks. Clicks at 1000 and 2200 ms are 1200
            // apart, so the second is dropped, but a third at 2600 ms is 1600 after 1000 and is
            // sent.
            if (now - lastSwitchMasterModeTime < 1500) {
                return;
            }
            // Recorded before the request completes, so a failing request still blocks further
            // switches for 1.5 s.
            lastSwitchMasterModeTime = now;
            TuyaAlarmApi.switchMasterMode(devId, targetMasterMode, new IResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(String code, String error) {
                    T.showLong(error);
                }
            });
        }
    }

    private void setAlarm(boolean b) {
        if (alarm == b) return;
        alarm = b;
        if (alarm) {
            vb.containerOfAlarming.setVisibility(View.VISIBLE);
        } else {
            vb.containerOfAlarming.setVisibility(View.GONE);
        }
    }
}
