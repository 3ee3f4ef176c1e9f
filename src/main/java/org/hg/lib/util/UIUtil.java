/*
 * Groups static helpers for Android views: dispatching work to the main thread, converting dp and
 * sp to pixels, sizing views and dialogs from measured content, input filters and password
 * visibility on text fields, touch hit-testing, capturing a view as a bitmap and resetting the
 * font scale. Density values are read once and cached in shared static fields, so later
 * conversions reuse the metrics of the first context passed. The sizing helpers edit the view's
 * existing layout params, so the view must already have them.
 */
package org.hg.lib.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import java.security.InvalidParameterException;
import java.util.Locale;

/**
 * UI工具
 */
public class UIUtil {

    /**
     * Cached display density, where -1 means not yet read. dp2px fills it from the first context
     * it is given and never refreshes it afterwards.
     */
    public static float mDensity = -1;
    /**
     * Lazy cache of scaledDensity for sp2px. A later adjustFontScale call changes the display
     * metrics but not this cached value.
     */
    public static float mScaledDensity = -1;

    /**
     * UI线程Handler
     */
    public final static Handler mUiThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否是UI线程
     * @return
     */
    public static boolean isUiThread() {
        // True only when the calling thread is the thread owned by the main looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * 使进程再UI线程执行runnable
     * @param runnable 可执行运行的runnable。
     */
    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the runnable finishes before this method returns. Otherwise it is
        // queued and runs later, so the caller cannot rely on it having completed.
        if (isUiThread()) {
            runnable.run();
        } else {
            mUiThreadHandler.post(runnable);
        }
    }

    /**
     * UI线程给执行一个任务
     * @param runnable 任务
     */
    public static void post(Runnable runnable){
        // Always queues, even on the main thread, so the runnable runs only after the current
        // message finishes.
        mUiThreadHandler.post(runnable);
    }

