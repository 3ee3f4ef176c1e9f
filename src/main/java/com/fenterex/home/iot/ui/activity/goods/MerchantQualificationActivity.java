/*
 * Shows up to two business qualification images from a single string passed by the router, which
 * MerchantInfoBean.getBusinessQualificationList turns into a list of URLs. Only a null string
 * closes the screen; an empty string still goes to the list helper.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.bean.MerchantInfoBean;
import com.fenterex.home.iot.databinding.ActivityMerchantQualificationBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

import java.util.List;

@Route(path = "/user/MerchantQualificationActivity")
public class MerchantQualificationActivity extends VBBaseActivity<ActivityMerchantQualificationBinding> {

    @Autowired
    public String qualification;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (qualification == null) {
            finish();
            return;
        }
        // Uses the static form of the helper that MerchantDetailInfoActivity reaches through a
        // bean instance.
        List<String> qualificationList = MerchantInfoBean.getBusinessQualificationList(qualification);
        // Each slot is guarded by the list size, so a one-item list fills only the first image and
        // any extra items are ignored.
        if (qualificationList.size() > 0) {
            vb.ivMerchantBusinessLicense1.loadNetworkImage(qualificationList.get(0));
        }
        if (qualificationList.size() > 1) {
            vb.ivMerchantBusinessLicense2.loadNetworkImage(qualificationList.get(1));
        }
    }
}
