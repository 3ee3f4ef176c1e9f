// Stand-in for the Tuya panel SDK's BasePanelReactActivity: the React Native host of a panel.
package com.tuya.smart.panel.base.activity;

import com.facebook.react.ReactActivity;
import com.facebook.react.bridge.ReactContext;

public abstract class BasePanelReactActivity extends ReactActivity {
    /** The panel's running React context; null until React Native has started. */
    public ReactContext getReactContext() {
        return getReactInstanceManager().getCurrentReactContext();
    }
}
