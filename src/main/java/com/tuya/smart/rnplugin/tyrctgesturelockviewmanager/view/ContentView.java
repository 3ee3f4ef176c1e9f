/*
 * Lays out nine node images in a three-by-three grid and records each node's bounds as a Point
 * list that it hands to the Drawl. onMeasure must run first, because it sets cellSize to one third
 * of the measured width. onLayout then builds the nodes on its first pass and positions them.
 * getDrawl must be called before setGestureCallBack, setInputError, clearScreen or the first
 * layout, since those use the drawl field directly.
 */
package com.tuya.smart.rnplugin.tyrctgesturelockviewmanager.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tuya.smart.rnplugin.tyrctgesturelockviewmanager.R;
import com.tuya.smart.rnplugin.tyrctgesturelockviewmanager.model.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势操作和绘制面板的容器view
 */
public class ContentView extends ViewGroup {

    /**
     * Number of nodes created, read row by row in groups of ROW_COUNT.
     */
    public static final int MAX_CHILD_COUNT = 9;

    public static final int ROW_COUNT = 3;

    public static final int ITEM_WIDTH_DIVIDE = 3;

    public static final int BASE_NUM = 6;

    public static final int EXTRA_DIVIDE = 6;

    public List<Point> mPoints = new ArrayList<>();

    public Drawl drawl;

    /**
     * Side of one grid cell in pixels, set in onMeasure before any layout.
     */
    public int cellSize;

    /**
     * 获取绘制视图
     *
     * @return 绘制视图
     */
    public Drawl getDrawl() {
        if (null == drawl) {
            drawl = new Drawl(getContext());
        }
        return drawl;
    }

    /**
     * 设置手势回调的接口
     *
     * @param callBack 回调事件接口
     */
    public void setGestureCallBack(Drawl.GestureCallBack callBack) {
        drawl.setGestureCallBack(callBack);
    }

    public ContentView(Context context) {
        super(context);
    }

    /**
     * 给手势锁的容器添加孩子view
     */
    private void addChildes() {
        // Index i maps to row i / 3 and column i % 3, so index 5 is row 1, column 2.
        for (int i = 0; i < MAX_CHILD_COUNT; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setBackgroundResource(R.drawable.personal_gesture_node_normal);
            addView(imageView);
            int row = i / ROW_COUNT;
            int col = i % ROW_COUNT;

            // Each node is inset by a sixth of a cell on every side. With width 300, cellSize is
            // 100 and the inset is 16, so node 4 spans 116 to 184 on both axes.
            int startLeft = col * cellSize + (cellSize / 6);
            int startTop = row * cellSize + (cellSize / 6);
            int endRight = col * cellSize + cellSize - (cellSize / 6);
            int endBottom = row * cellSize + cellSize - (cellSize / 6);
            // Point takes left, right, top, bottom in that order, unlike View.layout. Its bounds
            // are fixed here and are not recomputed by later layouts.
            Point point = new Point(startLeft, endRight, startTop, endBottom, imageView, i);
            mPoints.add(point);
        }
    }

    /**
     * 密码输入不正确的控制修改
     */
    public void setInputError() {
        drawl.setError();
    }

    /**
     * 清除屏幕的绘制
     */
    public void clearScreen() {
        drawl.clearScreen();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Nodes are created only on the first layout, when cellSize is already known, so later
        // layouts reuse the same nine views and points.
        if (null == mPoints || mPoints.isEmpty()) {
            addChildes();
        }
        drawl.setPoints(mPoints);
        for (int i = 0; i < getChildCount(); i++) {

            int row = i / ROW_COUNT;
            int col = i % ROW_COUNT;
            View view = getChildAt(i);
            int startL = col * cellSize + (cellSize / 6);
            int startT = row * cellSize + (cellSize / 6);
            int endL = col * cellSize + cellSize - (cellSize / 6);
            int endT = row * cellSize + cellSize - (cellSize / 6);
            // Recomputes the same inset bounds as addChildes on every layout pass.
            view.layout(startL, startT, endL, endT);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The width spec is passed for both axes, and the real child bounds come later from
            // onLayout.
            child.measure(widthMeasureSpec, widthMeasureSpec);
        }

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = sizeWidth;
        // This reads the width set by super.onMeasure, before the size is replaced below.
        cellSize = getMeasuredWidth() / ITEM_WIDTH_DIVIDE;
        if (null != drawl) {
            drawl.measure(widthMeasureSpec, widthMeasureSpec);
        }
        // The panel is square: its height always equals the width from the spec.
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
