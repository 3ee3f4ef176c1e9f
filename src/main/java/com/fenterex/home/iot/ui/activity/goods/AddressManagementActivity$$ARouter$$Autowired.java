/*
 * Reads forPick from the launch intent into AddressManagementActivity. When the extra is missing
 * the field keeps its current value, false by default, which leaves the screen in normal
 * management mode.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressManagementActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddressManagementActivity substitute = (AddressManagementActivity)target;
    substitute.forPick = substitute.getIntent().getBooleanExtra("forPick", substitute.forPick);
  }
}
