package com.fenterex.home.iot.ui.activity.goods;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostToMerchantSuccessActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostToMerchantSuccessActivity substitute = (PostToMerchantSuccessActivity)target;
    // Keeps the existing value, 0 by default, when "workId" is missing from the intent.
    substitute.workId = substitute.getIntent().getLongExtra("workId", substitute.workId);
  }
}
