package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.databinding.ActivityPostToMerchantSuccessBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

/**
 * 快递信息
 */
@Route(path = "/mall/PostToMerchantSuccessActivity")
public class PostToMerchantSuccessActivity extends VBBaseActivity<ActivityPostToMerchantSuccessBinding> {
}
