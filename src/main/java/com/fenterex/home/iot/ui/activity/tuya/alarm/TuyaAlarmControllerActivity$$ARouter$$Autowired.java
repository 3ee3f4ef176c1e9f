/*
 * Copies the launching intent's "devId" string extra into TuyaAlarmControllerActivity's devId
 * field when injected. An absent extra leaves it null, and the target must be that activity for
 * the cast.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaAlarmControllerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaAlarmControllerActivity substitute = (TuyaAlarmControllerActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
