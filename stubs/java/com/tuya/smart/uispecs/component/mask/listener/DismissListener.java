// Stand-in for the Tuya UI specs' DismissListener: told when a guide mask has been dismissed.
package com.tuya.smart.uispecs.component.mask.listener;

public interface DismissListener {
    void onDismiss();
}
