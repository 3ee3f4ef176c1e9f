/*
 * Shows and acts on the settings for one device of the current home, found by the routed devId.
 * The user's home role and whether the device is shared decide which rows appear, which are
 * enabled and whether the delete button shows. Row taps dispatch by the row's name string id to
 * rename, share, firmware check or factory reset. The delete button confirms, then removes either
 * the device or the received share. Each remote call shows a loading indicator and hides it in its
 * final callbacks, and a successful rename, reset or delete updates local state and posts an
 * event-bus event.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.adapter.Setting;
import com.fenterex.home.iot.adapter.SettingsAdapter;
import com.fenterex.home.iot.constant.Config;
import com.fenterex.home.iot.databinding.ActivityTuyaPanelSettingsBinding;
import com.fenterex.home.iot.event.tuya.TuyaDeviceRenameEvent;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.EventBusUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.OTAErrorMessageBean;

import java.util.ArrayList;
import java.util.List;

import org.hg.lib.util.DialogUtil;
import org.me.tuya_lib.TuyaApi;
import org.me.tuya_lib.TuyaShareApi;
import org.me.tuya_lib.role.TuyaHomeRole;
import org.me.tuya_lib.role.TuyaRoleUtil;

@Route(path = "/device/TuyaPanelSettingsActivity")
public class TuyaPanelSettingsActivity extends VBBaseActivity<ActivityTuyaPanelSettingsBinding> implements View.OnClickListener, SettingsAdapter.OnItemClickListener {
    /**
     * Id of the device to configure, filled by route injection and used to find the device in the
     * current home.
     */
    @Autowired
    public String devId;

    /**
     * Permissions of the current user in the current home; together with isShare they decide which
     * rows are enabled or shown.
     */
    public TuyaHomeRole role;
    public DeviceBean deviceBean;
    public final List<Setting> settings = new ArrayList<>();
    /**
     * Kept so a successful rename can refresh the list after changing a row's value.
     */
    public SettingsAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        deviceBean = TuyaSdkUtil.getCurrentHomeDevice(devId);
        // A device missing from the current home closes the screen at once. The return is needed
        // so the code below never dereferences a null bean.
        if (deviceBean == null) {
            this.finish();
            return;
        }

        vb.btnDelete.setOnClickListener(this);

        role = TuyaRoleUtil.getHomeRole(TuyaSdkUtil.getCurrentHome());

        // The third argument is true only when the role may rename devices and the device is not
        // shared; the rows added below always pass true.
        settings.add(new Setting(
                R.string.ds_device_name
                , deviceBean.getName()
                , role.canRenameDevice && !deviceBean.isShare
        ));
        settings.add(new Setting());//空的一项
        // Share, firmware-check and factory-reset rows are left out entirely for shared devices.
        // The firmware and reset rows both depend on the remove permission rather than a
        // permission of their own.
        if (role.canShareDevice && !deviceBean.isShare) {
            settings.add(new Setting(R.string.ds_share_device, null, true));
        }
        if (role.canRemoveDevice && !deviceBean.isShare) {
            settings.add(new Setting(R.string.ds_check_firmware_version, null, true));
            settings.add(new Setting(R.string.ds_restore_factory_settings, null, true));
        }

        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        vb.recyclerView.setAdapter(adapter = new SettingsAdapter(settings, this));

        // A shared device always shows the delete button, relabelled as deleting the share. An
        // owned device shows it only when the role may remove devices.
        if (deviceBean.isShare) {
            vb.btnDelete.setText(R.string.ds_delete_share);
            vb.btnDelete.setVisibility(View.VISIBLE);
        } else {
            vb.btnDelete.setVisibility(role.canRemoveDevice ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnDelete) {
            // Deletion proceeds only on the dialog's positive button; any other choice does
            // nothing.
            DialogUtil.showConfirmDialog(this, getString(R.string.ds_confirm_to_delete_device), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        deleteDevice();
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(Setting item) {
        // Rows are dispatched by their name string id, so each id must be unique among the rows.
        // An id matching no case does nothing.
        switch (item.settingNameResId) {
            case R.string.ds_device_name:
                DialogUtil.showEditTextDialog(
                        this
                        , getString(R.string.ds_device_name)
                        , item.settingValue
                        , Config.TUYA_MAX_DEVICE_NAME_LENGTH
                        , new DialogUtil.Callback<CharSequence>() {
                            @Override
                            public void onResult(CharSequence data) {
                                updateDeviceName(item, data.toString());
                            }
                        }
                );
                break;

            case R.string.ds_share_device:
                ARouterUtil.navigationToShareTuyaDeviceActivity(deviceBean.getDevId());
                break;

            case R.string.ds_check_firmware_version:
                checkFirmwareUpdate();
                break;

            case R.string.ds_restore_factory_settings:
                DialogUtil.showConfirmDialog(
                        this
                        , getString(R.string.hint_confirm_restore_factory_settings)
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    restoreFactorySettings();
                                }
                            }
                        }
                );
                break;
        }
    }

    /**
     * Renames remotely first and mirrors the change locally only on success. The bean is updated
     * before the event is posted so subscribers read the new name, and then the row value and
     * adapter are refreshed. On error the old name stays and the message and code are shown.
     */
    private void updateDeviceName(Setting item, final String newName) {
        showLoading();
        TuyaApi.renameDevice(deviceBean.getDevId(), newName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissLoading();
                T.showLong(error + "(" + code + ")");
            }

            @Override
            public void onSuccess() {
                dismissLoading();

                deviceBean.setName(newName);
                EventBusUtil.post(new TuyaDeviceRenameEvent(deviceBean));

                //刷新UI
                item.settingValue = newName;
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Queries OTA info and picks the entry whose type is 9. The loop does not break, so if several
     * entries match, the last one wins, and no match shows a no-version message.
     */
    private void checkFirmwareUpdate() {
        showLoading();
        TuyaApi.getOtaInfo(deviceBean.getDevId(), new IGetOtaInfoCallback() {
            @Override
            public void onSuccess(List<UpgradeInfoBean> list) {
                dismissLoading();

                UpgradeInfoBean upgradeInfo = null;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getType() == 9) {
                        upgradeInfo = list.get(i);
                    }
                }
                if (upgradeInfo == null) {
                    T.showLong(R.string.ds_no_version_info);
                    return;
                }

                // Status 0 shows only the current version, 1 asks to upgrade from the current to
                // the new version, and 2 reports an upgrade in progress. Any other value shows
                // nothing.
                if (upgradeInfo.getUpgradeStatus() == 0) {
                    DialogUtil.showAlertDialog(
                            TuyaPanelSettingsActivity.this
                            , getString(R.string.current_version_no_upgrade, upgradeInfo.getCurrentVersion())
                            , null
                    );
                } else if (upgradeInfo.getUpgradeStatus() == 1) {
                    DialogUtil.showConfirmDialog(
                            TuyaPanelSettingsActivity.this
                            , getString(R.string.current_version_has_upgrade, upgradeInfo.getCurrentVersion(), upgradeInfo.getVersion())
                            , getString(R.string.upgrade)
                            , getString(R.string.common_cancel)
                            , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        upgrade();
                                    }
                                }
                            }
                    );
                } else if (upgradeInfo.getUpgradeStatus() == 2) {
                    T.showLong(R.string.firmware_upgrading);
                }
            }

            @Override
            public void onFailure(String code, String error) {
                dismissLoading();

                T.showLong(error + "(" + code + ")");
            }
        });
    }

    /**
     * Starts OTA and reports its outcome. Success, both failure forms and timeout dismiss the
     * loading indicator, while progress callbacks leave it up and show a toast for each progress
     * value.
     */
    private void upgrade() {
        showLoading();

        TuyaApi.startOta(deviceBean.getDevId(), new IOtaListener() {
            @Override
            public void onSuccess(int type) {
                dismissLoading();
                T.showLong(R.string.upgrade_success);
            }

            @Override
            public void onFailure(int type, String code, String error) {
                dismissLoading();
                T.showLong(R.string.upgrade_failed, ":" + error + "(" + code + ")");
            }

            @Override
            public void onFailureWithText(int type, String code, OTAErrorMessageBean messageBean) {
                dismissLoading();
                T.showLong(R.string.upgrade_failed, ":" + messageBean.text + "(" + code + ")");
            }

            @Override
            public void onProgress(int type, int progress) {
                T.showLong(getString(R.string.upgrade_progress, progress + "%"));
            }

            @Override
            public void onTimeout(int type) {
                dismissLoading();
                T.showLong(R.string.upgrade_failed);
            }
        });
    }

    /**
     * On success the device is treated as gone: it is removed from the local home device cache, a
     * list-changed event is posted, and this screen closes.
     */
    private void restoreFactorySettings() {
        showLoading();
        TuyaApi.resetFactory(deviceBean.getDevId(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissLoading();
                T.showLong(error + "(" + code + ")");
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                T.showLong(R.string.restore_factory_success);
                TuyaSdkUtil.deleteCurrentHomeDevice(deviceBean.getDevId());
                EventBusUtil.post(new TuyaDeviceListChangedEvent());

                TuyaPanelSettingsActivity.this.finish();
            }
        });
    }

    /**
     * Both removal paths share one callback: a shared device is removed by dropping the received
     * share, and an owned one by removing the device itself. Success clears the local cache entry,
     * posts a list-changed event and closes the screen. Failure keeps the screen open and shows
     * the error.
     */
    private void deleteDevice() {
        showLoading();

        IResultCallback callback = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                dismissLoading();
                T.showLong(error + "(" + code + ")");
            }

            @Override
            public void onSuccess() {
                dismissLoading();
                TuyaSdkUtil.deleteCurrentHomeDevice(deviceBean.getDevId());
                EventBusUtil.post(new TuyaDeviceListChangedEvent());

                TuyaPanelSettingsActivity.this.finish();
            }
        };

        if (deviceBean.isShare) {
            TuyaShareApi.removeReceivedDevShare(deviceBean.getDevId(), callback);
        } else {
            TuyaApi.removeDevice(deviceBean.getDevId(), callback);
        }
    }
}
