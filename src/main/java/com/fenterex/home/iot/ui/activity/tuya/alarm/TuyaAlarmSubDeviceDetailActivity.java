/*
 * Screen for editing one alarm sub-device. It shows the device's name, link switch, work mode and
 * type, and lets the user change them. Each edit changes bean in place, sets mIsModified and
 * redraws through refreshViews. Nothing is sent until the title-bar save button calls saveChanges,
 * which passes bean.toBytes() to TuyaAlarmApi.updateSubDevice and closes the screen on success.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;
import com.fenterex.home.iot.databinding.ActivityTuyaAlarmSubDeviceDetailBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.ui.dialog.SingleChoiceBottomPopupWindow;
import com.fenterex.home.iot.util.T;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaAlarmApi;

/**
 * 修改涂鸦安防子设备详情
 */
@Route(path = "/device/controller/TuyaAlarmSubDeviceDetailActivity")
public class TuyaAlarmSubDeviceDetailActivity extends VBBaseActivity<ActivityTuyaAlarmSubDeviceDetailBinding> implements View.OnClickListener {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills devId and bean from the intent extras; the check below depends on this running
        // first, because both fields are still null before it.
        injectARouter();
        // Without a device id or a parsed bean there is nothing to edit, so the screen closes
        // before refreshViews can read bean.
        if (TextUtils.isEmpty(devId) || bean == null) {
            finish();
            return;
        }
        refreshViews();
        vb.containerOfDeviceName.setOnClickListener(this);
        vb.ivEnabled.setOnClickListener(this);
        vb.containerDefenseProperty.setOnClickListener(this);
        setTitleRightText(R.string.common_save);
    }

    private void refreshViews() {
        setTitle(bean.getName());
        vb.tvName.setText(bean.getName());
        // The switch shows on only when the device supports linkage and linkage is enabled; an
        // unsupported device always shows off, even if its enabled flag is set.
        vb.ivEnabled.setImageResource(bean.isSupportLinkEnabled() && bean.isLinkEnabled() ? R.mipmap.ic_switch_checked : R.mipmap.ic_switch_unchecked);
        vb.tvDefenseProperty.setText(bean.getWorkModeName(this));
        vb.tvDeviceTypeName.setText(bean.getTypeName(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.containerOfDeviceName: {
                // The dialog is prefilled with the current name. The entered text is trimmed
                // before it is stored, so an entry of only spaces becomes an empty name.
                DialogUtil.showEditTextDialog(this, getString(R.string.tasdd_hint_sub_device_name), bean.getName(), 12, new DialogUtil.Callback<CharSequence>() {
                    @Override
                    public void onResult(CharSequence txt) {
                        mIsModified = true;
                        bean.setName(txt.toString().trim());
                        refreshViews();
                    }
                });
            }
            break;
            case R.id.ivEnabled: {
                // When linkage is unsupported, the tap only shows a message and leaves bean and
                // mIsModified unchanged.
                if (bean.isSupportLinkEnabled()) {
                    mIsModified = true;
                    bean.toggleLinkEnabled();
                    refreshViews();
                } else {
                    T.showLong(R.string.tasdd_sub_device_enabled_not_support);
                }
            }
            break;
            case R.id.containerDefenseProperty: {
                // The four labels are added in work-mode order, so a chosen row's position is
                // stored directly as the mode; for example, picking the third row stores workMode
                // 2.
                List<String> datas = new ArrayList<>();
                datas.add(getString(R.string.tasdm_sub_device_work_mode_0));
                datas.add(getString(R.string.tasdm_sub_device_work_mode_1));
                datas.add(getString(R.string.tasdm_sub_device_work_mode_2));
                datas.add(getString(R.string.tasdm_sub_device_work_mode_3));
                SingleChoiceBottomPopupWindow singleChoiceBottomPopupWindow = new SingleChoiceBottomPopupWindow(this, datas, getString(R.string.tasdd_sub_device_defense_property), true, new SingleChoiceBottomPopupWindow.OnItemClickListener() {
                    @Override
                    public void onClickItem(int position, String content) {
                        mIsModified = true;
                        bean.workMode = (byte) position;
                        TuyaAlarmSubDeviceDetailActivity.this.refreshViews();
                    }
                });
                singleChoiceBottomPopupWindow.showAsPopup();
            }
            break;
        }
    }

    @Override
    public void onClickTitleRight() {
        saveChanges();
    }

    @Autowired
    public String devId;
    @Autowired
    public TuyaAlarmSubDeviceBean bean;

    @Override
    public void saveChanges() {
        showLoading();
        // The whole bean is sent as bytes, not just the changed fields. On error the loading
        // indicator is dismissed and the error text is shown, while the screen stays open with the
        // edits kept.
        TuyaAlarmApi.updateSubDevice(devId, bean.toBytes(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissLoading();
                T.showLong(error);
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                finish();
            }
        });
    }
}
