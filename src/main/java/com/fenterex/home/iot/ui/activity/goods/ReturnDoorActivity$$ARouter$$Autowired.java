/*
 * Fills ReturnDoorActivity's routed fields from the extras of its launching intent. orderBean is
 * read from a string extra and turned into an object through ARouter's SerializationService.
 * isInstallProduct is read as a plain boolean extra.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.OrderDetailBean;

public class ReturnDoorActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call and may be null when no implementation
    // is registered.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReturnDoorActivity substitute = (ReturnDoorActivity)target;
    if (null != serializationService) {
      // The string extra "orderBean" is parsed into an OrderDetailBean. When the extra is missing
      // or cannot be parsed, the activity sees null and finishes.
      substitute.orderBean = serializationService.parseObject(substitute.getIntent().getStringExtra("orderBean"), new TypeWrapper<OrderDetailBean>() {}.getType());
    } else {
      // Without a service the field is left as it was, so it stays null.
      Log.e("ARouter::", "You want automatic inject the field 'orderBean' in class 'ReturnDoorActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    
    // The field's current value is the default, so it stays false when the extra is absent.
    substitute.isInstallProduct = substitute.getIntent().getBooleanExtra("isInstallProduct", substitute.isInstallProduct);
  }
}
