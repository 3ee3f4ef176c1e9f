// Stand-in for the Tuya sweeper kit's MapLineInfo: one cell edge, keyed, flagged when shared.
package com.tuya.reactnativesweeper.bean;

import android.graphics.PointF;

public class MapLineInfo {
    private final PointF start;
    private final PointF end;
    private String key;
    private boolean flag;

    public MapLineInfo(PointF start, PointF end) {
        this.start = start;
        this.end = end;
    }

    public PointF getStart() {
        return start;
    }

    public PointF getEnd() {
        return end;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
