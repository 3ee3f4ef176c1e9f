/*
 * Draws a small bitmap icon, such as a remove, resize or active handle, either centred on a given
 * point or pinned to a corner of a canvas, with an optional bold label centred over it. Each draw
 * call stores the rectangle it used in `rect`. `isInActionCheck` hit-tests against that stored
 * rectangle, so a touch can only be matched to an icon after the icon has been drawn at least
 * once.
 */
package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.facebook.react.uimanager.PixelUtil;

public class ActionIcon {

    /**
     * Corner codes for the corner-based draw. Any other value leaves `rect` as the previous draw
     * set it, and the bitmap is drawn there again.
     */
    public static final int TYPE_LEFTTOP = 0;

    public static final int TYPE_RIGHT_TOP = 1;

    public static final int TYPE_RIGHTBOTTOM = 2;

    public String text;

    public Bitmap srcIcon;
    public RectF rect;
    public Matrix rotateMatrix;
    /**
     * Centre most recently passed to the point-based draw, as {x, y}.
     */
    public float[] pointLocation = new float[2];
    public Context context;
    public boolean visible = true;

    public Paint mTextPaint;

    public ActionIcon(Context context) {
        this.context = context;
        rect = new RectF();
        rotateMatrix = new Matrix();
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 12 sp converted to pixels with the display scale, so the label follows the user's font
        // size setting.
        mTextPaint.setTextSize(PixelUtil.toPixelFromSP(12));
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setSrcIcon(int drawable) {
        srcIcon = BitmapFactory.decodeResource(context.getResources(), drawable);
    }


    public Bitmap getSrcIcon() {
        return srcIcon;
    }

    public void setSrcIcon(Bitmap srcIcon) {
        this.srcIcon = srcIcon;
    }

    /**
     * Centres the bitmap on (xPos, yPos) at its own pixel size. For example, a 40x40 icon at (100,
     * 50) gives left 80, right 120, top 30, bottom 70. The halves use int division, so a 41 px
     * wide bitmap lands in a 40 px rect and is scaled slightly to fit. `srcIcon` must be set
     * before this is called.
     */
    public void draw(Canvas canvas, float xPos, float yPos) {
        // A hidden icon returns before `rect` is updated, so hit tests still use the rect from the
        // last visible draw.
        if (!visible) {
            return;
        }
        pointLocation[0] = xPos;
        pointLocation[1] = yPos;

        rect.left = xPos - srcIcon.getWidth() / 2;
        rect.right = xPos + srcIcon.getWidth() / 2;
        rect.top = yPos - srcIcon.getHeight() / 2;
        rect.bottom = yPos + srcIcon.getHeight() / 2;

        canvas.drawBitmap(srcIcon, null, rect, null);
        if (!TextUtils.isEmpty(text)) {
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // `fontMetrics.top` is negative and `bottom` is positive, so subtracting their mean
            // centres the text box vertically on the icon. For example, top -20 and bottom 5 put
            // the baseline 7.5 px below `centerY`.
            float baseLineY = rect.centerY() - top / 2 - bottom / 2;
            canvas.drawText(text, rect.centerX(), baseLineY, mTextPaint);
        }
    }

    /**
     * Pins the bitmap to a corner of a cw x ch canvas at its own pixel size. This variant does not
     * check `visible`.
     */
    public void draw(Canvas canvas, int type, int cw, int ch) {
        if (type == TYPE_LEFTTOP) {
            rect.left = 0;
            rect.right = srcIcon.getWidth();
            rect.top = 0;
            rect.bottom = srcIcon.getHeight();
        } else if (type == TYPE_RIGHT_TOP) {
            rect.left = cw - srcIcon.getWidth();
            rect.right = cw;
            rect.top = 0;
            rect.bottom = srcIcon.getHeight();
        } else if (type == TYPE_RIGHTBOTTOM) {
            rect.left = cw - srcIcon.getWidth();
            rect.right = cw;
            rect.top = ch - srcIcon.getHeight();
            rect.bottom = ch;
        }

        canvas.drawBitmap(srcIcon, null, rect, null);
    }

    public void setMatrix(Matrix matrix) {
        this.rotateMatrix.set(matrix);
    }

    /**
     * Uses only the first pointer (index 0). The edges count as inside.
     */
    public boolean isInActionCheck(MotionEvent event) {
        float ax = rect.left;
        float bx = rect.right;
        float ay = rect.top;
        float by = rect.bottom;

        if (event.getX(0) >= ax && event.getX(0) <= bx && event.getY(0) >= ay
                && event.getY(0) <= by) {
            return true;
        }
        return false;
    }
}
