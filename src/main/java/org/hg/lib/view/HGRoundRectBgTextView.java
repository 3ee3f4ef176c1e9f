/*
 * An AppCompatTextView whose background is a rounded rectangle managed by a shared presenter.
 * Attributes are read in the constructor, and each setter forwards to the presenter, which
 * rebuilds the background only when the values differ.
 */
package org.hg.lib.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class HGRoundRectBgTextView extends AppCompatTextView {
    public final HGRoundRectBgPresenter presenter = new HGRoundRectBgPresenter(this);

    public HGRoundRectBgTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        presenter.init(attrs);
    }

    public void setSolidColor(@ColorInt int solidColor) {
        presenter.setSolidColor(solidColor);
    }

    public void setSolidColor(@ColorInt int solidColor, @ColorInt int pressedSolidColor) {
        // The pressed color is boxed when passed on, so this method always gives the presenter a
        // non-null pressed color. That makes the presenter build a pressable background.
        presenter.setSolidColor(solidColor, pressedSolidColor);
    }

    public void resetBackgroundColor(@ColorInt int solidColor, @ColorInt int strokeColor) {
        // This sets fill and stroke together with one rebuild. Passing the current stroke color
        // changes only the fill.
        presenter.resetBackgroundColor(solidColor, strokeColor);
    }

    public void setCornersRadius(int radius) {
        presenter.setCornersRadius(radius);
    }

    public void setCornersRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        presenter.setCornersRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

}
