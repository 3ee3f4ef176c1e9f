/*
 * Reads the launch intent into the target activity's @Autowired fields. homeId keeps its current
 * value when the extra is missing, while ssid, password and deviceType are read directly and end
 * up null when absent. The serialization service is looked up again on every call.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.DeviceType;

public class AddTuyaWiFiDeviceTwoTwoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTuyaWiFiDeviceTwoTwoActivity substitute = (AddTuyaWiFiDeviceTwoTwoActivity)target;
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    substitute.ssid = substitute.getIntent().getStringExtra("ssid");
    substitute.password = substitute.getIntent().getStringExtra("password");
    // The cast requires the extra to hold a DeviceType or be absent.
    substitute.deviceType = (DeviceType) substitute.getIntent().getSerializableExtra("deviceType");
  }
}
