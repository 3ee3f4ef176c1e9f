package com.fenterex.home.iot.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenterex.home.iot.util.EventBusUtil;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part: ARouter keeps its state in statics and Robolectric reuses a sandbox, so before each
 * test's Application is created ARouter is reset and App.initARouter runs again. The app's event bus is
 * static too: the screens and the App of earlier tests are never destroyed, so their subscriptions end here.
 */
public class ARouterResetPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notInitYet) {
            // nothing to reset
        }
        try {
            java.lang.reflect.Field f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object o : new java.util.ArrayList<>(((java.util.Map<?, ?>) f.get(EventBusUtil.BUS)).keySet())) EventBusUtil.unregister(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
