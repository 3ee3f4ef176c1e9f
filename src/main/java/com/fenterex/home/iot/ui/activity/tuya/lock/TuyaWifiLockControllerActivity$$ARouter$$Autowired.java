/*
 * Sets the target's devId from the launching Intent's "devId" string extra, and looks up the
 * router's SerializationService each time injection runs.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaWifiLockControllerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a TuyaWifiLockControllerActivity; any other type throws
    // ClassCastException.
    TuyaWifiLockControllerActivity substitute = (TuyaWifiLockControllerActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
