/*
 * Draws a ring-shaped progress indicator: a full circle in the background color, then an arc in
 * the progress color that starts at the top and runs clockwise in proportion to progress/max. init
 * reads the XML attributes once and sets up the shared Paint and RectF. The setters store a value
 * and call invalidate, so onDraw recomputes the oval and the sweep on every frame. The stroke
 * width is copied into the paint only in init, while onDraw reads progressBarWidth again for its
 * inset.
 */
package org.hg.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import org.hg.lib.R;

// 自定义圆环进度条
public class HGCircleProgressView extends View {

    public int progressBarBackgroundColor = 0x00000000;
    public int progressBarProgressColor = 0x00000000;
    /**
     * Stroke width in pixels, used when hg_progressBarWidth is absent.
     */
    public int progressBarWidth = 10;
    public float progress;
    public float max = 100;

    public Paint paint;
    public RectF rectF;

    public HGCircleProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(@Nullable AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.HGCircleProgressView);
        progress = array.getInt(R.styleable.HGCircleProgressView_android_progress, 0);
        // Read as an int and widened to float; the field's initial 100 is the fallback.
        max = array.getInt(R.styleable.HGCircleProgressView_android_max, (int)max);
        progressBarBackgroundColor =
                array.getColor(R.styleable.HGCircleProgressView_hg_progressBarBackgroundColor, progressBarBackgroundColor);
        progressBarProgressColor =
                array.getColor(R.styleable.HGCircleProgressView_hg_progressBarProgressColor, progressBarProgressColor);
        progressBarWidth =
                array.getDimensionPixelSize(R.styleable.HGCircleProgressView_hg_progressBarWidth, progressBarWidth);
        array.recycle();

        rectF = new RectF();
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // Stroke width is fixed here, so assigning progressBarWidth later changes only the inset
        // used in onDraw, not the drawn thickness.
        paint.setStrokeWidth(progressBarWidth);
    }

    public float getProgress() {
        return progress;
    }

    @Keep
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth(), height = getHeight();
        // A stroke is centered on its path, so the oval is inset by half the stroke to keep the
        // ring inside the view; with width 10 on a 200x200 view the rect is 5..195 on both axes.
        float p = progressBarWidth / 2.f;
        rectF.set(p, p, width - p, height - p);
        // Equal values draw the full circle directly; otherwise the sweep is the fraction times
        // 360, e.g. progress 25 of max 100 gives 90 degrees.
        float sweepAngle = progress == max ? 360 : 360 * (progress * 1.f / max);
        // background circle
        paint.setColor(progressBarBackgroundColor);
        canvas.drawArc(rectF, 0, 360, false, paint);
        // progress arc
        paint.setColor(progressBarProgressColor);
        // Canvas angles start at 3 o'clock and run clockwise, so 270 begins the arc at 12 o'clock.
        canvas.drawArc(rectF, 270, sweepAngle, false, paint);
    }
}
