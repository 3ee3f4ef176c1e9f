/*
 * Draws a hue ring and a centre disc and turns touches into hue picks or centre clicks. Geometry
 * comes from radius, cx and cy, which are recomputed from the current size and padding on each
 * call, and onSizeChanged rebuilds the ring's gradient around that centre. hsv[0] is the shared
 * hue: pickHue and setColor write it, onDraw places the marker by it, and a finger lift reports
 * it. rotation, driven by the animator, turns the drawn ring and is subtracted from touch angles
 * so picks stay aligned with it.
 */
package com.fenterex.home.iot.ui.view.colorpicker;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * Colour wheel: a ring of all hues around a round button that shows the current colour. Dragging
 * on the ring moves a marker and, when the finger lifts, reports the fully saturated colour of
 * that hue; a tap on the centre goes to the centre click listener. The ring can spin for the
 * light's colour-cycling mode.
 */
public class ColorPicker extends View {

    /**
     * Seven stops spread evenly over the sweep put each colour at its HSV hue: red at 0°, yellow
     * at 60°, green at 120° and so on, back to red at 360°.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Saturation and value stay 1, so the marker always shows the pure hue.
     */
    private final float[] hsv = new float[]{0, 1, 1};
    private int color = Color.RED;
    private boolean pickColorEnabled = true;
    private boolean touchingCenter;
    private float rotation;
    private ValueAnimator rotationAnimator;
    private OnColorSelectedListener onColorSelectedListener;
    private OnClickListener onClickCenterListener;

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
    }

    public interface OnColorSelectedListener {
        void onColorSelected(int color);
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        onColorSelectedListener = listener;
    }

    public void setOnClickCenterListener(OnClickListener listener) {
        onClickCenterListener = listener;
    }

    /**
     * Shows the colour in the centre and puts the marker on its hue; no listener is called.
     */
    public void setColor(int color) {
        this.color = color;
        float[] c = new float[3];
        Color.colorToHSV(color, c);
        hsv[0] = c[0];
        invalidate();
    }

    /**
     * When disabled the ring ignores touches and shows no marker; the centre still takes taps.
     */
    public void setPickColorEnabled(boolean enabled) {
        pickColorEnabled = enabled;
        invalidate();
    }

    public void startWheelRotationAnimation() {
        if (rotationAnimator != null) {
            return;
        }
        // One turn every 6 seconds, linear and endless; the null check above keeps a second call
        // from starting another animator.
        rotationAnimator = ValueAnimator.ofFloat(0, 360);
        rotationAnimator.setDuration(6000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rotation = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rotationAnimator.start();
    }

    public void stopWheelRotationAnimation() {
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
        // Resets the ring to its unrotated position, which also makes touch angles match screen
        // angles again.
        rotation = 0;
        invalidate();
    }

    private float radius() {
        // Half the smaller padded side: a 200 by 300 px view with no padding gives 100.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float cx() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float cy() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ringPaint.setShader(new SweepGradient(cx(), cy(), HUES, null));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        if (r <= 0) {
            return;
        }
        float cx = cx();
        float cy = cy();
        // Ring thickness is 22% of the radius, and drawing the stroke at r - ring / 2 keeps it
        // inside the view; with r = 100 the ring spans 78 to 100 from the centre.
        float ring = r * 0.22f;
        canvas.save();
        // The marker is drawn inside the rotation too, so it stays on its hue as the ring turns;
        // the centre disc is drawn after restore and does not turn.
        canvas.rotate(rotation, cx, cy);
        ringPaint.setStrokeWidth(ring);
        canvas.drawCircle(cx, cy, r - ring / 2, ringPaint);
        if (pickColorEnabled && rotationAnimator == null) {
            double a = Math.toRadians(hsv[0]);
            float mx = cx + (float) Math.cos(a) * (r - ring / 2);
            float my = cy + (float) Math.sin(a) * (r - ring / 2);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(hsv));
            canvas.drawCircle(mx, my, ring * 0.45f, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring * 0.12f);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(mx, my, ring * 0.45f, paint);
        }
        canvas.restore();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(pickColorEnabled ? color : Color.LTGRAY);
        canvas.drawCircle(cx, cy, r * 0.55f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - cx();
        float dy = event.getY() - cy();
        float d = (float) Math.hypot(dx, dy);
        float r = radius();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Zones with r = 100: up to 55 is the centre disc and 60 to 100 the ring; a down
                // between 55 and 60, outside the ring, or on a disabled ring returns false, so the
                // rest of that gesture is not delivered here.
                touchingCenter = d <= r * 0.55f;
                if (touchingCenter) {
                    return true;
                }
                if (!pickColorEnabled || d > r || d < r * 0.6f) {
                    return false;
                }
                pickHue(dx, dy);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture has started on the ring, moves keep picking even if the finger
                // leaves the ring.
                if (!touchingCenter && pickColorEnabled) {
                    pickHue(dx, dy);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (touchingCenter) {
                    // A centre press counts as a click only if the finger lifts still inside the
                    // disc.
                    if (d <= r * 0.55f && onClickCenterListener != null) {
                        onClickCenterListener.onClick(this);
                    }
                } else if (pickColorEnabled) {
                    pickHue(dx, dy);
                    if (onColorSelectedListener != null) {
                        // Reported only on lift, once per drag.
                        onColorSelectedListener.onColorSelected(Color.HSVToColor(new float[]{hsv[0], 1, 1}));
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The hue under the finger; the sweep starts with red at three o'clock and runs clockwise.
     */
    private void pickHue(float dx, float dy) {
        // Subtracting rotation turns the screen angle into a ring angle. Example: a finger
        // straight above the centre gives -90; with no rotation the normalisation yields (-90 +
        // 360) % 360 = 270.
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx)) - rotation;
        hsv[0] = ((angle % 360) + 360) % 360;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the endless animator so it no longer invalidates a detached view; the ring is back
        // at rotation 0 if the view returns.
        stopWheelRotationAnimation();
        super.onDetachedFromWindow();
    }
}
