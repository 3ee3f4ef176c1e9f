/*
 * Toolbar that adds the status bar height as its top padding, so its content sits below a status
 * bar drawn over it. The left, right and bottom padding are kept.
 */
package com.fenterex.home.iot.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import org.hg.lib.util.UIUtil;

public class MyToolbar extends Toolbar {

    public MyToolbar(Context context) {
        super(context);
        init();
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        int height = UIUtil.getStatusBarHeight(getContext());
        // Runs after the superclass constructor has applied XML attributes, so any top padding set
        // in XML is replaced.
        setPadding(getPaddingLeft(), height, getPaddingRight(), getPaddingBottom());
    }
}
