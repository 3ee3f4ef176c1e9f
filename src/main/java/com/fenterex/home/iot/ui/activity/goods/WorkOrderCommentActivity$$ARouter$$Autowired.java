/*
 * Fills a WorkOrderCommentActivity's routed fields from its intent when the activity calls
 * injectARouter. If their extras are missing, orderId and workOrderType keep their current values,
 * while the three strings become null. The SerializationService looked up here feeds no field.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkOrderCommentActivity$$ARouter$$Autowired implements ISyringe {

  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkOrderCommentActivity substitute = (WorkOrderCommentActivity)target;
    substitute.orderId = substitute.getIntent().getLongExtra("orderId", substitute.orderId);
    substitute.workOrderId = substitute.getIntent().getStringExtra("workOrderId");
    substitute.merchantName = substitute.getIntent().getStringExtra("merchantName");
    substitute.merchantLogo = substitute.getIntent().getStringExtra("merchantLogo");
    substitute.workOrderType = substitute.getIntent().getIntExtra("workOrderType", substitute.workOrderType);
  }
}
