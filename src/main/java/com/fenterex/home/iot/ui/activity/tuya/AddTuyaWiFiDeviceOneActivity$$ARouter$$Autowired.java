/*
 * Copies the launch intent's extras into AddTuyaWiFiDeviceOneActivity's autowired fields through
 * ARouter's ISyringe hook, which the activity triggers with injectARouter.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.DeviceType;

public class AddTuyaWiFiDeviceOneActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTuyaWiFiDeviceOneActivity substitute = (AddTuyaWiFiDeviceOneActivity)target;
    // A missing homeId extra keeps the field's current value, 0 by default; a missing deviceType
    // yields null.
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    substitute.deviceType = (DeviceType) substitute.getIntent().getSerializableExtra("deviceType");
  }
}
