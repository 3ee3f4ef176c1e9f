/*
 * Fills ProductEvaluationDetailActivity.bean from the launching Intent by parsing the string extra
 * bean into a ProductEvaluationBean with the SerializationService found through ARouter.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.ProductEvaluationBean;

public class ProductEvaluationDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductEvaluationDetailActivity substitute = (ProductEvaluationDetailActivity)target;
    // If ARouter finds no SerializationService, nothing is parsed and only an error is logged,
    // leaving bean as it was so the activity finishes on null.
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<ProductEvaluationBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ProductEvaluationDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
