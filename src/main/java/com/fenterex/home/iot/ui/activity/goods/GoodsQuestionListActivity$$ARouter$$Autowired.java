/*
 * Copies the "goodsId" long extra from the launching intent into GoodsQuestionListActivity. A
 * missing extra keeps the field's current value. It also looks up a SerializationService through
 * ARouter and stores it in a field.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsQuestionListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsQuestionListActivity substitute = (GoodsQuestionListActivity)target;
    substitute.goodsId = substitute.getIntent().getLongExtra("goodsId", substitute.goodsId);
  }
}
