/*
 * A LinearLayout that hands all background work to a presenter. The presenter reads XML attributes
 * at construction and rebuilds the rounded, optionally gradient or pressable background whenever a
 * setter changes a value.
 */
package org.hg.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HGRoundRectBgLinearLayout extends LinearLayout {
    public final HGRoundRectBgPresenter presenter = new HGRoundRectBgPresenter(this);


    public HGRoundRectBgLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        presenter.init(attrs);
    }

    public void setCornersRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        presenter.setCornersRadius(topLeft, topRight, bottomRight, bottomLeft);
    }

    /**
     * A null pressed color removes the pressed state, so the plain shape returns unless a disabled
     * color came from XML.
     */
    public void setSolidColor(int solidColor, Integer pressedSolidColor) {
        presenter.setSolidColor(solidColor, pressedSolidColor);
    }

    public void setSolidColorResourceId(int colorRes) {
        presenter.setSolidColorResourceId(colorRes);
    }

    /**
     * This always rebuilds the background, even when the resolved color matches the current stroke
     * color.
     */
    public void setStrokeColorResourceId(int colorRes){
        presenter.setStrokeColorResourceId(colorRes);
    }

    public void setGradientColor(int gradientStartColor, int gradientEndColor){
        presenter.setGradientColor(gradientStartColor, gradientEndColor);
    }


}
