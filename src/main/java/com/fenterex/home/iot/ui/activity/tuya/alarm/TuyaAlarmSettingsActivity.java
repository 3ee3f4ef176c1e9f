/*
 * Shows the alarm host's settings as a grouped list and sends each change to the device. onCreate
 * looks up the device, wraps it in a TuyaAlarmBean that every row reads its value from, fills
 * settings in display order and registers listener, which onDestroy removes. A tap acts by row
 * type: switches flip, numbers open an input dialog and the language row opens a choice popup,
 * each sending through publish, while the timer row opens the timer list instead.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.tuya.TuyaAlarmBean;
import com.fenterex.home.iot.databinding.ActivityTuyaAlarmSettingsBinding;
import com.fenterex.home.iot.databinding.ItemTuyaAlarmSettingBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.hg.lib.adapter.BaseRecyclerViewAdapter;
import org.hg.lib.adapter.BaseRecyclerViewViewHolder;
import org.hg.lib.adapter.VBBaseRecyclerViewViewHolder;
import org.hg.lib.util.DialogUtil;
import org.hg.lib.util.UIUtil;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaDeviceListener;

/**
 * 智能报警器设置: sirens, light, push, alarm duration and delays, arming delay and its sound, the
 * arm/disarm timers and the host's language, in three groups. Changes are sent as data points; the
 * list redraws when the device reports them back.
 */
@Route(path = "/device/controller/TuyaAlarmSettingsActivity")
public class TuyaAlarmSettingsActivity extends VBBaseActivity<ActivityTuyaAlarmSettingsBinding> {

    /**
     * The row type decides both the trailing icon, a switch image or an arrow, and what a tap
     * does.
     */
    public static final int TYPE_SWITCH = 0;
    public static final int TYPE_NUMBER = 1;
    public static final int TYPE_LANGUAGE = 2;
    public static final int TYPE_TIMER = 3;

    @Autowired
    public String devId;

