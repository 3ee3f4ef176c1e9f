/*
 * Fills the question-detail screen's injected bean from its launching intent by parsing the "bean"
 * string extra into a QuestionBean through the router's serialization service.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.QuestionBean;

public class GoodsQuestionDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on each inject call; without a registered one nothing can be
    // parsed.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodsQuestionDetailActivity substitute = (GoodsQuestionDetailActivity)target;
    if (null != serializationService) {
      // The extra is a string, and the TypeWrapper subclass keeps the QuestionBean type for the
      // parser.
      substitute.bean = serializationService.parseObject(substitute.getIntent().getStringExtra("bean"), new TypeWrapper<QuestionBean>(){}.getType());
    } else {
      // Without the service bean stays null, so the screen finishes in onCreate.
      Log.e("ARouter::", "You want automatic inject the field 'bean' in class 'GoodsQuestionDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
