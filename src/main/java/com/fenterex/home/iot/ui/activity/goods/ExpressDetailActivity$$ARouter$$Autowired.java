/*
 * Copies the Intent extras named orderId, firstImageUrl and address into the matching
 * ExpressDetailActivity fields when inject is called.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExpressDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExpressDetailActivity substitute = (ExpressDetailActivity)target;
    // A missing orderId keeps the field's current value, 0 at creation, which the activity treats
    // as no order. Missing string extras become null.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.firstImageUrl = substitute.getIntent().getStringExtra("firstImageUrl");
    substitute.address = substitute.getIntent().getStringExtra("address");
  }
}
