/*
 * Copies the "goodsId" long extra into GoodsRatingListActivity, keeping the field's current value
 * when the extra is absent. It also looks up ARouter's SerializationService and stores it in a
 * field.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GoodsRatingListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsRatingListActivity substitute = (GoodsRatingListActivity)target;
    substitute.goodsId = substitute.getIntent().getLongExtra("goodsId", substitute.goodsId);
  }
}
