/*
 * Sets the activity's bean field by parsing the intent's "bean" string extra as JSON through the
 * SerializationService that ARouter provides. When no such service is available it only logs an
 * error and leaves bean null, and ReplyAnswerActivity then finishes itself.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.QuestionBean;

public class ReplyAnswerActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    com.fenterex.home.iot.ui.activity.goods.ReplyAnswerActivity substitute = (com.fenterex.home.iot.ui.activity.goods.ReplyAnswerActivity)target;
    if (null != serializationService) {
      substitute.bean = (QuestionBean) serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<QuestionBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'ReplyAnswerActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
