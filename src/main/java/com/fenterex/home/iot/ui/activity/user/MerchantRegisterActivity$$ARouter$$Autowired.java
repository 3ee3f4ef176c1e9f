/*
 * Sets MerchantRegisterActivity.isShop from the launching intent's "isShop" boolean extra, using
 * the field's current value as the default when the extra is missing. The target passed to inject
 * must be that activity.
 */
package com.fenterex.home.iot.ui.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantRegisterActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantRegisterActivity substitute = (MerchantRegisterActivity)target;
    substitute.isShop = substitute.getIntent().getBooleanExtra("isShop", substitute.isShop);
  }
}
