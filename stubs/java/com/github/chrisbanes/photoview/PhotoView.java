// Stand-in for PhotoView's PhotoView: an ImageView fitting its picture, zoomed by pinch or double tap and moved by dragging.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    private static final float MIN_SCALE = 1f, MAX_SCALE = 3f;
    private final Matrix base = new Matrix(), zoom = new Matrix(), shown = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap here jumps straight between the minimum and maximum scale, with no
                // animation. PhotoView instead steps through minimum, medium and maximum scales
                // and animates each change.
                zoomBy((getScale() > MIN_SCALE ? MIN_SCALE : MAX_SCALE) / getScale(), e.getX(), e.getY());
                return true;
            }

            // This stub has no fling handling. PhotoView keeps the picture moving after a quick
            // drag.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                zoom.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }
        });
        fit();
    }

    /** The zoom over the fitted picture, 1 when fitted. */
    private float getScale() {
        float[] values = new float[9];
        zoom.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float x, float y) {
        float scale = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
        factor = scale / getScale();
        zoom.postScale(factor, factor, x, y);
        apply();
    }

    /** Keeps the picture over the view: no gap where it is larger, centred where it is smaller. */
    private void apply() {
        shown.set(base);
        shown.postConcat(zoom);
        Drawable d = getDrawable();
        if (d != null) {
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            shown.mapRect(r);
            float dx = r.width() <= getWidth() ? (getWidth() - r.width()) / 2 - r.left : Math.min(0, Math.max(getWidth() - r.right, -r.left));
            float dy = r.height() <= getHeight() ? (getHeight() - r.height()) / 2 - r.top : Math.min(0, Math.max(getHeight() - r.bottom, -r.top));
            zoom.postTranslate(dx, dy);
            shown.postTranslate(dx, dy);
        }
        setImageMatrix(shown);
    }

    /** Fits the picture into the view, centred, and drops the zoom. */
    private void fit() {
        if (base == null) {
            return;
        }
        Drawable d = getDrawable();
        base.reset();
        zoom.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && getWidth() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()), new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        fit();
        return changed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // The parent is barred from intercepting only while zoomed. PhotoView instead lets the
        // parent take over once a drag reaches the picture's edge.
        getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        return true;
    }
}
