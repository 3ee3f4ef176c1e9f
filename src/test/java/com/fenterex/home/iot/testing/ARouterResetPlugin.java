package com.fenterex.home.iot.testing;

import com.alibaba.android.arouter.launcher.ARouter;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * The host's part: ARouter keeps its state in statics and Robolectric reuses a sandbox, so before each
 * test's Application is created ARouter is reset and App.initARouter runs again.
 */
public class ARouterResetPlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            ARouter.getInstance().destroy();
        } catch (RuntimeException notInitYet) {
            // nothing to reset
        }
    }
}
