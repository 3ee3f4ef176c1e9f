/*
 * Fills the devId and user fields of TuyaWifiLockMemberDetailActivity from its intent when the
 * activity calls injectARouter. devId is read as a plain string extra, while user is parsed from a
 * JSON string extra.
 */
package com.fenterex.home.iot.ui.activity.tuya.lock;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tuya.smart.optimus.lock.api.bean.WifiLockUser;

public class TuyaWifiLockMemberDetailActivity$$ARouter$$Autowired implements ISyringe
{
  public SerializationService serializationService;

  @Override
  public void inject(Object target)
  {
    // Looked up on every inject; if the app registers no SerializationService this is null and
    // user is left unset.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaWifiLockMemberDetailActivity substitute = (TuyaWifiLockMemberDetailActivity) target;
    substitute.devId = substitute.getIntent().getStringExtra("devId");
    if (null != serializationService)
    {
      // Parses the "user" JSON into a WifiLockUser; the anonymous TypeWrapper subclass carries the
      // full type for parsing.
      substitute.user = serializationService.parseObject(substitute.getIntent().getStringExtra("user"), new TypeWrapper<WifiLockUser>(){}.getType());
    }
    else
    {
      Log.e("ARouter::", "You want automatic inject the field 'user' in class 'TuyaWifiLockMemberDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
