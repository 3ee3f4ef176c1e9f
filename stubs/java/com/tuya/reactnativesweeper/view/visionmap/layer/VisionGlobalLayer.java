// Stand-in for the Tuya sweeper kit's VisionGlobalLayer: draws the global map cells (outline, obstacles).
package com.tuya.reactnativesweeper.view.visionmap.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.tuya.reactnativesweeper.bean.PointInfo;

import java.util.List;

public class VisionGlobalLayer extends VisionBaseLayer {
    /** Told once the map has drawn for the first time. */
    public interface MapInitListener {
        void onMapInit();
    }

    private List<PointInfo> points;
    private final Paint paint = new Paint();

    public VisionGlobalLayer() {
        paint.setColor(Color.GRAY);
    }

    public void setGlobalData(List<PointInfo> points) {
        this.points = points;
    }

    @Override
    public void refresh(Canvas canvas, Matrix matrix) {
        if (!isInit() || points == null) {
            return;
        }
        Path path = new Path();
        for (PointInfo p : points) {
            float x = p.getX() * dia;
            float y = p.getY() * dia;
            path.addRect(x - dia / 2, y - dia / 2, x + dia / 2, y + dia / 2, Path.Direction.CW);
        }
        path.transform(matrix);
        canvas.drawPath(path, paint);
    }
}
