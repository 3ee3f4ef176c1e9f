/*
 * A Drawable that fills its bounds with a four-cornered path, each corner having its own radius.
 * Each draw rebuilds one reused Path from the current bounds. concaveCorner chooses between
 * quarter-circle notches cut into each corner and ordinary rounded corners. Alpha and color filter
 * are applied to the single Paint, so they affect every later draw.
 */
package org.hg.lib.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HGRoundRectDrawable extends Drawable {
    public int cornerRadiusLeftTop;
    public int cornerRadiusTopRight;
    public int cornerRadiusRightBottom;
    public int cornerRadiusBottomLeft;
    public final Paint mPaint = new Paint();
    public final Path mPath = new Path();
    public final RectF mRectF = new RectF();

    /**
     * When true, each corner is cut inward by a quarter circle centered on the bounds corner. When
     * false, the corners are rounded outward.
     */
    public boolean concaveCorner = true; //default true

    public HGRoundRectDrawable(int cornerRadius) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        // The fill starts as opaque white. setAlpha later changes only this paint's alpha.
        mPaint.setColor(0xffffffff);
        setCornerRadius(cornerRadius);
    }

    public void setCornerRadius(int cornerRadius){
        this.cornerRadiusLeftTop = cornerRadius;
        this.cornerRadiusTopRight = cornerRadius * 2;
        this.cornerRadiusRightBottom = cornerRadius * 3;
        this.cornerRadiusBottomLeft = cornerRadius * 4;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;

        // The path is reused, so it must be reset, or the shapes from earlier draws would pile up.
        mPath.reset();
        if (concaveCorner) {
            //draw concave corner
            mRectF.set(left - cornerRadiusLeftTop, top - cornerRadiusLeftTop, left + cornerRadiusLeftTop, top + cornerRadiusLeftTop);
            mPath.arcTo(mRectF, 90, -90, false);
            mPath.lineTo(right - cornerRadiusTopRight, top);
            mRectF.set(right - cornerRadiusTopRight, top - cornerRadiusTopRight, right + cornerRadiusTopRight, top + cornerRadiusTopRight);
            mPath.arcTo(mRectF, 180, -90, false);
            mPath.lineTo(right, bottom - cornerRadiusRightBottom);
            mRectF.set(right - cornerRadiusRightBottom, bottom - cornerRadiusRightBottom, right + cornerRadiusRightBottom, bottom + cornerRadiusRightBottom);
            mPath.arcTo(mRectF, 270, -90, false);
            mPath.lineTo(left + cornerRadiusBottomLeft, bottom);
            mRectF.set(left - cornerRadiusBottomLeft, bottom - cornerRadiusBottomLeft, left + cornerRadiusBottomLeft, bottom + cornerRadiusBottomLeft);
            mPath.arcTo(mRectF, 0, -90, false);
            mPath.lineTo(left, top + cornerRadiusLeftTop);
            mPath.close();
        } else {
            //draw convex corner
            mRectF.set(left, top, left + 2 * cornerRadiusLeftTop, top + 2 * cornerRadiusLeftTop);
            mPath.arcTo(mRectF, 180, 90, false);
            mPath.lineTo(right - cornerRadiusTopRight, top);
            mRectF.set(right - 2 * cornerRadiusTopRight, top, right, top + 2 * cornerRadiusTopRight);
            mPath.arcTo(mRectF, 270, 90, false);
            mPath.lineTo(right, bottom - cornerRadiusRightBottom);
            mRectF.set(right - 2 * cornerRadiusRightBottom, bottom - 2 * cornerRadiusRightBottom, right, bottom);
            mPath.arcTo(mRectF, 0, 90, false);
            mPath.lineTo(left + cornerRadiusBottomLeft, bottom);
            mRectF.set(left, bottom - 2 * cornerRadiusBottomLeft, left + 2 * cornerRadiusBottomLeft, bottom);
            mPath.arcTo(mRectF, 90, 90, false);
            mPath.lineTo(left, top + cornerRadiusLeftTop);
            mPath.close();
        }
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
    }

    /**
     * TRANSLUCENT is reported because the cut or rounded corners leave parts of the bounds
     * unpainted.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
