/*
 * Draws the initial cleaning point icon centred on a position given in cell units, which is scaled
 * by dia and mapped through the view matrix. Nothing is drawn until dia, the icon and the position
 * are all set.
 */
package com.tuya.reactnativesweeper.view.visionmap.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public class VisionInitPointLayer extends VisionBaseLayer {

    public Bitmap initPointIcon;
    public PointF initPointPointF;


    public void setInitPointIcon(Bitmap icon) {
        this.initPointIcon = icon;
    }

    public void setInitPointPosition(PointF point) {
        this.initPointPointF = point;
    }


    @Override
    public void refresh(Canvas canvas, Matrix matrix) {
        if (!isInit()) {
            return;
        }
        if (initPointIcon == null) {
            return;
        }
        if (initPointPointF == null) {
            return;
        }

        float[] pointArr = new float[2];
        // Example: position (5,7) with dia 4 becomes map pixel (20,28) before the matrix is
        // applied.
        pointArr[0] = initPointPointF.x * dia;
        pointArr[1] = initPointPointF.y * dia;
        // 转换为View坐标
        matrix.mapPoints(pointArr);
        // 获取中心点位置
        float left = pointArr[0] - initPointIcon.getWidth() / 2;
        float top = pointArr[1] - initPointIcon.getHeight() / 2;
        canvas.save();
        canvas.drawBitmap(initPointIcon, left, top, null);
        canvas.restore();
    }

    @Override
    public void release() {
        // The icon is recycled on release, so the layer owns the bitmap passed to
        // setInitPointIcon.
        if (initPointIcon != null && !initPointIcon.isRecycled()) {
            initPointIcon.recycle();
            initPointIcon = null;
        }
    }

}