    /**
     * UI线程给执行一个任务（延迟一段时间执行）
     *
     * @param runnable 任务
     * @param delay 延迟执行时间，单位：毫秒。
     */
    public static void postDelayed(Runnable runnable, long delay) {
        mUiThreadHandler.postDelayed(runnable, delay);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dp2px(Context context, float dpValue) {
        if(mDensity == -1){
            mDensity = context.getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which becomes 28 px. Negative values are truncated toward
        // zero instead.
        return (int) (dpValue * mDensity + 0.5f);
    }

    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
     */
    public static int sp2px(Context context, float spValue) {
        if(mScaledDensity == -1){
            mScaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        }
        // The same rounding applies to sp: 14 sp at scaledDensity 3.0 gives 42 + 0.5, which
        // becomes 42 px.
        return (int) (spValue * mScaledDensity + 0.5f);
    }

    /**
     * 获取状态栏高度
     * @param  context Context
     * @return int
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context.getResources();
        // 获得状态栏高度的资源
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the result stays 0
        // in that case.
        if (resourceId > 0) {
            // 根据资源ID获取状态栏高度
            result = resources.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取当前屏幕宽度
     * @param  context context
     * @return int
     */
    public static int getScreenWidth(Context context) {
        // The width comes from the context's resource display metrics, not from the bounds of any
        // window.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取当前屏幕高度
     * @param  context context
     * @return int
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设置状态栏的高度
     * @param view   状态栏的View
     */
    public static void setStatusBarHeight(View view) {
        // On API levels below KitKat the view is collapsed to a height of 0 px.
        int statusBarHeight = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) ? getStatusBarHeight(view.getContext()) : 0;
        setHeight(view, statusBarHeight);
    }

    /**
     * 修改View的高度（px）
     * @param view view
     * @param height 高度（单位px）
     */
    public static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The view must already have layout params, or this read throws. An unchanged height
        // returns early, which avoids a setLayoutParams call and the new layout it requests.
        if (params.height == height) {
            return;
        }
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * 修改View的高度（dp）
     * @param view view
     * @param height 高度（单位dp）
     */
    public static void setHeightDP(View view, int height) {
        // Converts the height through dp2px, so it uses the density cached there.
        setHeight(view, dp2px(view.getContext(), height));
    }

    /**
     * 修改View的宽度(px)
     * @param view view
     * @param width 宽度（单位px）
     */
    public static void setWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Same rules as setHeight: the view needs layout params, and an unchanged width skips the
        // relayout.
        if (params.width == width) {
            return;
        }
        params.width = width;
        view.setLayoutParams(params);
    }

    /**
     * 修改View的宽度（dp）
     * @param view view
     * @param width 宽度（单位dp）
     */
    public static void setWidthDP(View view, int width) {
        setWidth(view, dp2px(view.getContext(), width));
    }

    /**
     * 根据ListView的每个item计算高度，动态给ListView设置高度
     * @param listView ListView
     */
    public static void setListViewHeight(ListView listView) {
        if(listView == null) {
            return;
        }
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as convertView makes the adapter build a new item view for every
            // position, so the cost grows with the item count.
            View listItem = listAdapter.getView(i, null, listView);
            // With zero (unspecified) measure specs, each item is measured without a width limit,
            // so content that would wrap at the list's width is measured at its unwrapped size.
            listItem.measure(0, 0);  // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();  // 算所有子项的高度
        }
        // Replaces any height mode, such as WRAP_CONTENT or MATCH_PARENT, with a fixed pixel
        // height.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between items, so n items add n-1 dividers; with 0 items none are
        // added.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Tries three sources in turn: the laid-out height, then the last measured height, then a
     * fresh unconstrained measure. It returns 0 for a null view or when all three are 0. The last
     * fallback re-measures the view and overwrites its measured size.
     */
    public static int getViewHeight(View view){
        if(view == null){
            return 0;
        }
        int h = view.getHeight();
        if(h == 0){
            h = view.getMeasuredHeight();
        }
        if(h == 0){
            view.measure(0, 0);
            h = view.getMeasuredHeight();
        }
        return h;
    }

    /**
     * Uses the same three-step fallback as getViewHeight, but for width.
     */
    public static int getViewWidth(View view){
        if(view == null){
            return 0;
        }
        int w = view.getWidth();
        if(w == 0){
            w = view.getMeasuredWidth();
        }
        if(w == 0) {
            view.measure(0, 0);
            w = view.getMeasuredWidth();
        }
        return w;
    }

    /**
     * @param list GridView
     * @param columnsNumber 每行的列数
     */
    public static void setGridViewHeight(GridView list, int columnsNumber) {
        if(list  == null){
            return;
        }
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = list.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // Only the first item of each row is measured, and every row is taken to be that tall. For
        // example, 7 items in 3 columns measure positions 0, 3 and 6, giving three rows.
        // columnsNumber must be at least 1; at 0 the index never advances.
        int totalHeight = 0;
        // listAdapter.getCount()返回数据项的数目
        for (int i = 0; i < listAdapter.getCount(); i += columnsNumber) {
            // 获取item的高度
            View listItem = listAdapter.getView(i, null, list);
            listItem.measure(0, 0);
            // 累加
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = list.getLayoutParams();
        // Only item heights are summed; spacing between rows is not included.
        params.height = totalHeight;
        // The cast throws ClassCastException if the parent supplied plain ViewGroup.LayoutParams.
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) params;
        // The margins are raw pixels, 10 px on each side, not converted from dp.
        mp.setMargins(10, 10, 10, 10);
        list.setLayoutParams(params);
    }

    public static void setBackgroundColor(View view, @ColorRes int colorRes, float alpha) { //为了保持通透性 相比直接设置view.getBackground().setAlpha
        int bgColor = ContextCompat.getColor(view.getContext(), colorRes);
        // alpha is expected in the range 0 to 1: 0.5 gives (int) 127.5, which is 127.
        int a = (int) (alpha * 255f);
        // The color resource's own alpha is dropped; only its red, green and blue channels are
        // reused.
        view.setBackgroundColor(Color.argb(a, Color.red(bgColor), Color.green(bgColor), Color.blue(bgColor)));
    }

    /**
     * 给edittext设置最大的内容长度（包括中文、英文、符号、数字、中英文混合后、数字符号混合后......内容的最大长度）
     * @param editText editText
     * @param maxLength 最大长度
     */
    public static void setEditTextMaxLength(EditText editText, final int maxLength) {
        // LengthFilter counts UTF-16 chars, so each Chinese or Latin character counts as one, and
        // a surrogate-pair emoji counts as two.
        InputFilter lengthfilter = new InputFilter.LengthFilter(maxLength);
        addFilter(editText, lengthfilter);
    }

    /**
     * 给输入框增加控制输入规则（InputFilter）
     * @param editText 输入框
     * @param filter 控制输入规则
     */
    public static void addFilter(EditText editText, InputFilter filter) {
        // The new filter is appended, not substituted, so earlier filters such as one from
        // android:maxLength still run first. Calling this twice adds two filters.
        InputFilter[] filters = editText.getFilters();
        if (filters == null || filters.length == 0) {
            editText.setFilters(new InputFilter[]{filter});
        } else {
            InputFilter[] newFilters = new InputFilter[filters.length + 1];
            // Copies the old filters into the first len - 1 slots and puts the new one last: with
            // [f0, f1] the result is [f0, f1, filter].
            for (int i = 0, len = newFilters.length; i < len; ++i) {
                if (i < len - 1) {
                    newFilters[i] = filters[i];
                } else {
                    newFilters[i] = filter;
                }
            }
            editText.setFilters(newFilters);
        }
    }

    public static void smoothScrollItemToStart(Context context, LinearLayoutManager lm, int position) {
        // Forces the target item's top to align with the top of the list. Only vertical snapping
        // is overridden, so horizontal layout managers keep the default behaviour.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            public int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        smoothScroller.setTargetPosition(position);
        lm.startSmoothScroll(smoothScroller);
    }

    /**
     * 显示/隐藏editText的输入内容
     * @param editText editText
     * @param eyeImageView eyeImageView
     * @param eyeOnImageResId 眼睛亮了的Icon
     * @param eyeOffImageResId 眼睛关闭的Icon
     */
    public static void showHidePassword(EditText editText, ImageView eyeImageView, @DrawableRes int eyeOnImageResId, @DrawableRes int eyeOffImageResId) {
        TransformationMethod passwordTransform = editText.getTransformationMethod();
        // A null method is treated like the password state, so the field switches to visible text
        // with the eye-on icon.
        if(passwordTransform == null || passwordTransform instanceof PasswordTransformationMethod) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            eyeImageView.setImageResource(eyeOnImageResId);
        } else {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            eyeImageView.setImageResource(eyeOffImageResId);
        }
        // Puts the cursor back at the end of the text after the display mode changes.
        editText.setSelection(editText.length());
    }

