/*
 * Fills ShareToMomentActivity's injected fields from its launching intent. shareContent is read
 * directly as a string extra, while goodsBean arrives as a string extra that ARouter's
 * SerializationService parses into a GoodsBean. When no SerializationService is registered,
 * goodsBean is left unchanged and an error is logged, so the activity shows the invite layout.
 */
package com.fenterex.home.iot.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.GoodsBean;

public class ShareToMomentActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShareToMomentActivity substitute = (ShareToMomentActivity)target;
    substitute.shareContent = substitute.getIntent().getStringExtra("shareContent");
    if (null != serializationService) {
      substitute.goodsBean = serializationService.parseObject(substitute.getIntent().getStringExtra("goodsBean"), new TypeWrapper<GoodsBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'goodsBean' in class 'ShareToMomentActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
