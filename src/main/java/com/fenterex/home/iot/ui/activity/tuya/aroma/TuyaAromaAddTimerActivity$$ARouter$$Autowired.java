/*
 * Fills TuyaAromaAddTimerActivity's routed fields from its launch intent: devId and taskName are
 * read as plain string extras, while timer arrives as a serialized string and is turned into a
 * TimerWrapper by the app's SerializationService.
 */
package com.fenterex.home.iot.ui.activity.tuya.aroma;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import org.me.tuya_lib.bean.TimerWrapper;

public class TuyaAromaAddTimerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaAromaAddTimerActivity substitute = (TuyaAromaAddTimerActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
    substitute.taskName = substitute.getIntent().getStringExtra("taskName");
    // Without a SerializationService, timer is not set, so the activity treats the visit as
    // creating a new timer.
    if (null != serializationService) {
      substitute.timer = serializationService.parseObject(substitute.getIntent().getStringExtra("timer"), new TypeWrapper<TimerWrapper>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'timer' in class 'TuyaAromaAddTimerActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
