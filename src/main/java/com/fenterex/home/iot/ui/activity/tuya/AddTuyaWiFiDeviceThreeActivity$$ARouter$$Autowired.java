/*
 * Fills the target activity's @Autowired fields from its launch intent. homeId keeps its current
 * value when the extra is absent, while ssid, password and deviceType are read directly, so a
 * missing extra leaves them null. The serialization service is looked up on every call.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.DeviceType;

public class AddTuyaWiFiDeviceThreeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddTuyaWiFiDeviceThreeActivity substitute = (AddTuyaWiFiDeviceThreeActivity)target;
    // The field itself is the default, so an absent extra leaves homeId at 0 unless something set
    // it earlier.
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    substitute.ssid = substitute.getIntent().getStringExtra("ssid");
    substitute.password = substitute.getIntent().getStringExtra("password");
    substitute.deviceType = (DeviceType) substitute.getIntent().getSerializableExtra("deviceType");
  }
}
