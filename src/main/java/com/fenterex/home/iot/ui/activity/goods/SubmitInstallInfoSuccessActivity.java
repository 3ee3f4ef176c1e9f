package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenterex.home.iot.databinding.ActivitySubmitInstallInfoSuccessBinding;
import com.fenterex.home.iot.ui.activity.VBBaseActivity;

/**
 * 补充安装信息的成功提交页面
 */
@Route(path = "/mall/SubmitInstallInfoSuccessActivity")
public class SubmitInstallInfoSuccessActivity extends VBBaseActivity<ActivitySubmitInstallInfoSuccessBinding> {
}
