/*
 * Fills InstallCompleteInfoActivity.orderDetailBean from the "orderDetailBean" string extra, which
 * ARouter's SerializationService parses into an OrderDetailBean. If no service is registered, the
 * field stays null and only an error is logged, and the activity then finishes because the order
 * is missing.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.OrderDetailBean;

public class InstallCompleteInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;


  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InstallCompleteInfoActivity substitute = (InstallCompleteInfoActivity)target;
    // The anonymous TypeWrapper subclass keeps the full generic type so the parser knows the
    // target class.
    if (null != serializationService) substitute.orderDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("orderDetailBean"), new TypeWrapper<OrderDetailBean>(){}.getType()); else Log.e("ARouter::", "You want automatic inject the field 'orderDetailBean' in class 'InstallCompleteInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
  }
}
