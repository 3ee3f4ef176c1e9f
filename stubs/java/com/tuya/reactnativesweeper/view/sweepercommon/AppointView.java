// Stand-in for the Tuya sweeper kit's AppointView: the marker of the spot picked for cleaning.
package com.tuya.reactnativesweeper.view.sweepercommon;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppointView extends ImageView implements ScaleLayout.MatrixView {
    private float[] point;

    public AppointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    /** Puts the marker's centre on (x, y) of the view. */
    public void setLocation(float x, float y) {
        point = new float[]{x, y};
        setTranslationX(x - getWidth() / 2f);
        setTranslationY(y - getHeight() / 2f);
        setVisibility(VISIBLE);
    }

    @Override
    public void applyMatrix(Matrix delta) {
        if (point != null) {
            delta.mapPoints(point);
            setLocation(point[0], point[1]);
        }
    }

    public void reset(Matrix matrix) {
        applyMatrix(matrix);
    }
}
