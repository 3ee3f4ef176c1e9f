/*
 * Copies the "orderBean" long extra from the activity's launching intent into its orderBean field.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsOrderDetailActivity substitute = (GoodsOrderDetailActivity)target;
    // The fallback is the field's own value, 0 before injection, which onCreate treats as a
    // missing id.
    substitute.orderBean = substitute.getIntent().getLongExtra("orderBean", substitute.orderBean);
  }
}
