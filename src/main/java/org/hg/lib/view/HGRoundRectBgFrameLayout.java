/*
 * A FrameLayout whose background is a rounded rectangle built by a shared presenter. XML
 * attributes are read once in the constructor, and each setter forwards to the presenter, which
 * rebuilds the background when a value changes.
 */
package org.hg.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public class HGRoundRectBgFrameLayout extends FrameLayout {
    public final HGRoundRectBgPresenter presenter = new HGRoundRectBgPresenter(this);


    public HGRoundRectBgFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after super so the context is ready. With null attrs, the presenter leaves the
        // existing background untouched.
        presenter.init(attrs);
    }

    public void setCornersRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        presenter.setCornersRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    public void setSolidColor(@ColorInt int solidColor) {
        presenter.setSolidColor(solidColor);
    }

    public void setSolidColorResourceId(@ColorRes int colorRes) {
        presenter.setSolidColorResourceId(colorRes);
    }
}
