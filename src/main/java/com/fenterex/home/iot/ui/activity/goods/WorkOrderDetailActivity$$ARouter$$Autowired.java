/*
 * Sets WorkOrderDetailActivity.workOrderBean by parsing the intent's "workOrderBean" string extra
 * with the SerializationService that ARouter provides.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.WorkOrderBean;

public class WorkOrderDetailActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WorkOrderDetailActivity substitute = (WorkOrderDetailActivity)target;
    // Without a SerializationService the field is left unset and only an error is logged, so the
    // activity then finishes because the field is null.
    if (null != serializationService) {
      substitute.workOrderBean = serializationService.parseObject(substitute.getIntent().getStringExtra("workOrderBean"), new TypeWrapper<WorkOrderBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'workOrderBean' in class 'WorkOrderDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
