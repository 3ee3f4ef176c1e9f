/*
 * Fills a TuyaAlarmAddTimerActivity from its launching intent. devId and taskName come straight
 * from string extras, while timer is parsed from the "timer" string extra into a TimerWrapper by a
 * SerializationService that ARouter looks up.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import org.me.tuya_lib.bean.TimerWrapper;

public class TuyaAlarmAddTimerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // This is null when no SerializationService is registered; timer is then left unset and only
    // an error is logged.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaAlarmAddTimerActivity substitute = (TuyaAlarmAddTimerActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
    substitute.taskName = substitute.getIntent().getStringExtra("taskName");
    // Alpha support: field timer's type is TimerWrapper
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the TimerWrapper type so parseObject knows which
      // type to build.
      substitute.timer = serializationService.parseObject(substitute.getIntent().getStringExtra("timer"), new TypeWrapper<TimerWrapper>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'timer' in class 'TuyaAlarmAddTimerActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
