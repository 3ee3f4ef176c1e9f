/*
 * Fills MerchantDetailInfoActivity.merchantInfoBean from the "merchantInfoBean" string extra,
 * which ARouter's SerializationService parses into a MerchantInfoBean. If no service is
 * registered, the field stays null and an error is logged, and the activity then finishes before
 * showing anything.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.MerchantInfoBean;

public class MerchantDetailInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  @SuppressWarnings("unchecked")
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MerchantDetailInfoActivity substitute = (MerchantDetailInfoActivity)target;
    // The anonymous TypeWrapper subclass carries the MerchantInfoBean type to the parser.
    if (null != serializationService) substitute.merchantInfoBean = serializationService.parseObject(substitute.getIntent().getStringExtra("merchantInfoBean"), new TypeWrapper<MerchantInfoBean>(){}.getType()); else Log.e("ARouter::", "You want automatic inject the field 'merchantInfoBean' in class 'MerchantDetailInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
  }
}
