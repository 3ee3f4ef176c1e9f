// Stand-in for the Tuya UI specs' IDialogListener: a listener of a family dialog's content.
package com.tuya.smart.uispecs.component.dialog;

public interface IDialogListener {
}
