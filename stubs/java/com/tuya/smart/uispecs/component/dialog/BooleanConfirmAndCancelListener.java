// Stand-in for the Tuya UI specs' BooleanConfirmAndCancelListener: told which entry of a text list was chosen.
package com.tuya.smart.uispecs.component.dialog;

public interface BooleanConfirmAndCancelListener extends IDialogListener {
    void onConfirm(Object result);
}
