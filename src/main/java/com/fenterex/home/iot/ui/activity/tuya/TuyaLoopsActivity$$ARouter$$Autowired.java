/*
 * Copies the "loops" and "canBeOnce" intent extras into the activity's fields when injection runs.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaLoopsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaLoopsActivity substitute = (TuyaLoopsActivity)target;
    // No default here, so a missing extra leaves loops null and onCreate then closes the screen.
    substitute.loops = substitute.getIntent().getStringExtra("loops");
    // A missing flag keeps the field's current value, which is false.
    substitute.canBeOnce = substitute.getIntent().getBooleanExtra("canBeOnce", substitute.canBeOnce);
  }
}
