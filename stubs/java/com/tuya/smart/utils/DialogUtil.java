// Stand-in for the Tuya SDK's DialogUtil: simple dialogs.
package com.tuya.smart.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.AdapterView;

public class DialogUtil {
    /** A titled list; a tap reports the row to the listener and closes the dialog. */
    public static void listSelectDialog(Context context, String title, String[] items, AdapterView.OnItemClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(items, (d, which) -> listener.onItemClick(null, null, which, which)).show();
    }
}
