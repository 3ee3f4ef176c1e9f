/*
 * Collects the Wi-Fi SSID and password for pairing a device, then forwards them to the next step,
 * which is chosen by device type. When the phone is on 2.4 GHz Wi-Fi, the SSID is prefilled, and
 * location permission is requested if it reads empty. Otherwise the not-2.4 GHz hint is shown and
 * a connectivity receiver reruns the check on every change. The registerd flag links the one-time
 * registration in getWiFiInfo to its removal in onDestroy. An OK result from a later step makes
 * this screen return OK too.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.DeviceType;
import com.fenterex.home.iot.databinding.ActivityAddTuyaWifiDeviceOneBinding;
import com.fenterex.home.iot.permission.DialogHelper;
import com.fenterex.home.iot.permission.PermissionUtil;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.NetworkUtil;
import com.fenterex.home.iot.util.T;

import java.util.List;

import org.hg.lib.util.UIUtil;

@Route(path = "/bind/AddTuyaWiFiDeviceOneActivity")
public class AddTuyaWiFiDeviceOneActivity extends VBBaseActivity<ActivityAddTuyaWifiDeviceOneBinding> implements View.OnClickListener {

    /**
     * Request code passed to both next-step screens; onActivityResult reacts only to this value.
     */
    public final int REQUEST_CODE_ADD = 1;

    /**
     * Filled from the "homeId" intent extra by injectARouter; it stays 0 if the extra is absent.
     */
    @Autowired
    public long homeId;

    /**
     * Null when the launch intent carries no "deviceType" extra, and onCreate then closes the
     * screen.
     */
    @Autowired
    public DeviceType deviceType;

    /**
     * True while networkChangedReceiver is registered. It stops a second registration, since
     * getWiFiInfo runs again on every broadcast, and tells onDestroy whether to unregister.
     */
    public boolean registerd = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the null check, because the autowired fields are only populated from the
        // intent here.
        injectARouter();
        // Without a type, the switch in the Next handler would throw a NullPointerException on the
        // null enum.
        if (deviceType == null) {
            finish();
            return;
        }
        vb.ivShowPassword.setOnClickListener(this);
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The SSID is trimmed, but the password is taken as typed, so its leading or
                // trailing spaces are kept.
                String wifiName = vb.etWifiSsid.getText().toString().trim();
                String wifiPassword = vb.etWifiPassword.getText().toString();
                // An empty SSID stops here with a toast; an empty password passes through
                // unchecked.
                if (TextUtils.isEmpty(wifiName)) {
                    T.showShort(R.string.empty_wifi_ssid);
                    return;
                }
                // The four door types go to step Two and every other type goes straight to step
                // Three, both with the same arguments; for example, TYPE_ALARM_T0 goes to Three.
                switch (deviceType) {
                    case TYPE_DOOR_A1:
                    case TYPE_DOOR_A2:
                    case TYPE_DOOR_A3:
                    case TYPE_DOOR_B1:
                        ARouterUtil.navigationToAddTuyaWiFiDeviceTwoActivity(AddTuyaWiFiDeviceOneActivity.this, homeId, wifiName, wifiPassword, deviceType, REQUEST_CODE_ADD);
                        break;
                    default:
                        ARouterUtil.navigationToAddTuyaWiFiDeviceThreeActivity(getActivity(), homeId, wifiName, wifiPassword, deviceType, REQUEST_CODE_ADD);
                        break;
                }
            }
        });
        // Runs once at creation; later calls come only from networkChangedReceiver.
        getWiFiInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave this screen open so the user can retry.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD) {
            setResult(RESULT_OK);
            finish();
            return;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivShowPassword) {
            // Toggles password visibility and swaps the icon between the show and hide mipmaps.
            UIUtil.showHidePassword(vb.etWifiPassword, vb.ivShowPassword, R.mipmap.password_show, R.mipmap.password_hide);
        }
    }

    /**
     * Hides the hint first so that each call starts from a clean state. With no Wi-Fi it stops
     * there, leaving the SSID field untouched and registering nothing.
     */
    private void getWiFiInfo() {
        vb.tvWifiNot24.setVisibility(View.GONE);
        if (!NetworkUtil.isWifiConnected(this)) {
            return;
        }
        // The 2.4 GHz check runs only on Lollipop and later; on older releases the else branch
        // always runs and shows the hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && NetworkUtil.is2_4GWiFi(this)) {
            vb.etWifiSsid.setText(NetworkUtil.getWifiSSID(this));
            // An empty SSID reading triggers a location permission request, and the SSID is read
            // again once permission is granted.
            if (TextUtils.isEmpty(vb.etWifiSsid.getText())) {
                PermissionUtil.permission("android.permission-group.LOCATION").callback(new PermissionUtil.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        vb.etWifiSsid.setText(NetworkUtil.getWifiSSID(AddTuyaWiFiDeviceOneActivity.this));
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // The settings dialog appears only when some permission was denied
                        // permanently; a plain denial leaves the field empty for manual entry.
                        if (!deniedForever.isEmpty()) {
                            DialogHelper.showOpenAppSettingDialog(AddTuyaWiFiDeviceOneActivity.this, denied);
                        }
                    }
                }).request();
            }
        }
        else {
            vb.tvWifiNot24.setVisibility(View.VISIBLE);
            // 注册网络变化广播
            if (!registerd) {
                // The flag is set before registering, so later broadcasts that land in this branch
                // skip registration.
                registerd = true;
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                registerReceiver(networkChangedReceiver, filter);
            }
        }
    }

    /**
     * Each connectivity change reruns getWiFiInfo. That can hide the hint and prefill the SSID
     * once the phone joins a 2.4 GHz network, and the receiver stays registered until onDestroy.
     */
    public BroadcastReceiver networkChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getWiFiInfo();
        }
    };

    @Override
    public void onDestroy() {
        // Unregisters only if registered, because unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        if (registerd) {
            registerd = false;
            unregisterReceiver(networkChangedReceiver);
        }
        super.onDestroy();
    }

}
