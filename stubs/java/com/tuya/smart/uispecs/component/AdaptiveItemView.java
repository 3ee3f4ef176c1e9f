// Stand-in for the Tuya UI specs' AdaptiveItemView: a settings row that shows a subtitle.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdaptiveItemView extends LinearLayout {
    private final TextView subtitle;

    public AdaptiveItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        subtitle = new TextView(context);
        addView(subtitle);
    }

    public void setSubtitle(CharSequence text) {
        subtitle.setText(text);
    }
}
