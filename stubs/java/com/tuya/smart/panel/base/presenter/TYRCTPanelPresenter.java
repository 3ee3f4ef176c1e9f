// Stand-in for the Tuya panel SDK's TYRCTPanelPresenter: gives a panel its launch options.
package com.tuya.smart.panel.base.presenter;

import android.os.Bundle;

public abstract class TYRCTPanelPresenter {
    /** The initial properties of the panel's React root. */
    public abstract Bundle getLaunchOptions();

    public void onDestroy() {
    }
}
