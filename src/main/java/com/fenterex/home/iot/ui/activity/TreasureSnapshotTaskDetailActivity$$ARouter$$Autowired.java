/*
 * Copies the route extras onto the activity: taskId from the "taskId" string extra, which is null
 * when absent, and vipAccount from the "vipAccount" boolean extra, which defaults to the field's
 * current value. It also looks up a SerializationService, which this target never uses.
 */
package com.fenterex.home.iot.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TreasureSnapshotTaskDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TreasureSnapshotTaskDetailActivity substitute = (TreasureSnapshotTaskDetailActivity)target;
    substitute.taskId = substitute.getIntent().getStringExtra("taskId");
    substitute.vipAccount = substitute.getIntent().getBooleanExtra("vipAccount", substitute.vipAccount);
  }
}
