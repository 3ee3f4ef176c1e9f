/*
 * Copies the "devId" string extra from the launching intent straight into
 * TuyaPanelSettingsActivity's devId field.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaPanelSettingsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaPanelSettingsActivity substitute = (TuyaPanelSettingsActivity)target;
    // A plain string is read directly with no parsing, and an absent extra leaves devId null.
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
