/*
 * ARouter's generated injector: it copies the "vipAccount" boolean extra into the activity field,
 * keeping the field's current value when the extra is missing, and looks up the serialization
 * service.
 */
package com.fenterex.home.iot.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyAcceptedTreasureTaskList$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyAcceptedTreasureTaskList substitute = (MyAcceptedTreasureTaskList)target;
    substitute.vipAccount = substitute.getIntent().getBooleanExtra("vipAccount", substitute.vipAccount);
  }
}
