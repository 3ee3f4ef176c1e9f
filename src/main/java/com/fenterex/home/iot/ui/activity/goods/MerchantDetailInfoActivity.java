/*
 * Displays a merchant's profile handed over by the router: the logo (with a default image as
 * fallback), name, phone, address, opening days and hours, and up to two business qualification
 * images. The merchant comes from the launch intent, and if it is missing the screen finishes
 * before any view is filled.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.R;
import com.fenterex.home.iot.bean.MerchantInfoBean;
import com.fenterex.home.iot.databinding.ActivityMerchantDetailInfoBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

import java.util.List;

@Route(path = "/mall/MerchantDetailInfoActivity")
public class MerchantDetailInfoActivity extends VBBaseActivity<ActivityMerchantDetailInfoBinding> {

    @Autowired
    public MerchantInfoBean merchantInfoBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectARouter();
        if (null == merchantInfoBean) {
            finish();
            return;
        }

        vb.ivMerchantAvatar.loadNetworkImage(merchantInfoBean.logo,
                R.mipmap.ic_merchant_default_avatar);
        vb.tvMerchantName.setText(merchantInfoBean.name);
        vb.tvMerchantPhone.setText(merchantInfoBean.businessPhone);
        vb.tvMerchantAddress.setText(merchantInfoBean.address);
        // Builds two lines: the date text from getMerchantOpeningDateStr, then businessHoursTime.
        // Through %s, a null hours value would appear as the word "null".
        vb.tvMerchantOpeningTime.setText(
                String.format("%s\n%s",
                        merchantInfoBean.getMerchantOpeningDateStr(this),
                        merchantInfoBean.businessHoursTime));

        // There are only two license slots. A one-item list loads just the first image, a third or
        // later URL is ignored, and an empty list leaves both slots unloaded.
        List<String> qualificationList = merchantInfoBean.getBusinessQualificationList();
        if (qualificationList.size() > 0) {
            vb.ivMerchantBusinessLicense1.loadNetworkImage(qualificationList.get(0));
        }
        if (qualificationList.size() > 1) {
            vb.ivMerchantBusinessLicense2.loadNetworkImage(qualificationList.get(1));
        }
    }
}
