// Stand-in for the Tuya sweeper kit's VisionMapView: draws the vision map's layers under one matrix.
package com.tuya.reactnativesweeper.view.visionmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.tuya.reactnativesweeper.anim.MatrixAnimator;
import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.reactnativesweeper.view.sweepercommon.ScaleLayout;
import com.tuya.reactnativesweeper.view.visionmap.layer.VisionBaseLayer;
import com.tuya.reactnativesweeper.view.visionmap.layer.VisionCurrentPointLayer;
import com.tuya.reactnativesweeper.view.visionmap.layer.VisionGlobalLayer;
import com.tuya.reactnativesweeper.view.visionmap.layer.VisionHistoryLayer;
import com.tuya.reactnativesweeper.view.visionmap.layer.VisionInitPointLayer;
import com.tuya.reactnativesweeper.view.visionmap.layer.VisionPathLayer;
import com.tuya.reactnativesweeper.view.visionmap.layer.VisionPileLayer;

import java.util.List;

public class VisionMapView extends View implements ScaleLayout.MatrixView {
    /** Told after the first history draw. */
    public interface MapInitListener {
        void onMapInit();
    }

    private final Matrix outMatrix = new Matrix();
    private final VisionGlobalLayer global = new VisionGlobalLayer();
    private final VisionPathLayer path = new VisionPathLayer();
    private final VisionPileLayer pile = new VisionPileLayer();
    private final VisionInitPointLayer initPoint = new VisionInitPointLayer();
    private final VisionCurrentPointLayer current = new VisionCurrentPointLayer();
    private VisionHistoryLayer history = new VisionHistoryLayer();
    private float dia;

    public VisionMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private VisionBaseLayer[] layers() {
        return new VisionBaseLayer[]{global, history, path, pile, initPoint, current};
    }

    public void setMapInitListener(MapInitListener l) {
        history = new VisionHistoryLayer(l::onMapInit);
        history.setDia(dia);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (VisionBaseLayer layer : layers()) {
            layer.refresh(canvas, outMatrix);
        }
    }

    @Override
    public void applyMatrix(Matrix delta) {
        outMatrix.postConcat(delta);
        invalidate();
    }

    public Matrix getOutMatrix() {
        return outMatrix;
    }

    public float getPreScale() {
        float[] v = new float[9];
        outMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    public PointF calculateInView(PointF pointInMap) {
        float[] p = {pointInMap.x * dia, pointInMap.y * dia};
        outMatrix.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    public PointF calculateXYInMap(PointF pointF) {
        Matrix inv = new Matrix();
        outMatrix.invert(inv);
        float[] p = {pointF.x, pointF.y};
        inv.mapPoints(p);
        return dia == 0 ? new PointF(p[0], p[1]) : new PointF(p[0] / dia, p[1] / dia);
    }

    public void reset(MatrixAnimator.AnimationListener listener) {
        autoScale(new Matrix(), listener);
    }

    public void autoScale(Matrix target, final MatrixAnimator.AnimationListener listener) {
        MatrixAnimator.animate(new Matrix(outMatrix), target, new MatrixAnimator.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                listener.onAnimationEnd();
            }

            @Override
            public void onAnimationUpdate(Matrix m) {
                outMatrix.set(m);
                invalidate();
                listener.onAnimationUpdate(m);
            }
        });
    }

    /** The cell size is twice the point radius. */
    public void setRadius(float radius) {
        dia = radius * 2;
        for (VisionBaseLayer layer : layers()) {
            layer.setDia(dia);
        }
        postInvalidate();
    }

    public void setGlobalData(List<PointInfo> data) {
        global.setGlobalData(data);
        postInvalidate();
    }

    public void setHistoryPath(Path p) {
        history.setHistoryPath(p);
        postInvalidate();
    }

    public void setHistoryColor(String color) {
        history.setPathColor(color);
        postInvalidate();
    }

    public void setHistoryWidth(float width) {
        history.setPathWidth(width);
        postInvalidate();
    }

    public void setPathWidth(float width) {
        path.setPathWidth(width);
        postInvalidate();
    }

    /** The last point of the path is where the sweeper is. */
    public void setPathList(List<PointInfo> spots) {
        path.setPathList(spots);
        if (spots != null && !spots.isEmpty()) {
            current.setCurrentPoint(spots.get(spots.size() - 1));
        }
        postInvalidate();
    }

    public void setCurrentIcon(Bitmap icon) {
        current.setCurrentIcon(icon);
        invalidate();
    }

    public void setPileIcon(Bitmap icon) {
        pile.setPileIcon(icon);
        invalidate();
    }

    public void setPilePosition(PointF p) {
        pile.setPilePosition(p);
        postInvalidate();
    }

    public void setInitPointPosition(PointF p) {
        initPoint.setInitPointPosition(p);
        postInvalidate();
    }

    public void setInitPointIcon(Bitmap icon) {
        initPoint.setInitPointIcon(icon);
        invalidate();
    }
}
