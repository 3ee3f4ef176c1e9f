/*
 * Fills AddAddressActivity's routed fields from its launch intent when the activity injects them.
 * hasDefaultAddress keeps its current value if the extra is absent. editBean is read as a
 * Serializable extra, so it stays null in add mode.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.AddressBean;

public class AddAddressActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddAddressActivity substitute = (AddAddressActivity)target;
    substitute.hasDefaultAddress = substitute.getIntent().getBooleanExtra("hasDefaultAddress", substitute.hasDefaultAddress);
    substitute.editBean = (AddressBean) substitute.getIntent().getSerializableExtra("editBean");
  }
}
