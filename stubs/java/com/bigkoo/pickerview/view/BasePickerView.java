// Stand-in for Android-PickerView's BasePickerView: a bottom sheet of wheels with cancel and confirm, laid over the decor view.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final Context context;
    private final ViewGroup decorView;
    private final FrameLayout root;
    private final LinearLayout row;

    protected BasePickerView(Context context, ViewGroup decorView, int submitColor, int cancelColor) {
        this.context = context;
        // With no decor view given, this falls back to the activity's content view, where the
        // library uses the window's decor view.
        this.decorView = decorView != null ? decorView : (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());
        root.setFocusableInTouchMode(true); // holds the focus while shown, so the back key closes the picker first
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP) dismiss();
            return true;
        });
        LinearLayout sheet = new LinearLayout(context);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.WHITE);
        sheet.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(android.R.string.cancel, cancelColor, v -> dismiss()), new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(button(android.R.string.ok, submitColor, v -> {
            onSubmit(v);
            dismiss();
        }));
        sheet.addView(bar);
        row = new LinearLayout(context);
        sheet.addView(row);
        root.addView(sheet, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    private TextView button(int text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 12);
        button.setPadding(padding, padding, padding, padding);
        button.setOnClickListener(listener);
        return button;
    }

    /** Adds a wheel with the given id to the row, sharing the width with the others. */
    protected WheelView addWheel(int id) {
        WheelView wheel = new WheelView(context, null);
        wheel.setId(id);
        row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheel;
    }

    /** Called with the confirm button when the user confirms. */
    protected abstract void onSubmit(View v);

    public void show() {
        if (!isShowing()) {
            decorView.addView(root, new FrameLayout.LayoutParams(-1, -1));
            root.requestFocus();
        }
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void dismiss() {
        // Removes the sheet at once, without the library's slide-out animation, so isShowing turns
        // false as soon as this returns.
        decorView.removeView(root);
    }
}
