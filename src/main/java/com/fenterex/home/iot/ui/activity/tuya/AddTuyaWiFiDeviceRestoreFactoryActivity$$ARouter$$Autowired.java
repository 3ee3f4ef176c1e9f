/*
 * Fills AddTuyaWiFiDeviceRestoreFactoryActivity's homeId and deviceType from its launch intent
 * when injectARouter runs, through ARouter's ISyringe interface.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.DeviceType;

public class AddTuyaWiFiDeviceRestoreFactoryActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTuyaWiFiDeviceRestoreFactoryActivity substitute = (AddTuyaWiFiDeviceRestoreFactoryActivity)target;
    // A missing homeId extra keeps the field's existing value, 0 at creation, which onCreate
    // rejects; a missing deviceType yields null, which also closes the screen.
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    substitute.deviceType = (DeviceType) substitute.getIntent().getSerializableExtra("deviceType");
  }
}
