/*
 * Sets orderBean by parsing the "orderBean" string extra as JSON through ARouter's
 * SerializationService, and sets isInstallProduct from its boolean extra, keeping the current
 * value when that extra is absent. Without a serialization service it only logs an error,
 * orderBean stays null and the activity then finishes itself.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.OrderDetailBean;

public class RepairDoorActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.fenterex.home.iot.ui.activity.goods.RepairDoorActivity substitute = (com.fenterex.home.iot.ui.activity.goods.RepairDoorActivity)target;
    if (null != serializationService) {
      substitute.orderBean = (OrderDetailBean) serializationService.parseObject(substitute.getIntent().getStringExtra("orderBean"), new TypeWrapper<OrderDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orderBean' in class 'RepairDoorActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing extra leaves isInstallProduct at its default of false, so the address section is
    // shown.
    substitute.isInstallProduct = substitute.getIntent().getBooleanExtra("isInstallProduct", substitute.isInstallProduct);
  }
}
