// Stand-in for the Tuya sweeper kit's VirtualWallLayout: draws the virtual walls as lines over the map.
package com.tuya.reactnativesweeper.view.sweepercommon.virtualwall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.tuya.reactnativesweeper.view.sweepercommon.ScaleLayout;

import java.util.ArrayList;
import java.util.List;

public class VirtualWallLayout extends View implements ScaleLayout.MatrixView {
    private final List<float[]> walls = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VirtualWallLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(4);
    }

    /** Each wall is its two end points in view coordinates. */
    public void setWalls(List<List<PointF>> list) {
        walls.clear();
        for (List<PointF> w : list) {
            walls.add(new float[]{w.get(0).x, w.get(0).y, w.get(1).x, w.get(1).y});
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (float[] w : walls) {
            canvas.drawLines(w, paint);
        }
    }

    @Override
    public void applyMatrix(Matrix delta) {
        for (float[] w : walls) {
            delta.mapPoints(w);
        }
        invalidate();
    }

    public void reset(Matrix matrix) {
        applyMatrix(matrix);
    }
}
