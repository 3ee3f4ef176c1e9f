/*
 * Fills TuyaMessageCenterActivity's messageHasNew field from the launching intent: the
 * "messageHasNew" string extra is handed to the SerializationService found through ARouter and
 * parsed into a MessageHasNew.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tuya.smart.home.sdk.bean.MessageHasNew;

public class TuyaMessageCenterActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaMessageCenterActivity substitute = (TuyaMessageCenterActivity)target;
    // Without a registered SerializationService the object cannot be rebuilt, so the field is left
    // untouched and only an error is logged.
    if (null != serializationService) {
      substitute.messageHasNew = serializationService.parseObject(substitute.getIntent().getStringExtra("messageHasNew"), new TypeWrapper<MessageHasNew>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'messageHasNew' in class 'TuyaMessageCenterActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
