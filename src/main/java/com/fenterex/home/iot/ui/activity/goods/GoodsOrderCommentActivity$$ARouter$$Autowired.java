/*
 * Copies the Intent extras orderId, productId, firstImageUrl and productName into the matching
 * GoodsOrderCommentActivity fields when inject is called.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsOrderCommentActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsOrderCommentActivity substitute = (GoodsOrderCommentActivity)target;
    // Missing long extras keep the fields' current values, 0 at creation, and an orderId of 0
    // makes the activity close at once. Missing string extras become null.
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.productId = substitute.getIntent().getLongExtra("productId", substitute.productId);
    substitute.firstImageUrl = substitute.getIntent().getStringExtra("firstImageUrl");
    substitute.productName = substitute.getIntent().getStringExtra("productName");
  }
}
