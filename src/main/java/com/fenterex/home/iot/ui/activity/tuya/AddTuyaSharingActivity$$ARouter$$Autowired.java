/*
 * Copies the devId string extra from the launch intent into AddTuyaSharingActivity, leaving null
 * when it is absent, and looks up ARouter's SerializationService.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddTuyaSharingActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTuyaSharingActivity substitute = (AddTuyaSharingActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
  }
}
