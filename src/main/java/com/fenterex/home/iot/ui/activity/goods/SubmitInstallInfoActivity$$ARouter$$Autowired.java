/*
 * Copies intent extras into a SubmitInstallInfoActivity when that activity calls injectARouter. If
 * the primitive extras are absent, the fields keep their current values. goodsBean arrives as a
 * string extra and is parsed into a GoodsBean by the SerializationService that ARouter looks up.
 * Without that service the field is left untouched and an error is logged.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.GoodsBean;

public class SubmitInstallInfoActivity$$ARouter$$Autowired implements ISyringe {

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubmitInstallInfoActivity substitute = (SubmitInstallInfoActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.isFromPaymentActivity = substitute.getIntent().getBooleanExtra("isFromPaymentActivity", substitute.isFromPaymentActivity);
    if (null != serializationService) {
      substitute.goodsBean = serializationService.parseObject(substitute.getIntent().getStringExtra("goodsBean"), new TypeWrapper<GoodsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'goodsBean' in class 'SubmitInstallInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
