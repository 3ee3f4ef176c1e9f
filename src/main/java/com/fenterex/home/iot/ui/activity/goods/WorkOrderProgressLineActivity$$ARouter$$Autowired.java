/*
 * Copies the "workId" long extra from the intent into the activity's workId field. It passes the
 * field's current value as the default, so a missing extra leaves it at 0.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WorkOrderProgressLineActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkOrderProgressLineActivity substitute = (WorkOrderProgressLineActivity)target;
    substitute.workId = substitute.getIntent().getLongExtra("workId", substitute.workId);
  }
}
