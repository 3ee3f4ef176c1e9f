/*
 * Fills OrderInstallInfoActivity.orderDetailBean from the launching Intent: the string extra
 * orderDetailBean is parsed into an OrderDetailBean by the SerializationService that ARouter looks
 * up on each inject call.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.OrderDetailBean;

public class OrderInstallInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderInstallInfoActivity substitute = (OrderInstallInfoActivity)target;
    // Without a SerializationService the field is left as it was and only an error is logged, so
    // onCreate then finds it null and finishes.
    if (null != serializationService) {
      substitute.orderDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("orderDetailBean"), new TypeWrapper<OrderDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orderDetailBean' in class 'OrderInstallInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
