/*
 * Copies, reads and clears plain text on the system clipboard, looking up the ClipboardManager
 * from the given context on every call.
 */
package org.hg.lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Plain-text access to the system clipboard.
 */
public class ClipboardUtil {

    public static void copy(Context context, CharSequence text) {
        manager(context).setPrimaryClip(ClipData.newPlainText(null, text));
    }

    /**
     * The text of the clipboard's first item, or null when it holds none.
     */
    public static String getCopiedText(Context context) {
        ClipboardManager cm = manager(context);
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        // coerceToText also turns a URI or intent item into text, so a clip that is not plain text
        // still yields a string.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? null : text.toString();
    }

    public static void clear(Context context) {
        // Clearing puts an empty plain-text clip in place; it does not remove the clip.
        manager(context).setPrimaryClip(ClipData.newPlainText(null, ""));
    }

    private static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
