// Stand-in for the Tuya UI specs' CustomStatusView: draws a tick when loading worked and a cross when it failed.
package com.tuya.smart.uispecs.component.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomStatusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 0 loading, 1 success, 2 failure. */
    private int status;
    private float fraction = 1;

    public CustomStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void loadSuccess() {
        loadSuccess(null);
    }

    public void loadSuccess(Animator.AnimatorListener listener) {
        show(1, listener);
    }

    public void loadFial() {
        loadFial(null);
    }

    public void loadFial(Animator.AnimatorListener listener) {
        show(2, listener);
    }

    /** Draws the mark over 300 ms, then tells the listener. */
    private void show(int status, Animator.AnimatorListener listener) {
        this.status = status;
        ValueAnimator a = ValueAnimator.ofFloat(0, 1).setDuration(300);
        a.addUpdateListener(v -> {
            fraction = (float) v.getAnimatedValue();
            invalidate();
        });
        if (listener != null) a.addListener(listener);
        a.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = Math.min(w, h) / 2 - paint.getStrokeWidth();
        canvas.drawCircle(w / 2, h / 2, r, paint);
        if (status == 1) {
            canvas.drawLine(w * 0.3f, h * 0.5f, w * (0.3f + 0.15f * fraction), h * (0.5f + 0.15f * fraction), paint);
            canvas.drawLine(w * 0.45f, h * 0.65f, w * (0.45f + 0.25f * fraction), h * (0.65f - 0.3f * fraction), paint);
        } else if (status == 2) {
            float d = 0.2f * fraction;
            canvas.drawLine(w * (0.5f - d), h * (0.5f - d), w * (0.5f + d), h * (0.5f + d), paint);
            canvas.drawLine(w * (0.5f + d), h * (0.5f - d), w * (0.5f - d), h * (0.5f + d), paint);
        }
    }
}
