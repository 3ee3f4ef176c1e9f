/*
 * Fills the devId field of TuyaWifiLockMemberManagementActivity from the "devId" intent extra when
 * the activity calls injectARouter.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaWifiLockMemberManagementActivity$$ARouter$$Autowired implements ISyringe
{
  public SerializationService serializationService;

  @Override
  public void inject(Object target)
  {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaWifiLockMemberManagementActivity substitute = (TuyaWifiLockMemberManagementActivity) target;
    // Null when the extra is missing, which onCreate treats as empty and finishes.
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
