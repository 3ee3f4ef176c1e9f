/*
 * Fills TreasureFinancialTaskDetailActivity's taskId and vipAccount from the launching Intent's
 * extras when inject is called with that activity.
 */
package com.fenterex.home.iot.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TreasureFinancialTaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TreasureFinancialTaskDetailActivity substitute = (TreasureFinancialTaskDetailActivity)target;
    // taskId becomes null when the Intent has no taskId extra.
    substitute.taskId = substitute.getIntent().getStringExtra("taskId");
    // The field's current value is the default, so a missing extra leaves vipAccount as it was
    // (false on a fresh activity).
    substitute.vipAccount = substitute.getIntent().getBooleanExtra("vipAccount", substitute.vipAccount);
  }
}
