// Stand-in for the Tuya sweeper kit's MapSplitData: the split/merge result sent to the panel.
package com.tuya.reactnativesweeper.bean;

import java.util.List;

public class MapSplitData {
    private int type;
    private List<SplitData> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SplitData> getData() {
        return data;
    }

    public void setData(List<SplitData> data) {
        this.data = data;
    }

    /** One room: its points and its pixel (room id). */
    public static class SplitData<T, P> {
        private T points;
        private P pixel;

        public T getPoints() {
            return points;
        }

        public void setPoints(T points) {
            this.points = points;
        }

        public P getPixel() {
            return pixel;
        }

        public void setPixel(P pixel) {
            this.pixel = pixel;
        }
    }
}
