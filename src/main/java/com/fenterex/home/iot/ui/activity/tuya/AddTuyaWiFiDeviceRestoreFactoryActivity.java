/*
 * Shows factory-reset instructions for one device type and lets the user continue only after
 * ticking a confirmation. onCreate checks the autowired homeId and deviceType, then picks the
 * title, instruction text, image and confirmation wording for that type. Unlisted types are closed
 * with a toast. The confirm flag, toggled by btnConfirmChecked, drives refreshViews, which enables
 * btnNext. Next opens the Wi-Fi entry screen with REQUEST_CODE_ADD, and an OK result from there
 * closes this screen with OK as well.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.DeviceType;
import com.fenterex.home.iot.databinding.ActivityAddTuyaWifiDeviceRestoreFactoryBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.T;

@Route(path = "/bind/AddTuyaWiFiDeviceRestoreFactoryActivity")
public class AddTuyaWiFiDeviceRestoreFactoryActivity extends VBBaseActivity<ActivityAddTuyaWifiDeviceRestoreFactoryBinding> implements View.OnClickListener {

    /**
     * Matched in onActivityResult against the result of the Wi-Fi entry screen.
     */
    public final int REQUEST_CODE_ADD = 1;

    @Autowired
    public long homeId;
    @Autowired
    public DeviceType deviceType;

    /**
     * Starts false, so Next begins disabled; only a click on btnConfirmChecked flips it.
     */
    public boolean confirm;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        // Besides a null type, a homeId of 0 (the value left when the extra is missing) also
        // aborts this screen.
        if (deviceType == null || homeId == 0L) {
            finish();
            return;
        }
        vb.tvDeviceTypeName.setText(deviceType.name);
        // Door types share the door title and rf_confirm_reset_factory wording; alarm and aroma
        // types use their own titles with rf_confirm_flashes_red. Each case sets its own
        // instruction text and image.
        switch (deviceType) {
            case TYPE_DOOR_A1:
                setTitle(R.string.rf_title_door);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_door_a1);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_door_a1);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_reset_factory);
                break;
            case TYPE_DOOR_A2:
                setTitle(R.string.rf_title_door);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_door_a2);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_door_a2);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_reset_factory);
                break;
            case TYPE_DOOR_A3:
                setTitle(R.string.rf_title_door);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_door_a3);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_door_a3);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_reset_factory);
                break;
            case TYPE_DOOR_B1:
                setTitle(R.string.rf_title_door);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_door_b1);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_door_b1);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_reset_factory);
                break;
            case TYPE_ALARM_T0:
                setTitle(R.string.rf_title_alarm);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_alarm_t0);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_alarm_t0);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            case TYPE_ALARM_T11:
                setTitle(R.string.rf_title_alarm);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_alarm_t11);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_alarm_t11);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            case TYPE_ALARM_T30:
                setTitle(R.string.rf_title_alarm);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_alarm_t30);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_alarm_t30);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            case TYPE_AROMA_SJA_11A:
                setTitle(R.string.rf_title_aroma);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_aroma_sja_11a);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_aroma_sja_11a);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            case TYPE_AROMA_SJA_11B:
                setTitle(R.string.rf_title_aroma);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_aroma_sja_11b);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_aroma_sja_11b);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            case TYPE_AROMA_SJA_11C:
                setTitle(R.string.rf_title_aroma);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_aroma_sja_11c);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_aroma_sja_11c);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            case TYPE_AROMA_SJA_12A:
                setTitle(R.string.rf_title_aroma);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_aroma_sja_12a);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_aroma_sja_12a);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            case TYPE_AROMA_SJA_12B:
                setTitle(R.string.rf_title_aroma);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_aroma_sja_12b);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_aroma_sja_12b);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            case TYPE_AROMA_SJA_12C:
                setTitle(R.string.rf_title_aroma);
                vb.tvResetFactoryWay.setText(R.string.rf_restore_factory_aroma_sja_12c);
                vb.ivResetFactoryInstruction.setImageResource(R.mipmap.ic_restore_factory_aroma_sja_12c);
                vb.tvConfirmChecked.setText(R.string.rf_confirm_flashes_red);
                break;
            // Any type outside the listed door, alarm and aroma cases gets a long toast and the
            // screen closes. The return keeps listeners and refreshViews from running on a screen
            // that is finishing.
            default:
                T.showLong("该设备无需恢复出厂设置");
                finish();
                return;
        }
        // Listeners are attached only after the switch has accepted a supported type.
        vb.btnConfirmChecked.setOnClickListener(this);
        vb.btnNext.setOnClickListener(this);
        // Applies the initial unchecked state: grey, disabled Next button.
        refreshViews();
    }

    /**
     * Writes confirm into three places: the checkbox icon, whether Next is enabled, and Next's
     * text colour (white when enabled, 777777 grey otherwise). It must be called after every
     * change to confirm.
     */
    private void refreshViews() {
        vb.ivConfirmChecked.setImageResource(confirm ? R.drawable.ic_checkbox_circle_checked_20 : R.drawable.ic_checkbox_circle_unchecked_20);
        vb.btnNext.setEnabled(confirm);
        vb.btnNext.setTextColor(ContextCompat.getColor(getActivity(), confirm ? R.color.white : R.color.color_777777));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result keeps this screen open so the user can confirm and try again.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD) {
            // Passes the success up to whatever opened this screen.
            setResult(RESULT_OK);
            finish();
            return;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirmChecked:
                // Each tap flips the flag; two taps return it to false and disable Next again.
                confirm = !confirm;
                refreshViews();
                break;
            case R.id.btnNext:
                // Forwards homeId and deviceType; the Wi-Fi screen then picks step Two or Three by
                // type.
                ARouterUtil.navigationToAddTuyaWiFiDeviceOneActivity(this, homeId, deviceType, REQUEST_CODE_ADD);
                break;
        }
    }

}
