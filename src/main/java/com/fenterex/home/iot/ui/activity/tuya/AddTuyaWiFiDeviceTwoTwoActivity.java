/*
 * Shows how to put the device into pairing mode, with an image for each lock family: A1, A2 and A3
 * share one, and B1 has its own. The Next button always starts the broadcasting screen for a
 * result. A RESULT_OK from that screen is handed back by finishing with RESULT_OK, and any other
 * result leaves this screen open.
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
import com.fenterex.home.iot.databinding.ActivityAddTuyaWifiDeviceTwoTwoBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;

/**
 * 配网第2.2步，让设备进入配网模式
 */
@Route(path = "/bind/AddTuyaWiFiDeviceTwoTwoActivity")
public class AddTuyaWiFiDeviceTwoTwoActivity extends VBBaseActivity<ActivityAddTuyaWifiDeviceTwoTwoBinding>  implements View.OnClickListener {
    @Autowired public long homeId;
    @Autowired public String ssid;
    @Autowired public String password;
    @Autowired public DeviceType deviceType;

    public final int REQUEST_CODE_ADD=1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();

        // An empty ssid or a missing deviceType closes the screen before the button gets its
        // listener.
        if(TextUtils.isEmpty(ssid)
         || deviceType==null){
            finish();
            return;
        }

        vb.btnNext.setOnClickListener(this);

        switch (deviceType){
            case TYPE_DOOR_A1:
            case TYPE_DOOR_A2:
            case TYPE_DOOR_A3:
                vb.ivPicture.setImageResource(R.mipmap.ic_add_door_lock_a1_step2);
                break;
            case TYPE_DOOR_B1:
                vb.ivPicture.setImageResource(R.mipmap.ic_add_door_lock_b1_step2);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btnNext:
                // Passes all four values on unchanged; only ssid was checked, so password may
                // still be null or empty.
                ARouterUtil.navigationToAddTuyaWiFiDeviceThreeActivity(AddTuyaWiFiDeviceTwoTwoActivity.this, homeId, ssid, password, deviceType, REQUEST_CODE_ADD);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK goes further; anything else returns and keeps this screen showing.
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
                finish();
                break;
        }
    }
}
