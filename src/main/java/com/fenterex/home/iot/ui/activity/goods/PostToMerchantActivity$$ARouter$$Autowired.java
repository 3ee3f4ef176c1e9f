/*
 * Copies the long extra workId from the launching Intent into PostToMerchantActivity.workId.
 */
package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostToMerchantActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostToMerchantActivity substitute = (PostToMerchantActivity)target;
    // The field's own value is the default, so without the extra it stays 0 and onCreate finishes.
    substitute.workId = substitute.getIntent().getLongExtra("workId", substitute.workId);
  }
}
