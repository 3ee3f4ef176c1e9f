// Stand-in for the Tuya panel SDK's OnRNCheckListener: told where the checked panel's UI files lie.
package com.tuya.sdk.panel.download.check;

public interface OnRNCheckListener {
    void gotoPanel(String uiPath);
}
