/*
 * Fills withdrawAmount and withdrawAccount on WithdrawSuccessActivity from its launch intent, and
 * looks up ARouter's SerializationService.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawSuccessActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawSuccessActivity substitute = (WithdrawSuccessActivity)target;
    // A missing withdrawAmount extra keeps the field's prior value, 0.0 unless already set, while
    // a missing account extra yields null.
    substitute.withdrawAmount = substitute.getIntent().getDoubleExtra("withdrawAmount", substitute.withdrawAmount);
    substitute.withdrawAccount = substitute.getIntent().getStringExtra("withdrawAccount");
  }
}
