/*
 * Copies the "devId" intent extra into TuyaAlarmTimerListActivity.devId. taskName is not injected
 * and keeps the value set in the activity.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaAlarmTimerListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaAlarmTimerListActivity substitute = (TuyaAlarmTimerListActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