    /**
     * 监控EditText输入的变化并显示文字
     * @param editText editText
     * @param textLengthView textLengthView
     * @param maxLength 最大长度
     */
    public static void watchTextLength(TextView editText, TextView textLengthView, int maxLength) {
        // Writes the count at once so the label is correct before any edit, for example "3/20" for
        // three characters with maxLength 20. Each call adds one more watcher to the field.
        textLengthView.setText(String.format(Locale.getDefault(),
                "%d/%d", editText.length(), maxLength));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads editText.length() instead of the callback arguments, so the label always
                // shows the full current length.
                textLengthView.setText(String.format(Locale.getDefault(),
                        "%d/%d", editText.length(), maxLength));
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 点击了不可以点击的View
     * @param event 事件
     * @param disabledView 不可点击的View
     * @return
     */
    public static boolean isTouchDownDisabledView(MotionEvent event, View disabledView) {
        // Only ACTION_DOWN on a disabled view can return true. Later move or up events, and
        // touches on enabled views, return false.
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if(!disabledView.isEnabled()) {
                return isTouchView(disabledView, event);
            }
        }
        return false;
    }

    /**
     * 是否点击在View上了
     * @param view View
     * @param event 事件
     * @return
     */
    public static boolean isTouchView(View view, MotionEvent event) {
        if(view == null || event == null) {
            return false;
        }
        int[] pLoc={0, 0};
        // Compares screen coordinates with screen-space raw coordinates. Edges are excluded.
        view.getLocationOnScreen(pLoc);
        int pLeft=pLoc[0], pTop=pLoc[1];
        int pBottom = pTop + view.getHeight();
        int pRight = pLeft + view.getWidth();
        // The bounds are strict. A view at (100, 200) sized 50x40 is hit only when 100 < x < 150
        // and 200 < y < 240. Before layout the width and height are 0, so no touch counts as a
        // hit.
        return (event.getRawX() > pLeft && event.getRawX() < pRight && event.getRawY() > pTop && event.getRawY() < pBottom);
    }

