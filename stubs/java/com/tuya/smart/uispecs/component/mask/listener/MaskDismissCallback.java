// Stand-in for the Tuya UI specs' MaskDismissCallback: told which mask layout went away.
package com.tuya.smart.uispecs.component.mask.listener;

public interface MaskDismissCallback {
    void onMaskDismiss(int layoutId);
}
