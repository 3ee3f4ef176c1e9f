/*
 * Reserves empty space as tall as the system status bar from API 19 up, and none below that, while
 * the width is measured normally.
 */
package org.hg.lib.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

//支持状态栏透明
public class HGStatusBarPlaceHolder extends FrameLayout {
    public HGStatusBarPlaceHolder(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setMeasuredDimension(getMeasuredWidth(), getStatusBarHeight(getContext()));
        } else {
            setMeasuredDimension(getMeasuredWidth(), 0);
        }
    }

    /**
     * Static, so it is computed by the first instance that measures and then shared by all
     * instances in the process.
     */
    public static Integer statusBarHeight = null;

    public int getStatusBarHeight(Context context) {
        if (statusBarHeight == null) {
            // getIdentifier returns 0 when the system dimension is not found, which sends control
            // to the fallback.
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            } else {
                // The fallback is 25dp; at density 2.0 that is 50px.
                statusBarHeight = (int) (25 * context.getResources().getDisplayMetrics().density);
            }
        }
        return statusBarHeight;
    }


}
