// Stand-in for the Tuya sweeper kit's PointInfo: a map point in grid units with its colour.
package com.tuya.reactnativesweeper.bean;

import java.util.Objects;

public class PointInfo {
    private float x;
    private float y;
    private String color;

    public PointInfo(float x, float y, String color) {
        this.x = x;
        this.y = y;
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PointInfo && ((PointInfo) o).x == x && ((PointInfo) o).y == y;
    }

    @Override
    public int hashCode() {
        return Objects.hash(x, y);
    }
}
