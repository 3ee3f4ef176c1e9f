/*
 * ARouter injector run by injectARouter: it fetches the SerializationService and copies the
 * intent's "devId" string extra into the activity's devId field.
 */
package com.fenterex.home.iot.ui.activity.tuya.aroma;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TuyaAromaControllerActivity$$ARouter$$Autowired implements ISyringe {
    public SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TuyaAromaControllerActivity substitute = (TuyaAromaControllerActivity) target;
        // If the extra is absent, devId ends up null.
        substitute.devId = substitute.getIntent().getStringExtra("devId");
    }
}
