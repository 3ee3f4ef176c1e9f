/*
 * Wraps a ContentView and its Drawl in a square FrameLayout, creating both lazily on the first
 * measure. A callback set before that point is held in mCallBack and applied once the content
 * exists. Calls made after that are forwarded at once.
 */
package com.tuya.smart.rnplugin.tyrctgesturelockviewmanager.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 手势解锁的控件
 *
 */
public class GesturePasswordView extends FrameLayout {

    public ContentView content;

    /**
     * Holds the callback until the content exists.
     */
    public Drawl.GestureCallBack mCallBack;

    /**
     * 获取面板view
     *
     * @return ContentView 面板view
     */
    public ContentView getContent() {
        return content;
    }

    public GesturePasswordView(@NonNull Context context) {
        super(context);
    }

    public GesturePasswordView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 手势回调的设置
     *
     * @param callBack 回调接口
     */
    public void setGestureCallBack(Drawl.GestureCallBack callBack) {
        this.mCallBack = callBack;
        // Before the first measure there is no content yet, so only the stored field carries the
        // callback.
        if (null != content) {
            content.setGestureCallBack(callBack);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (null == content) {
            content = new ContentView(getContext());
            // getDrawl creates the Drawl here, so it exists before ContentView's
            // setGestureCallBack and onLayout use it. The Drawl is added first, so the ContentView
            // is added above it.
            addView(content.getDrawl());
            addView(content);
            content.setGestureCallBack(mCallBack);
        }
        if (null != content) {
            // The width spec is used for both axes, making the content square.
            content.measure(widthMeasureSpec, widthMeasureSpec);
        }
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = sizeWidth;
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
