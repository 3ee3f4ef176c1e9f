/*
 * Fills forCreateHome, homeId and existNames on AddTuyaRoomActivity from its launch intent. The
 * boolean and long keep the field's current value when their extras are missing, while a missing
 * existNames extra leaves null. Also looks up ARouter's SerializationService.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddTuyaRoomActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTuyaRoomActivity substitute = (AddTuyaRoomActivity)target;
    substitute.forCreateHome = substitute.getIntent().getBooleanExtra("forCreateHome", substitute.forCreateHome);
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    substitute.existNames = substitute.getIntent().getStringExtra("existNames");
  }
}
