package org.hg.lib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

/**
 * Showing and hiding the soft keyboard.
 */
public class InputUtil {

    /**
     * Makes the dialog's window open with the keyboard shown; call before show().
     */
    public static void showSoftInput(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Hides the keyboard of the activity's focused view, if any.
     */
    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * On a touch down outside the focused EditText and outside every excluded view, hides the
     * keyboard and clears that focus.
     */
    public static void hideInputWhenTouchOtherView(Activity activity, MotionEvent ev, List<View> excludeViews) {
        View focus = activity.getCurrentFocus();
        if (ev.getAction() != MotionEvent.ACTION_DOWN || !(focus instanceof EditText) || isTouchIn(focus, ev)) {
            return;
        }
        if (excludeViews != null) {
            for (View v : excludeViews) {
                if (v != null && isTouchIn(v, ev)) {
                    return;
                }
            }
        }
        hideSoftInput(activity);
        focus.clearFocus();
    }

    private static boolean isTouchIn(View view, MotionEvent ev) {
        int[] l = new int[2];
        view.getLocationOnScreen(l);
        float x = ev.getRawX() - l[0], y = ev.getRawY() - l[1];
        return view.isShown() && x >= 0 && y >= 0 && x < view.getWidth() && y < view.getHeight();
    }
}
