/*
 * Copies the "openMainActivity" boolean extra from the launching intent into a LoginActivity,
 * keeping the field's current value (true by default) when the extra is absent.
 */
package com.fenterex.home.iot.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.openMainActivity = substitute.getIntent().getBooleanExtra("openMainActivity", substitute.openMainActivity);
  }
}
