/*
 * Fills the activity's routed fields from its launching Intent: devId is read as a plain string
 * extra, while lockUser and unlockRelation are string extras turned into objects by the router's
 * SerializationService.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;

public class TuyaWifiLockEditMemberActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on every inject call.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // target must be a TuyaWifiLockEditMemberActivity, otherwise the cast throws
    // ClassCastException.
    TuyaWifiLockEditMemberActivity substitute = (TuyaWifiLockEditMemberActivity)target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic target type available at runtime for
      // parseObject.
      substitute.lockUser = serializationService.parseObject(substitute.getIntent().getStringExtra("lockUser"), new TypeWrapper<WifiLockUser>(){}.getType());
    } else {
      // Without the service lockUser is left unset, so onCreate treats the screen as create mode.
      Log.e("ARouter::", "You want automatic inject the field 'lockUser' in class 'TuyaWifiLockEditMemberActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    if (null != serializationService) {
      substitute.unlockRelation = serializationService.parseObject(substitute.getIntent().getStringExtra("unlockRelation"), new TypeWrapper<UnlockRelation>(){}.getType());
    } else {
      // Likewise unlockRelation stays unset and no relation is pre-added.
      Log.e("ARouter::", "You want automatic inject the field 'unlockRelation' in class 'TuyaWifiLockEditMemberActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
