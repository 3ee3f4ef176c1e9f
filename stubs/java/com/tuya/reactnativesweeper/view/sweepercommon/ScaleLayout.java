// Stand-in for the Tuya sweeper kit's ScaleLayout: pinch, drag and tap gestures passed as matrices to its layers.
package com.tuya.reactnativesweeper.view.sweepercommon;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ScaleLayout extends FrameLayout {
    /** Taps on the map. */
    public interface ActionListener {
        void onDoubleClick();

        void onSingleClick(float x, float y);
    }

    /** A layer that follows the map's transform; gets each change as a matrix to post-concatenate. */
    public interface MatrixView {
        void applyMatrix(Matrix delta);
    }

    private final List<MatrixView> views = new ArrayList<>();
    private ActionListener listener;
    private float scale = 1f;
    private float maxScale = 5f;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ScaleLayout(Context context) {
        this(context, null);
    }

    public ScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float f = Math.max(0.5f / scale, Math.min(d.getScaleFactor(), maxScale / scale));
                scale *= f;
                Matrix m = new Matrix();
                m.postScale(f, f, d.getFocusX(), d.getFocusY());
                post(m);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                Matrix m = new Matrix();
                m.postTranslate(-dx, -dy);
                post(m);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onSingleClick(e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                scale = 1f;
                if (listener != null) {
                    listener.onDoubleClick();
                }
                return true;
            }
        });
    }

    private void post(Matrix m) {
        for (MatrixView v : views) {
            v.applyMatrix(m);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    public void addMatrixView(MatrixView view) {
        views.add(view);
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setInitScale(float scale) {
        this.scale = scale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
}
