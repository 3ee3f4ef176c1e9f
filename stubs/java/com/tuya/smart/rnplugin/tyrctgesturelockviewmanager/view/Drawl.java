// Stand-in for the Tuya gesture lock's Drawl: draws the line through the touched nodes and reports the code.
package com.tuya.smart.rnplugin.tyrctgesturelockviewmanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.tuya.smart.rnplugin.tyrctgesturelockviewmanager.model.Point;

import java.util.ArrayList;
import java.util.List;

public class Drawl extends View {
    /** Told the entered code: the node numbers in order, e.g. "0124". */
    public interface GestureCallBack {
        void onGestureCodeInput(String code);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Point> passed = new ArrayList<>();
    private List<Point> points = new ArrayList<>();
    private GestureCallBack callBack;
    private float x;
    private float y;

    public Drawl(Context context) {
        super(context);
        paint.setStrokeWidth(8);
        paint.setColor(Color.WHITE);
    }

    public void setPoints(List<Point> points) {
        this.points = points;
    }

    public void setGestureCallBack(GestureCallBack callBack) {
        this.callBack = callBack;
    }

    public void setError() {
        paint.setColor(Color.RED);
        invalidate();
    }

    public void clearScreen() {
        passed.clear();
        paint.setColor(Color.WHITE);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            clearScreen();
        }
        x = e.getX();
        y = e.getY();
        for (Point p : points) {
            if (p.contains(x, y) && !passed.contains(p)) {
                passed.add(p);
            }
        }
        if (e.getAction() == MotionEvent.ACTION_UP && callBack != null && !passed.isEmpty()) {
            StringBuilder code = new StringBuilder();
            for (Point p : passed) {
                code.append(p.num);
            }
            callBack.onGestureCodeInput(code.toString());
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 1; i < passed.size(); i++) {
            canvas.drawLine(passed.get(i - 1).centerX(), passed.get(i - 1).centerY(), passed.get(i).centerX(), passed.get(i).centerY(), paint);
        }
    }
}
