/*
 * Copies the long commodityId extra from the launch intent into an ExperienceOrderDetailActivity.
 * When the extra is absent, the field keeps its current value, zero by default.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ExperienceOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExperienceOrderDetailActivity substitute = (ExperienceOrderDetailActivity)target;
    substitute.commodityId = substitute.getIntent().getLongExtra("commodityId", substitute.commodityId);
  }
}
