/*
 * Fills goodsId from the intent's "goodsId" long extra and keeps the field's current value, 0 by
 * default, when the extra is absent. The serialization service is looked up but not needed for
 * this primitive field.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProductEvaluationListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.fenterex.home.iot.ui.activity.goods.ProductEvaluationListActivity substitute = (com.fenterex.home.iot.ui.activity.goods.ProductEvaluationListActivity)target;
    substitute.goodsId = substitute.getIntent().getLongExtra("goodsId", substitute.goodsId);
  }
}
