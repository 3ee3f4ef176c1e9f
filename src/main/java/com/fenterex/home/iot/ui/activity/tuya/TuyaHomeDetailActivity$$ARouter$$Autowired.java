/*
 * Injects the route argument into TuyaHomeDetailActivity: it fetches ARouter's
 * SerializationService into a field, then sets homeId from the launching intent's "homeId" long
 * extra.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaHomeDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaHomeDetailActivity substitute = (TuyaHomeDetailActivity)target;
    // The field's current value is the default, so a missing extra leaves homeId unchanged.
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
  }
}
