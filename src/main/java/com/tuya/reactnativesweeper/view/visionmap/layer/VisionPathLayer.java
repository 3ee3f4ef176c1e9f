/*
 * Draws the live cleaning path. setPathList turns the point list into a Path in map pixels (cell
 * units times dia), coloured by its last point, and refresh strokes that path through the view
 * matrix. Because the path depends on dia, afterSetDia rebuilds it from the stored list, so points
 * set before dia still appear once dia arrives.
 */
package com.tuya.reactnativesweeper.view.visionmap.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.reactnativesweeper.util.CollectionUtils;
import com.tuya.smart.android.common.utils.L;

import java.util.List;

public class VisionPathLayer extends VisionBaseLayer {
    public List<PointInfo> mPathList;
    public Paint mPathPaint;
    public float mPathWidth;
    public Path path;



    public VisionPathLayer() {
        // Corners between segments are rounded with a 50 pixel radius.
        CornerPathEffect pathEffect = new CornerPathEffect(50);
        mPathPaint = new Paint();
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setAntiAlias(true);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setPathEffect(pathEffect);
    }

    @Override
    public void refresh(Canvas canvas, Matrix matrix) {
        if (!isInit()) {
            L.w(TAG, "setPathList but  not init  so  draw nothing");
            return;
        }
        if (CollectionUtils.isEmpty(mPathList)) {
            return;
        }
        // A zero width from setPathWidth stops drawing.
        if (mPathWidth == 0) {
            return;
        }
        if (path == null) {
            return;
        }
        canvas.save();
        Path outPath = new Path();
        // The stroke width follows the matrix x scale, so the line thickens with zoom; for
        // example, width 2 at scale 3 draws 6 px. This replaces the width set in setPathWidth.
        float[] value = new float[9];
        matrix.getValues(value);
        float scaleX = value[Matrix.MSCALE_X];
        mPathPaint.setStrokeWidth(mPathWidth * scaleX);
        path.transform(matrix, outPath);
        canvas.drawPath(outPath, mPathPaint);
        canvas.restore();

    }

    @Override
    public void afterSetDia() {
        super.afterSetDia();
        // Rebuilds the path from the stored list using the new dia.
        setPathList(mPathList);
    }

    public void setPathList(List<PointInfo> pathList) {
        mPathList = pathList;
        // Every call creates a new Path, so an empty list or an unset dia leaves an empty path and
        // nothing is drawn.
        path = new Path();
        if (!isInit()) {
            return;
        }
        if (CollectionUtils.isEmpty(mPathList)) {
            L.d(TAG, "PathLayer setPathList size = 0");
            return;
        }
        L.d(TAG, "PathLayer setPathList size=" + mPathList.size());
        // The colour comes from the last point only; the colours of earlier points are ignored.
        setPathColor(mPathList.get(mPathList.size() - 1).getColor());
        for (int index = 0; index < mPathList.size(); index++) {
            PointInfo pointInfo = mPathList.get(index);
            float pathX = pointInfo.getX() * dia;
            float pathY = pointInfo.getY() * dia;
            if (index == 0) {
                // On a fresh Path, setLastPoint sets the start point, acting like moveTo.
                path.setLastPoint(pathX, pathY);
            } else {
                path.lineTo(pathX, pathY);
            }
        }

    }

    public void setPathWidth(float pathWidth) {
        this.mPathWidth = pathWidth;
        mPathPaint.setStrokeWidth(mPathWidth);
    }

    private void setPathColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        // The literal "transparent" maps to a fully transparent colour. Other strings are trimmed
        // and parsed by Color.parseColor, which throws on input it cannot read.
        if ("transparent".equals(color)) {
            mPathPaint.setColor(Color.TRANSPARENT);
        } else {
            mPathPaint.setColor(Color.parseColor(color.trim()));
        }
    }

}
