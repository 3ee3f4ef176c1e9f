/*
 * Copies the string extra "devId" from the launching intent into the devId field of a
 * TuyaAlarmAddSubDeviceActivity when inject is called with that activity.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaAlarmAddSubDeviceActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaAlarmAddSubDeviceActivity substitute = (TuyaAlarmAddSubDeviceActivity)target;
    // devId stays null when the intent has no such extra, and the activity's onCreate then
    // finishes at once.
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