    /**
     * 将View转换成bitmap
     * @param v View
     * @return Bitmap
     */
    public static Bitmap capture(View v) {
        // The first measure finds the natural width. The second fixes that width exactly and
        // leaves the height unspecified, so the height is computed for that width.
        v.measure(0,0);
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getMeasuredWidth(), View.MeasureSpec.EXACTLY),0);
        // Lays the view out at (0, 0) with its measured size, replacing its current position if it
        // is on screen, so getWidth and getHeight are set before the bitmap is created.
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        // createBitmap throws IllegalArgumentException if either measured dimension is 0.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * 设置Dialog的最大宽度 为屏幕宽度的 maxWidthRate
     * @param maxWidthRate 布局的最大宽度 占 屏幕宽度的比例，例如0.7(屏幕宽度的0.7倍)
     * @param dialog Dialog
     */
    public static void setDialogMaxWidthRate(Dialog dialog, float maxWidthRate) {
        // Only rates above 1.0 are rejected.
        if(maxWidthRate > 1.0f) {
            throw new InvalidParameterException("maxWidthRate:"+maxWidthRate);
        }
        Window window = dialog.getWindow();
        if(window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Example: a 1080 px wide screen at a rate of 0.7 gives 756 px.
            int maxWidth = (int)(getScreenWidth(dialog.getContext())*maxWidthRate);
            switch (params.width) {
                case ViewGroup.LayoutParams.WRAP_CONTENT:
                    // The decor view is measured with an AT_MOST cap and an unspecified height,
                    // and min keeps the result within the cap. With the 756 px cap, 500 px of
                    // content stays 500 px and 900 px of content becomes 756 px.
                    window.getDecorView().measure(
                            View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),0);
                    params.width = Math.min(window.getDecorView().getMeasuredWidth(), maxWidth);
                    window.setAttributes(params);
                    break;
                case ViewGroup.LayoutParams.MATCH_PARENT:
                    params.width = maxWidth;
                    window.setAttributes(params);
                    break;
                // A fixed width is only ever reduced to the cap; smaller fixed widths are left
                // unchanged.
                default: { // 固定大小
                    if (params.width > maxWidth) {
                        params.width = maxWidth;
                        window.setAttributes(params);
                    }
                }
            }
        }
    }

    /**
     * 重置fontScale
     * @param activity Activity
     */
    public static void adjustFontScale(Activity activity) {
        Configuration configuration = activity.getResources().getConfiguration();
        // Forces fontScale to 1, so sp text is drawn at the same size as dp, whatever the system
        // font size setting is.
        if (configuration.fontScale != 1) {
            configuration.fontScale = 1;
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            if(wm != null) {
                wm.getDefaultDisplay().getMetrics(metrics);
            }
            // With fontScale 1, scaledDensity becomes equal to density, for example 3.0 and 3.0.
            // The static cache mScaledDensity is not updated here.
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            activity.getResources().updateConfiguration(configuration, metrics);
        }
    }

    /**
     * 返回EditText的内容，保证返回内容不会是null
     * @param editText EditText
     * @return CharSequence
     */
    public static CharSequence getNonnullText(EditText editText) {
        CharSequence text = editText.getText();
        // Maps a null text to an empty string, so callers never receive null.
        return  text == null ? "" : text;
    }
}
