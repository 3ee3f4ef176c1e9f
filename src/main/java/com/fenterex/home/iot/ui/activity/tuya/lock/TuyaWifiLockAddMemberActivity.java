/*
 * Entry screen for adding a lock member. It reads the device id from the launching intent and
 * closes at once without one. Each of its two buttons leads to a further screen: family members go
 * through the current home id, other members through the lock's device id.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityTuyaWifiLockAddMemberBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.ARouterUtil;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;

@Route(path = "/device/controller/TuyaWifiLockAddMemberActivity")
public class TuyaWifiLockAddMemberActivity extends VBBaseActivity<ActivityTuyaWifiLockAddMemberBinding> implements View.OnClickListener {
    @Autowired
    public String devId;
    @SuppressWarnings("unused")
    @Autowired
    public UnlockRelation unlockRelation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields must be filled from the intent before the devId check below, or that check would
        // always see null.
        injectARouter();
        if (TextUtils.isEmpty(devId)) {
            finish();
            return;
        }
        vb.btnAddFamilyMember.setOnClickListener(this);
        vb.btnAddNotFamilyMember.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddFamilyMember:
                // The home id is read from the current home at click time, not derived from devId.
                ARouterUtil.navigationToAddTuyaMemberActivity(TuyaSdkUtil.getCurrentHome().getHomeId());
                break;
            case R.id.btnAddNotFamilyMember:
                ARouterUtil.navigationToTuyaWifiLockEditMemberActivity(devId, null, null);
                break;
        }
    }
}
