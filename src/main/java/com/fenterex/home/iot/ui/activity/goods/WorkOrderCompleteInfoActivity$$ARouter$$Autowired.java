/*
 * Fills the activity's workOrderDetailBean from the intent extra named "workOrderDetailBean". It
 * looks up the SerializationService through ARouter and parses the string extra into a
 * WorkOrderDetailBean. When no service is registered, it only logs an error and leaves the field
 * as it was.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;

public class WorkOrderCompleteInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkOrderCompleteInfoActivity substitute = (WorkOrderCompleteInfoActivity)target;
    if (null != serializationService) {
      // The anonymous TypeWrapper subclass keeps the generic WorkOrderDetailBean type at runtime
      // so parseObject knows what to build.
      substitute.workOrderDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("workOrderDetailBean"), new TypeWrapper<WorkOrderDetailBean>(){}.getType());
    } else {
        Log.e("ARouter::", "You want automatic inject the field 'workOrderDetailBean' in class 'WorkOrderCompleteInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
