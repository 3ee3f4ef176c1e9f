/*
 * Fills the member detail screen's fields from its intent. The two MemberBean fields arrive as
 * strings and are turned into objects by ARouter's SerializationService. homeId is read as a plain
 * long extra.
 */
package com.fenterex.home.iot.ui.activity.tuya;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.tuya.smart.home.sdk.bean.MemberBean;

public class TuyaMemberDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looks up whichever SerializationService the app has registered; it may be null.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TuyaMemberDetailActivity substitute = (TuyaMemberDetailActivity)target;
    // Without a serializer the object field is left untouched and only a log line is written. A
    // null memberBean then makes onCreate close the screen.
    if (null != serializationService) {
      substitute.selfMemberBean = serializationService.parseObject(substitute.getIntent().getStringExtra("selfMemberBean"), new TypeWrapper<MemberBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'selfMemberBean' in class 'TuyaMemberDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // A missing extra keeps the field's current value, which is 0 on a fresh activity.
    substitute.homeId = substitute.getIntent().getLongExtra("homeId", substitute.homeId);
    if (null != serializationService) {
      substitute.memberBean = serializationService.parseObject(substitute.getIntent().getStringExtra("memberBean"), new TypeWrapper<MemberBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'memberBean' in class 'TuyaMemberDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
