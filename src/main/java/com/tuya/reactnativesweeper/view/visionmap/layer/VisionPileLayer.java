/*
 * Draws the charging pile icon centred on its position: the position in cell units is multiplied
 * by dia, mapped through the view matrix and offset by half the icon size. Nothing is drawn until
 * dia, the icon and the position are all set.
 */
package com.tuya.reactnativesweeper.view.visionmap.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public class VisionPileLayer extends VisionBaseLayer {

    public Bitmap mPileIcon;
    public PointF mPilePointF;

    public void setPileIcon(Bitmap pileIcon) {
        this.mPileIcon = pileIcon;
    }

    public void setPilePosition(PointF mPilePoint) {
        this.mPilePointF = mPilePoint;
    }

    @Override
    public void refresh(Canvas canvas, Matrix matrix) {
        if (!isInit()) {
            return;
        }
        if (mPileIcon == null) {
            return;
        }
        if (mPilePointF == null) {
            return;
        }

        float[] pointArr = new float[2];
        pointArr[0] = mPilePointF.x * dia;
        pointArr[1] = mPilePointF.y * dia;
        // 转换为View坐标
        matrix.mapPoints(pointArr);
        // 获取中心点位置
        float left = pointArr[0] - mPileIcon.getWidth() / 2;
        float top = pointArr[1] - mPileIcon.getHeight() / 2;
        canvas.save();
        canvas.drawBitmap(mPileIcon, left, top, null);
        canvas.restore();
    }

    @Override
    public void release() {
        // The icon is recycled and the reference cleared, so the layer owns the bitmap passed to
        // setPileIcon.
        if (mPileIcon != null && !mPileIcon.isRecycled()) {
            mPileIcon.recycle();
            mPileIcon = null;
        }
    }

}
