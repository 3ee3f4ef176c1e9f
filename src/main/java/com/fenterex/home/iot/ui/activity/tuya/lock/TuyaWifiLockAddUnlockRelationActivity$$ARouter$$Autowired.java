/*
 * Copies unlockType and passwordNumber from the launching intent into the activity; the
 * serialization service is looked up, but neither plain extra needs it.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaWifiLockAddUnlockRelationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaWifiLockAddUnlockRelationActivity substitute = (TuyaWifiLockAddUnlockRelationActivity)target;
    substitute.unlockType = substitute.getIntent().getStringExtra("unlockType");
    // The field's current value is the fallback, so a missing extra leaves it unchanged.
    substitute.passwordNumber = substitute.getIntent().getIntExtra("passwordNumber", substitute.passwordNumber);
  }
}
