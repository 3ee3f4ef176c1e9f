/*
 * Shows the Wi-Fi connection instructions for the chosen lock type and routes to the next step. An
 * A2 lock goes straight to the broadcasting screen, and every other type goes through the
 * pairing-mode screen first. Both are started for a result, and a RESULT_OK coming back is passed
 * upward by finishing with RESULT_OK.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.DeviceType;
import com.fenterex.home.iot.databinding.ActivityAddTuyaWifiDeviceTwoBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;

/**
 * 配网第2步，连接WiFi
 */
@Route(path = "/bind/AddTuyaWiFiDeviceTwoActivity")
public class AddTuyaWiFiDeviceTwoActivity extends VBBaseActivity<ActivityAddTuyaWifiDeviceTwoBinding>  implements View.OnClickListener {
    @Autowired public long homeId;
    @Autowired public String ssid;
    @Autowired public String password;
    @Autowired public DeviceType deviceType;

    /**
     * The same code is used for both next screens, so onActivityResult treats success from either
     * one alike.
     */
    public final int REQUEST_CODE_ADD=1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        // Both values are carried on to the next screen, and the step-three screen would close
        // without them as well.
        if(TextUtils.isEmpty(ssid)
         || deviceType==null){
            finish();
            return;
        }

        vb.btnNext.setOnClickListener(this);

        // A1 and A3 share an image, and A2 also replaces the step text; a type not listed keeps
        // the layout's defaults.
        switch (deviceType){
            case TYPE_DOOR_A1:
            case TYPE_DOOR_A3:
                vb.ivPicture.setImageResource(R.mipmap.ic_add_door_lock_a1_step1);
                break;
            case TYPE_DOOR_A2:
                vb.ivPicture.setImageResource(R.mipmap.ic_add_door_lock_a2_step1);
                vb.tvStep.setText(R.string.add_device_door_lock_a2_network_configuration_step1);
                break;
            case TYPE_DOOR_B1:
                vb.ivPicture.setImageResource(R.mipmap.ic_add_door_lock_b1_step1);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnNext:
                switch (deviceType){
                    case TYPE_DOOR_A2:
                        //直接进入步骤3
                        ARouterUtil.navigationToAddTuyaWiFiDeviceThreeActivity(AddTuyaWiFiDeviceTwoActivity.this, homeId, ssid, password, deviceType, REQUEST_CODE_ADD);
                        break;
                    default:
                        //进入步骤2.2
                        ARouterUtil.navigationToAddTuyaWiFiDeviceTwoTwoActivity(AddTuyaWiFiDeviceTwoActivity.this, homeId, ssid, password, deviceType, REQUEST_CODE_ADD);
                        break;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result returns here and leaves this screen open.
        switch(resultCode){
            case Activity.RESULT_OK:
                break;
            default:
                return;
        }
        switch(requestCode) {
            case REQUEST_CODE_ADD:
                //添加设备成功
                setResult(Activity.RESULT_OK);
                // Finishing with RESULT_OK hands the success back to whichever screen started this
                // one for a result.
                finish();
                break;
        }
    }
}