    public TuyaAlarmBean bean;
    public final List<Setting> settings = new ArrayList<>();
    public BaseRecyclerViewAdapter<Setting> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // An id with no device in the current home closes the screen before any row or listener is
        // set up.
        DeviceBean dev = TuyaSdkUtil.getCurrentHomeDevice(devId);
        if (dev == null) {
            finish();
            return;
        }
        setTitle(R.string.tas_title);
        bean = new TuyaAlarmBean(dev);
        // Order matters: a row with a non-zero group starts a group that runs until the next such
        // row, so moving a row can move it into another group. Only the timer row has a null dp,
        // and its type reaches neither the bean nor publish.
        Collections.addAll(settings,
                new Setting(R.string.tas_group_alarm, R.string.tas_setting_alarm_sound, TYPE_SWITCH, TuyaAlarmBean.DP_SWITCH_ALARM_SOUND, 0),
                new Setting(0, R.string.tas_setting_alarm_light, TYPE_SWITCH, TuyaAlarmBean.DP_SWITCH_ALARM_LIGHT, 0),
                new Setting(0, R.string.tas_setting_alarm_propel, TYPE_SWITCH, TuyaAlarmBean.DP_SWITCH_ALARM_PROPEL, 0),
                new Setting(0, R.string.tas_setting_alarm_time, TYPE_NUMBER, TuyaAlarmBean.DP_ALARM_TIME, R.string.tas_unit_minute),
                new Setting(0, R.string.tas_setting_alarm_delay_time, TYPE_NUMBER, TuyaAlarmBean.DP_ALARM_DELAY_TIME, R.string.tas_unit_second),
                new Setting(R.string.tas_group_arm, R.string.tas_setting_delay_set, TYPE_NUMBER, TuyaAlarmBean.DP_DELAY_SET, R.string.tas_unit_second),
                new Setting(0, R.string.tas_setting_mode_delay_sound, TYPE_SWITCH, TuyaAlarmBean.DP_SWITCH_MODE_DL_SOUND, 0),
                new Setting(0, R.string.tas_setting_timer, TYPE_TIMER, null, 0),
                new Setting(R.string.tas_group_master, R.string.tas_setting_language, TYPE_LANGUAGE, TuyaAlarmBean.DP_MASTER_LANGUAGE, 0));
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter = new BaseRecyclerViewAdapter<Setting>(settings) {
            @NonNull
            @Override
            public BaseRecyclerViewViewHolder<Setting> onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MyViewHolder(parent);
            }
        });
        // Registered only after adapter is set, so onDpUpdate never finds it null.
        TuyaApi.addListener(listener);
    }

    public TuyaDeviceListener listener = new TuyaDeviceListener() {
        @Override
        public void onDpUpdate(String devId, Map<String, Object> dps) {
            // Updates for other devices are ignored; for this one every row is redrawn and reads
            // its value from bean again.
            if (devId.equals(TuyaAlarmSettingsActivity.this.devId)) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onDestroy() {
        TuyaApi.removeListener(listener);
        super.onDestroy();
    }

    /**
     * Writes one data point by its numeric id; errors are shown as a toast.
     */
    private void publish(String[] dp, Object value) {
        // The loading indicator is cleared in both callbacks; onSuccess leaves the rows as they
        // are.
        showLoading();
        // Only dp[0] is used as the key, with the value as given: a Boolean for switches, an
        // Integer for numbers, a language String for the language row.
        TuyaApi.setDps(devId, Collections.singletonMap(dp[0], value), new IResultCallback() {
            @Override
            public void onSuccess() {
                dismissLoading();
            }

            @Override
            public void onError(String code, String error) {
                dismissLoading();
                T.showLong(error);
            }
        });
    }

    /**
     * One row. A non-zero group starts a new titled group; unit formats a number row's value.
     */
    public static class Setting {
        public final int group;
        public final int name;
        public final int type;
        /**
         * Data point descriptor handed to bean and publish; null only for the timer row.
         */
        public final String[] dp;
        /**
         * String resource formatted with the row's integer value; 0 for every row that is not a
         * number row.
         */
        public final int unit;

        public Setting(int group, int name, int type, String[] dp, int unit) {
            this.group = group;
            this.name = name;
            this.type = type;
            this.dp = dp;
            this.unit = unit;
        }
    }

    public class MyViewHolder extends VBBaseRecyclerViewViewHolder<Setting, ItemTuyaAlarmSettingBinding> implements View.OnClickListener {

        public MyViewHolder(ViewGroup parent) {
            super(parent, ItemTuyaAlarmSettingBinding.class);
            vb.containerOfItem.setOnClickListener(this);
        }

        @Override
        public void refreshViews() {
            // Example with rows 4, 5 and 8: row 4 ends the alarm group because row 5 has a group,
            // so its lower corners are rounded and its divider hidden; row 5 starts the arm group
            // after a top space, since it is not the first row; row 8 both starts and ends a
            // group, gets four rounded corners and, as the last row, the bottom space.
            boolean groupStart = item.group != 0;
            // isLastItem is tested first, so position + 1 is read only when a next row exists.
            boolean groupEnd = isLastItem() || settings.get(position + 1).group != 0;
            vb.topSpace.setVisibility(groupStart && position > 0 ? View.VISIBLE : View.GONE);
            vb.tvTitle.setVisibility(groupStart ? View.VISIBLE : View.GONE);
            if (groupStart) {
                vb.tvTitle.setText(item.group);
            }
            int radius = UIUtil.dp2px(getContext(), 8);
            vb.containerOfItem.setCornersRadius(groupStart ? radius : 0, groupStart ? radius : 0, groupEnd ? radius : 0, groupEnd ? radius : 0);
            vb.dividerBottom.setVisibility(groupEnd ? View.GONE : View.VISIBLE);
            vb.bottomSpace.setVisibility(isLastItem() ? View.VISIBLE : View.GONE);
            vb.tvItem.setText(item.name);
            vb.ivEnabled.setVisibility(item.type == TYPE_SWITCH ? View.VISIBLE : View.GONE);
            vb.ivArrow.setVisibility(item.type == TYPE_SWITCH ? View.GONE : View.VISIBLE);
            switch (item.type) {
                case TYPE_SWITCH:
                    // A switch with no reported value shows as off.
                    vb.ivEnabled.setImageResource(bean.getBooleanDpValue(item.dp, false) ? R.mipmap.ic_switch_checked : R.mipmap.ic_switch_unchecked);
                    vb.tvDesc.setText("");
                    break;
                case TYPE_NUMBER:
                    // The unit string receives the value, for example the minute unit with the
                    // alarm time filled in; a missing value shows 0.
                    vb.tvDesc.setText(getString(item.unit, bean.getIntegerDpValue(item.dp, 0)));
                    break;
                case TYPE_LANGUAGE:
                    vb.tvDesc.setText(bean.getMasterLanguageText(getContext()));
                    break;
                default:
                    vb.tvDesc.setText("");
            }
        }

        @Override
        public void onClick(View v) {
            // The row is captured now because the dialog callbacks run later, when this holder may
            // be showing another row.
            final Setting setting = item;
            switch (setting.type) {
                case TYPE_SWITCH:
                    // Sends the opposite of the shown state; an unreported switch counts as off,
                    // so the first tap turns it on.
                    publish(setting.dp, !bean.getBooleanDpValue(setting.dp, false));
                    break;
                case TYPE_NUMBER:
                    DialogUtil.showEditTextDialog(TuyaAlarmSettingsActivity.this, getString(setting.name),
                            String.valueOf(bean.getIntegerDpValue(setting.dp, 0)), null, 4, InputType.TYPE_CLASS_NUMBER,
                            new DialogUtil.Callback<CharSequence>() {
                                @Override
                                public void onResult(CharSequence data) {
                                    // An empty entry sends nothing; otherwise the digits are sent
                                    // as an Integer.
                                    if (!TextUtils.isEmpty(data)) {
                                        publish(setting.dp, Integer.parseInt(data.toString()));
                                    }
                                }
                            });
                    break;
                case TYPE_LANGUAGE: {
                    final String[] languages = bean.getMasterLanguageArray();
                    // texts is built in the same order as languages, so the chosen index picks the
                    // matching language value.
                    String[] texts = new String[languages.length];
                    for (int i = 0; i < languages.length; i++) {
                        texts[i] = TuyaAlarmBean.getMasterLanguageText(getContext(), languages[i]);
                    }
                    new SingleChoiceBottomPopupWindow(TuyaAlarmSettingsActivity.this, texts, getString(setting.name), true,
                            new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                                @Override
                                public void onClickItem(int index, String content) {
                                    publish(setting.dp, languages[index]);
                                }
                            }).showAsPopup();
                    break;
                }
                default:
                    // Only the timer row reaches this branch; it changes no setting and opens the
                    // timer list for this device.
                    ARouterUtil.navigationToTuyaAlarmTimerListActivity(devId);
            }
        }
    }
}
