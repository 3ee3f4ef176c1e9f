/*
 * Copies the launch intent's extras into the target activity's @Autowired fields. homeId falls
 * back to its current value when absent, while ssid, password and deviceType become null if their
 * extras are missing. The serialization service is fetched on each call.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.DeviceType;

public class AddTuyaWiFiDeviceTwoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTuyaWiFiDeviceTwoActivity substitute = (AddTuyaWiFiDeviceTwoActivity)target;
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    substitute.ssid = substitute.getIntent().getStringExtra("ssid");
    substitute.password = substitute.getIntent().getStringExtra("password");
    // The cast requires the extra to hold a DeviceType or nothing at all.
    substitute.deviceType = (DeviceType) substitute.getIntent().getSerializableExtra("deviceType");
  }
}
