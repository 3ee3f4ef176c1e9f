/*
 * Copies the isReturn boolean extra from the launch intent into ApplyWorkOrderSuccessActivity. If
 * the intent lacks it, the field keeps its current value, which is false unless set.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ApplyWorkOrderSuccessActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ApplyWorkOrderSuccessActivity substitute = (ApplyWorkOrderSuccessActivity)target;
    substitute.isReturn = substitute.getIntent().getBooleanExtra("isReturn", substitute.isReturn);
  }
}
