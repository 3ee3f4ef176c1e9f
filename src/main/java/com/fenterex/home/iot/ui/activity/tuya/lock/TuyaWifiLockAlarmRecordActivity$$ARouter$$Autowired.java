/*
 * Copies devId from the launching intent's string extra into the activity; it is null when absent,
 * which makes the activity close.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaWifiLockAlarmRecordActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is fetched on each injection even though devId, a plain string, does not use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaWifiLockAlarmRecordActivity substitute = (TuyaWifiLockAlarmRecordActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
