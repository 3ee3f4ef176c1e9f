/*
 * Copies the "homeId" and "roomId" extras of the launching intent into the activity's fields of
 * the same names. When an extra is missing, the field keeps its current value. It also looks up
 * ARouter's SerializationService.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaRoomDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaRoomDetailActivity substitute = (TuyaRoomDetailActivity)target;
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    substitute.roomId = substitute.getIntent().getLongExtra("roomId", substitute.roomId);
  }
}
