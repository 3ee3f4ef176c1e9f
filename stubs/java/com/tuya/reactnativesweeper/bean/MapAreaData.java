// Stand-in for the Tuya sweeper kit's MapAreaData: a map area (type, corner points, box, name).
package com.tuya.reactnativesweeper.bean;

import android.graphics.PointF;

import java.util.List;

public class MapAreaData {
    private int type;
    private List<PointF> points;
    private MapAreaBoxBean box;
    private MapAreaContentBean content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PointF> getPoints() {
        return points;
    }

    public void setPoints(List<PointF> points) {
        this.points = points;
    }

    public MapAreaBoxBean getBox() {
        return box;
    }

    public void setBox(MapAreaBoxBean box) {
        this.box = box;
    }

    public MapAreaContentBean getContent() {
        return content;
    }

    public void setContent(MapAreaContentBean content) {
        this.content = content;
    }
}
