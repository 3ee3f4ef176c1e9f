/*
 * Restores TreasureWithdrawAmountDetailActivity's treasureUserInfo from the Intent when inject is
 * called. The object arrives as a string extra named treasureUserInfo. ARouter's
 * SerializationService, looked up again on each call, turns that string back into a
 * TreasureUserInfo.
 */
package com.fenterex.home.iot.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.TreasureUserInfo;

public class TreasureWithdrawAmountDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TreasureWithdrawAmountDetailActivity substitute = (TreasureWithdrawAmountDetailActivity)target;
    // With no SerializationService registered, the field keeps its current value and only an error
    // is logged, so the activity sees null and finishes.
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass passes the full TreasureUserInfo type to parseObject.
      substitute.treasureUserInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("treasureUserInfo"), new TypeWrapper<TreasureUserInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'treasureUserInfo' in class 'TreasureWithdrawAmountDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
