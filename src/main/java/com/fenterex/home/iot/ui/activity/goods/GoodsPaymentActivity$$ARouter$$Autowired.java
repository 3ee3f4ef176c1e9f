/*
 * ARouter injection hook for GoodsPaymentActivity. It copies the launching Intent's extras into
 * the activity's Autowired fields, deserializing the object fields from strings.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.GoodsBean;
import com.fenterex.home.iot.bean.SkuBean;

import java.util.List;

public class GoodsPaymentActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Object fields need a registered SerializationService. Without one, bean and skuBeans stay
    // unset and only an error is logged, so onCreate finishes on the null bean.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsPaymentActivity substitute = (GoodsPaymentActivity)target;
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<GoodsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'GoodsPaymentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      // The TypeWrapper subclass keeps the generic type, so the string parses as List<SkuBean>.
      substitute.skuBeans = serializationService.parseObject(substitute.getIntent().getStringExtra("skuBeans"), new TypeWrapper<List<SkuBean>>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'skuBeans' in class 'GoodsPaymentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Primitive extras fall back to the field's current value, so amount stays 0 and freeTry stays
    // false when they are absent.
    substitute.amount = substitute.getIntent().getIntExtra("amount", substitute.amount);
    substitute.freeTry = substitute.getIntent().getBooleanExtra("freeTry", substitute.freeTry);
  }
}
