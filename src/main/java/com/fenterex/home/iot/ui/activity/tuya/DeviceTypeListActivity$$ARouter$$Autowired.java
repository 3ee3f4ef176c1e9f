/*
 * Fills a DeviceTypeListActivity's homeId from the launching Intent's "homeId" long extra, keeping
 * the field's current value when the extra is absent, and first looks up ARouter's
 * SerializationService.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceTypeListActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceTypeListActivity substitute = (DeviceTypeListActivity)target;
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
  }
}
