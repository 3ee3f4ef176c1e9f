/*
 * Fills SharedTaskInfoActivity's fields from its launching intent. taskTypeId and taskId are plain
 * string extras, and bean is a string extra parsed into a SharedTaskInfoBean by ARouter's
 * SerializationService. When that service is absent, bean is left unchanged and an error is
 * logged, which makes the activity close itself in onCreate.
 */
package com.fenterex.home.iot.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.SharedTaskInfoBean;

public class SharedTaskInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SharedTaskInfoActivity substitute = (SharedTaskInfoActivity)target;
    substitute.taskTypeId = substitute.getIntent().getStringExtra("taskTypeId");
    substitute.taskId = substitute.getIntent().getStringExtra("taskId");
    if (null != serializationService) {
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<SharedTaskInfoBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'SharedTaskInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
