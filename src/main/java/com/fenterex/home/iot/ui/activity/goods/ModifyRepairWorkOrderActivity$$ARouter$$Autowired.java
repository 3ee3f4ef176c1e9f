/*
 * Fills ModifyRepairWorkOrderActivity.workOrderDetailBean when the activity calls its ARouter
 * injection, by looking up ARouter's SerializationService and using it to parse the intent's
 * "workOrderDetailBean" string extra into a WorkOrderDetailBean.
 */
package com.fenterex.home.iot.ui.activity.goods;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.bean.WorkOrderDetailBean;

public class ModifyRepairWorkOrderActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ModifyRepairWorkOrderActivity substitute = (ModifyRepairWorkOrderActivity)target;
    // Without a registered serialization service the field is left unset and only an error is
    // logged; onCreate then finishes the activity.
    if (null != serializationService) {
      substitute.workOrderDetailBean = serializationService.parseObject(substitute.getIntent().getStringExtra("workOrderDetailBean"), new TypeWrapper<WorkOrderDetailBean>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'workOrderDetailBean' in class 'ModifyRepairWorkOrderActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
