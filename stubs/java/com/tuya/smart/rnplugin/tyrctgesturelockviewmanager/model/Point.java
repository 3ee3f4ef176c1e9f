// Stand-in for the Tuya gesture lock's Point: one node of the grid, its bounds, view and number.
package com.tuya.smart.rnplugin.tyrctgesturelockviewmanager.model;

import android.widget.ImageView;

public class Point {
    public final int leftX;
    public final int rightX;
    public final int topY;
    public final int bottomY;
    public final ImageView view;
    public final int num;

    public Point(int leftX, int rightX, int topY, int bottomY, ImageView view, int num) {
        this.leftX = leftX;
        this.rightX = rightX;
        this.topY = topY;
        this.bottomY = bottomY;
        this.view = view;
        this.num = num;
    }

    public boolean contains(float x, float y) {
        return x >= leftX && x < rightX && y >= topY && y < bottomY;
    }

    public float centerX() {
        return (leftX + rightX) / 2f;
    }

    public float centerY() {
        return (topY + bottomY) / 2f;
    }
}
