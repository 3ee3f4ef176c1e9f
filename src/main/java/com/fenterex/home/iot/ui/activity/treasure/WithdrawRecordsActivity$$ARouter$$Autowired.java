/*
 * Copies the experience boolean extra from the target activity's launch intent into its field,
 * keeping the field's current value when the extra is missing, and looks up ARouter's
 * SerializationService.
 */
package com.fenterex.home.iot.ui.activity.treasure;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithdrawRecordsActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithdrawRecordsActivity substitute = (WithdrawRecordsActivity)target;
    substitute.experience = substitute.getIntent().getBooleanExtra("experience", substitute.experience);
  }
}
