/*
 * Draws the device icon centred on its current position. The point, in cell units, is multiplied
 * by dia, mapped through the view matrix and then offset by half the icon size.
 */
package com.tuya.reactnativesweeper.view.visionmap.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.tuya.reactnativesweeper.bean.PointInfo;

public class VisionCurrentPointLayer extends VisionBaseLayer {

    public Bitmap mCurrentIcon;
    public PointInfo pointInfo;


    @Override
    public void refresh(Canvas canvas, Matrix matrix) {
        // Nothing is drawn until dia is set, or while the point or the icon is missing.
        if (!isInit()) {
            return;
        }
        if (pointInfo == null || mCurrentIcon == null) {
            return;
        }
        float[] pointArr = new float[2];
        pointArr[0] = pointInfo.getX() * dia;
        pointArr[1] = pointInfo.getY() * dia;
        // 转换为View坐标,需要使用缩放所用的matrix
        matrix.mapPoints(pointArr);
        // 获取中心点位置
        float left = pointArr[0] - mCurrentIcon.getWidth() / 2;
        float top = pointArr[1] - mCurrentIcon.getHeight() / 2;
        canvas.save();
        canvas.drawBitmap(mCurrentIcon, left, top, null);
        canvas.restore();
    }

    public void setCurrentIcon(Bitmap currentIcon) {
        this.mCurrentIcon = currentIcon;
    }

    public void setCurrentPoint(PointInfo pointF) {
        this.pointInfo = pointF;
    }

    @Override
    public void release() {
        // The icon is recycled here, so the layer owns any bitmap passed to setCurrentIcon.
        if (mCurrentIcon != null && !mCurrentIcon.isRecycled()) {
            mCurrentIcon.recycle();
            mCurrentIcon = null;
        }
    }

}
