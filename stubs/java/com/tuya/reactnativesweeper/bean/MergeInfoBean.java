// Stand-in for the Tuya sweeper kit's MergeInfoBean: a selected room's colour, id, icon and place.
package com.tuya.reactnativesweeper.bean;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class MergeInfoBean {
    private int color;
    private boolean showing;
    private PointF location;
    private String id;
    private Bitmap bitmap;

    public MergeInfoBean(int color, boolean showing, PointF location) {
        this.color = color;
        this.showing = showing;
        this.location = location;
    }

    public int getColor() {
        return color;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }

    public PointF getLocation() {
        return location;
    }

    public void setLocation(PointF location) {
        this.location = location;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
