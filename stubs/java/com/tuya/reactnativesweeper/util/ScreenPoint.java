// Stand-in for the Tuya sweeper kit's ScreenPoint: an integer cell of the map grid.
package com.tuya.reactnativesweeper.util;

public class ScreenPoint {
    public int x;
    public int y;

    public ScreenPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
