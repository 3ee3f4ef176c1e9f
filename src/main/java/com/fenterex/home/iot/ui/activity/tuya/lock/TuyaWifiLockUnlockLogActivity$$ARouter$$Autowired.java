/*
 * Fills TuyaWifiLockUnlockLogActivity.devId from the launching intent's "devId" string extra,
 * leaving it null when the extra is absent. The target passed to inject must be that activity, as
 * the cast requires.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaWifiLockUnlockLogActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaWifiLockUnlockLogActivity substitute = (TuyaWifiLockUnlockLogActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
