/*
 * Copies the "devId" and "bean" intent extras into a TuyaAlarmSubDeviceDetailActivity. devId is
 * read as a plain string, while bean arrives as a string that the ARouter SerializationService
 * parses into a TuyaAlarmSubDeviceBean.
 */
package com.fenterex.home.iot.ui.activity.tuya.alarm;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.TuyaAlarmSubDeviceBean;

public class TuyaAlarmSubDeviceDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaAlarmSubDeviceDetailActivity substitute = (TuyaAlarmSubDeviceDetailActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic bean type available at runtime, so
      // the parser knows which class to build.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<TuyaAlarmSubDeviceBean>(){}.getType());
    } else {
      // With no SerializationService registered, bean stays unset and only this error is logged;
      // the activity's onCreate then closes the screen because bean is null.
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'TuyaAlarmSubDeviceDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
