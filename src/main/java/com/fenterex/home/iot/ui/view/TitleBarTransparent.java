package com.fenterex.home.iot.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Title bar with a transparent background and white title, text and icons, for use over images or
 * dark content.
 */
public class TitleBarTransparent extends TitleBar {
    public TitleBarTransparent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        makeTransparent();
        setForecolor(0xffffffff);
    }
}
