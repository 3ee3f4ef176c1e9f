/*
 * Fills InviteFriendToSpeedUpActivity's two routed fields from its launch intent. shareContent is
 * read directly as a string extra. goodsBean is a string extra that ARouter's SerializationService
 * parses into a GoodsBean. If no service is registered, goodsBean stays null, an error is logged,
 * and the activity's check then closes it.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.GoodsBean;

public class InviteFriendToSpeedUpActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteFriendToSpeedUpActivity substitute = (InviteFriendToSpeedUpActivity)target;
    // Copied as is; it is null when the extra is absent.
    substitute.shareContent = substitute.getIntent().getStringExtra("shareContent");
    if (null != serializationService) substitute.goodsBean = serializationService.parseObject(substitute.getIntent().getStringExtra("goodsBean"), new TypeWrapper<GoodsBean>(){}.getType()); else Log.e("ARouter::", "You want automatic inject the field 'goodsBean' in class 'InviteFriendToSpeedUpActivity' , then you should implement 'SerializationService' to support object auto inject!");
  }
}
