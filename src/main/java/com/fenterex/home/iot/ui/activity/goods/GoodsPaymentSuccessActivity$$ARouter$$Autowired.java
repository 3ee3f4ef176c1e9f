/*
 * Fills the payment-success screen's injected fields from its launching intent: orderId is read as
 * a long extra, and goodsBean is rebuilt from a string extra through the router's serialization
 * service.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.GoodsBean;

public class GoodsPaymentSuccessActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call, so it is available only if the app
    // registers one.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsPaymentSuccessActivity substitute = (GoodsPaymentSuccessActivity)target;
    // The current field value (0) is the default, so a missing extra leaves orderId at 0 and the
    // screen closes itself.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    if (null != serializationService) {
      substitute.goodsBean = serializationService.parseObject(substitute.getIntent().getStringExtra("goodsBean"), new TypeWrapper<GoodsBean>(){}.getType());
    } else {
      // Without a serialization service goodsBean stays null, which also makes the screen finish.
      Log.e("ARouter::", "You want automatic inject the field 'goodsBean' in class 'GoodsPaymentSuccessActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
