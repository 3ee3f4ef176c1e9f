/*
 * Fills the four resource id fields of a CommonSuccessActivity from its launch intent extras of
 * the same names. Each read passes the field's current value as the default. A missing extra
 * therefore leaves the field as it was, which is zero for an int that was never set.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonSuccessActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CommonSuccessActivity substitute = (CommonSuccessActivity)target;
    substitute.titleResId = substitute.getIntent().getIntExtra("titleResId", substitute.titleResId);
    substitute.iconResId = substitute.getIntent().getIntExtra("iconResId", substitute.iconResId);
    substitute.subtitleResId = substitute.getIntent().getIntExtra("subtitleResId", substitute.subtitleResId);
    substitute.contentResId = substitute.getIntent().getIntExtra("contentResId", substitute.contentResId);
  }
}
