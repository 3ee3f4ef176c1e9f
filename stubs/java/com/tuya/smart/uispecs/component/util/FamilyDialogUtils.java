// Stand-in for the Tuya UI specs' FamilyDialogUtils: the family dialogs and the listeners of their content.
package com.tuya.smart.uispecs.component.util;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

import com.tuya.smart.uispecs.component.dialog.IDialogListener;

public class FamilyDialogUtils {
    /** Told when a row's value changes and when the user lets go of it. */
    public interface ConfirmReturnListener extends IDialogListener {
        void onChange(int position, Object data);

        void onStop(int position, Object data);
    }

    public interface ItemClickListener extends IDialogListener {
        void onItemClick(int position);
    }

    /** Told the text entered; returning false keeps the dialog open. */
    public interface SaveListener {
        boolean onConfirm(String text);

        void onCancel();
    }

    /** A dialog with one text field, filled with text, and save and cancel buttons. */
    public static void showInputDialog(Context context, String title, String message, String hint, String text, SaveListener listener) {
        EditText input = new EditText(context);
        input.setHint(hint);
        input.setText(text);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(input)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, w) -> listener.onCancel()).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (listener.onConfirm(input.getText().toString())) dialog.dismiss();
        }));
        dialog.show();
    }
}
