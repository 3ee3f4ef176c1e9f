/*
 * Copies the "qualification" string extra into MerchantQualificationActivity.qualification. The
 * field stays null when the extra is absent, which makes the activity finish. No parsing is
 * involved, so this field is filled whether or not a serialization service is registered.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantQualificationActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantQualificationActivity substitute = (MerchantQualificationActivity)target;
    substitute.qualification = substitute.getIntent().getStringExtra("qualification");
  }
}
