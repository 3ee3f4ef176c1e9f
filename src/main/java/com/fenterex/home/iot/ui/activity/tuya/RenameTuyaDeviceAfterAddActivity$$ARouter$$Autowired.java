/*
 * Fills a RenameTuyaDeviceAfterAddActivity from its launching Intent. homeId comes from the
 * "homeId" long extra and keeps its current value if that extra is absent. devId comes from the
 * "devId" string extra and is null when that extra is missing. ARouter's SerializationService is
 * looked up first.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RenameTuyaDeviceAfterAddActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RenameTuyaDeviceAfterAddActivity substitute = (RenameTuyaDeviceAfterAddActivity)target;
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
