/*
 * Fills ModifyReturnWorkOrderActivity.workOrderDetailBean on injection by fetching ARouter's
 * SerializationService and parsing the intent's "workOrderDetailBean" string extra into a
 * WorkOrderDetailBean.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;

public class ModifyReturnWorkOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyReturnWorkOrderActivity substitute = (ModifyReturnWorkOrderActivity)target;
    // With no serialization service the field stays unset and an error is logged, which makes
    // onCreate finish the activity.
    if (null != serializationService) {
      substitute.workOrderDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("workOrderDetailBean"), new TypeWrapper<WorkOrderDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'workOrderDetailBean' in class 'ModifyReturnWorkOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
