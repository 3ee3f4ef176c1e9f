/*
 * Fills the activity's routed fields from its launching intent. devId is copied straight from a
 * string extra, while unlockRelation is rebuilt from a string extra by the serialization service,
 * which is looked up again on every call.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;

public class TuyaWifiLockAddMemberActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaWifiLockAddMemberActivity substitute = (TuyaWifiLockAddMemberActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
    // Without a registered serialization service the object cannot be parsed, so unlockRelation
    // keeps its current value (null on first injection) and only an error is logged.
    if (null != serializationService) {
      substitute.unlockRelation = serializationService.parseObject(substitute.getIntent().getStringExtra("unlockRelation"), new TypeWrapper<UnlockRelation>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'unlockRelation' in class 'TuyaWifiLockAddMemberActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
