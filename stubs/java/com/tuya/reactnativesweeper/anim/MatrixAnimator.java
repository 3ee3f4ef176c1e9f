// Stand-in for the Tuya sweeper kit's MatrixAnimator: animates a matrix from one value to another.
package com.tuya.reactnativesweeper.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Matrix;

public class MatrixAnimator {
    /** Told each frame's matrix and the end. */
    public interface AnimationListener {
        void onAnimationEnd();

        void onAnimationUpdate(Matrix currentMatrix);
    }

    /** Runs from start to end over 300 ms. */
    public static void animate(Matrix start, Matrix end, final AnimationListener listener) {
        final float[] a = new float[9];
        final float[] b = new float[9];
        start.getValues(a);
        end.getValues(b);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(300);
        animator.addUpdateListener(va -> {
            float f = (float) va.getAnimatedValue();
            float[] v = new float[9];
            for (int i = 0; i < 9; i++) {
                v[i] = a[i] + (b[i] - a[i]) * f;
            }
            Matrix m = new Matrix();
            m.setValues(v);
            listener.onAnimationUpdate(m);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd();
            }
        });
        animator.start();
    }
}
