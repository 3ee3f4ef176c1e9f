// Stand-in for the Tuya UI specs' SeekBar: a value slider with min, max, step, a unit and a floating value label.
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekBar extends View {
    public interface OnProgressChangeListener {
        void onProgressChanged(SeekBar seekBar, int current, boolean isTwinkling);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int min;
    private int max = 100;
    private int step = 1;
    private int scale;
    private int progress;
    /** 0: the value itself, otherwise a percent. */
    private int progressType;
    private String unit = "";
    private boolean floater;
    private OnProgressChangeListener listener;

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMin(int min) {
        this.min = min;
        setProgress(progress);
    }

    public void setMax(int max) {
        this.max = max;
        setProgress(progress);
    }

    public void setStep(int step) {
        this.step = Math.max(1, step);
    }

    /** Decimal places of the shown value. */
    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setProgressType(int progressType) {
        this.progressType = progressType;
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
    }

    public int getProgress() {
        return progress;
    }

    /** Sets the value, kept within min..max. */
    public void setProgress(int value) {
        progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void showFloater() {
        floater = true;
        invalidate();
    }

    public void showFloater(View anchor) {
        showFloater();
    }

    public void hideFloater() {
        floater = false;
        invalidate();
    }

    private float x(int value) {
        float pad = getHeight() / 2f;
        return pad + (getWidth() - 2 * pad) * (max == min ? 0 : (value - min) / (float) (max - min));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(x(min), cy - 2, x(max), cy + 2, paint);
        paint.setColor(Color.rgb(255, 128, 0));
        canvas.drawRect(x(min), cy - 2, x(progress), cy + 2, paint);
        canvas.drawCircle(x(progress), cy, cy / 2, paint);
        if (floater) {
            String text = (scale > 0 ? String.valueOf(progress / Math.pow(10, scale)) : String.valueOf(progress)) + (progressType == 0 ? unit : "%");
            canvas.drawText(text, x(progress) - paint.measureText(text) / 2, cy / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (listener != null && e.getAction() == MotionEvent.ACTION_DOWN) listener.onStartTrackingTouch(this);
        float pad = getHeight() / 2f;
        float f = Math.max(0, Math.min(1, (e.getX() - pad) / Math.max(1, getWidth() - 2 * pad)));
        int v = min + Math.round(f * (max - min) / step) * step;
        if (v != progress) {
            setProgress(v);
            if (listener != null) listener.onProgressChanged(this, progress, false);
        }
        if (listener != null && (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)) {
            listener.onStopTrackingTouch(this);
        }
        return true;
    }
}
