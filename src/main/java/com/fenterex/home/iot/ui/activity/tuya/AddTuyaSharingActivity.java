/*
 * Shares the device devId with another user by phone number. The title-bar done action checks that
 * the phone field is non-empty and well-formed, then calls TuyaShareApi.addShare with the current
 * home's id. On success it sets RESULT_OK and closes; an error shows its message and keeps the
 * screen open.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.databinding.ActivityAddTuyaSharingBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;
import com.fenterex.home.iot.util.StringUtil;
import com.fenterex.home.iot.util.T;
import com.fenterex.home.iot.util.TuyaSdkUtil;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import org.me.tuya_lib.TuyaShareApi;

/**
 * Description: 添加分享设备页面
 */
@Route(path = "/device/AddTuyaSharingActivity")
public class AddTuyaSharingActivity extends VBBaseActivity<ActivityAddTuyaSharingBinding> {

    @Autowired
    public String devId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        setTitleRightText(R.string.common_done);
    }

    @Override
    public void onClickTitleRight() {
        super.onClickTitleRight();
        String phone = vb.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.showLong(R.string.hm_empty_member_account);
            return;
        }
        if (!StringUtil.isPhoneValid(phone)) {
            T.showLong(R.string.common_input_right_phone);
            return;
        }
        showLoading();
        // The home id comes from TuyaSdkUtil.getCurrentHome at click time, not from an extra, so a
        // current home must already be set.
        TuyaShareApi.addShare(TuyaSdkUtil.getCurrentHome().getHomeId(), devId, "86", phone, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean result) {
                dismissLoading();
                // Only a result code is returned, with no data Intent.
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                dismissLoading();
                T.showLong(errorMsg);
            }
        });
    }
}
