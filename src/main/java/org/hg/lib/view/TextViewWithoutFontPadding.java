/*
 * A TextView that turns off extra font padding after construction, overriding any
 * includeFontPadding value set in the layout.
 */
package org.hg.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * android:includeFontPadding="false"
 */
public class TextViewWithoutFontPadding extends AppCompatTextView {
    public TextViewWithoutFontPadding(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIncludeFontPadding(false);
    }
}
