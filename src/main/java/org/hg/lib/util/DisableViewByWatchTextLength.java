/*
 * Keeps a view enabled only while every watched TextView holds at least its required number of
 * characters. Each TextView gets a TextWatcherImpl that carries its index. On every text change,
 * the watcher records in enabled[index] whether that field meets its minimum, and the view's state
 * is recomputed from the whole array.
 */
package org.hg.lib.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class DisableViewByWatchTextLength {

    public static void disableViewByWatchTextLength(TextView textView, int minLen, View disableView) {
        // The instance is not stored here; the watchers, being inner-class objects, keep it
        // reachable.
        new DisableViewByWatchTextLength(new TextView[] {textView}, new int[] {minLen}, disableView);
    }

    public static void disableViewByWatchTextLength(TextView[] textViews, int[] minLen, View disableView) {
        new DisableViewByWatchTextLength(textViews, minLen, disableView);
    }

    public final int[] minLengths;
    public final View disableView;
    public final boolean enabled[];

    public DisableViewByWatchTextLength(final TextView[] textViews, int[] minLen, View disableView) {
        // minLen must pair one-to-one with textViews.
        if (textViews.length != minLen.length) {
            throw new IllegalArgumentException();
        }

        minLengths = minLen;
        this.disableView = disableView;
        enabled = new boolean[textViews.length];

        for (int i = 0, l = textViews.length; i < l; i++) {
            final TextView textView = textViews[i];
            textView.addTextChangedListener(new TextWatcherImpl(i));
            // The initial state comes from the current text. With minimums {1, 6} and texts "a"
            // and "abc", the flags are [true, false], so the view starts disabled.
            enabled[i] = textView.getText().length() >= minLen[i];
        }

        refreshEnabledView();
    }

    public class TextWatcherImpl implements TextWatcher {

        public final int index;

        public TextWatcherImpl(int index) {
            this.index = index;
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            DisableViewByWatchTextLength.this.onTextChanged(index,  s.length());
        }

        @Override public void afterTextChanged(Editable s) {}

    }

    private void onTextChanged( int index, int len) {
        enabled[index] = len >= minLengths[index];
        refreshEnabledView();
    }

    private void refreshEnabledView() {
        // The view is enabled only if every flag is true; with no text views the loop never runs
        // and the view is enabled.
        boolean enable = true;

        for (boolean b : enabled) {
            if (!b) {
                enable = false;
                break;
            }
        }

        disableView.setEnabled(enable);
    }

}
