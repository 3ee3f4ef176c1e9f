/*
 * Fills SelectAfterSaleTypeActivity's orderDetailBean by parsing the intent's "orderDetailBean"
 * string extra with ARouter's SerializationService. There is no boolean extra here, because the
 * install flag is read from the bean itself.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.OrderDetailBean;

public class SelectAfterSaleTypeActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up on every inject call; the result is null when no serialization service is
    // registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SelectAfterSaleTypeActivity substitute = (SelectAfterSaleTypeActivity)target;
    if (null != serializationService) {
      // A missing or unparsable extra leaves null, which makes the activity finish in onCreate.
      substitute.orderDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("orderDetailBean"), new TypeWrapper<OrderDetailBean>() {}.getType());
    } else {
      // The field is not touched here, so it remains null and the screen closes.
      Log.e("ARouter::", "You want automatic inject the field 'orderDetailBean' in class 'SelectAfterSaleTypeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
