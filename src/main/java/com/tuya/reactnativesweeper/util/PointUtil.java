/*
 * Pixel-grid helpers built on shared singleton state: initSize sets width, height, the transparent
 * color and a zeroed newArray, and must run before the other instance methods. Grids are indexed
 * [x][y]; transToDoubleArray turns a row-major list into that form, and trans flood-fills from a
 * start point through the four neighbour getters, then flattens the result back to row-major.
 * medianFiltering is a separate 3x3 median filter that uses only its arguments.
 */
package com.tuya.reactnativesweeper.util;

import com.tuya.smart.android.common.utils.L;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

public class PointUtil {

    public static String TAG = "PointUtil";
    /**
     * Volatile so the double-checked locking in getInstance cannot publish a partly constructed
     * object to another thread.
     */
    public static volatile PointUtil instance;

    public static PointUtil getInstance() {
        if (instance == null) {
            synchronized (PointUtil.class) {
                if (instance == null) {
                    instance = new PointUtil();
                }
            }
        }
        return instance;

    }

    /**
     * Marks for the flood fill: 0 means unvisited and any other value is a copied pixel; the array
     * is reused across calls until initSize allocates a new one.
     */
    public int[][] newArray;
    public int width;
    public int height;
    public int transparent;

    public void initSize(int width, int height, int transparent) {
        this.width = width;
        this.height = height;
        this.transparent = transparent;
        newArray = (int[][]) Array.newInstance(int.class, width, height);
    }

    public int[][] transToDoubleArray(List<Integer> list) {
        // Cell (x, y) comes from list index y * width + x, so with width 3, index 5 lands at x 2,
        // y 1; the list must hold at least width * height entries.
        int[][] twoDUnserMap = new int[width][height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                twoDUnserMap[j][i] = list.get(i * width + j);
            }
        }
        return twoDUnserMap;
    }

    public int[] trans(int[][] pixel, ScreenPoint startPoint) {
        // Exceptions from the fill are printed and ignored, so whatever was marked before the
        // failure is still returned.
        try {
            getNearbyPoint(pixel, startPoint);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int[] newPixel = new int[width * height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                // Cells still at 0 are set to transparent in newArray itself, so a later fill
                // without a fresh initSize sees them as visited whenever transparent is nonzero.
                if (newArray[j][i] == 0) {
                    newArray[j][i] = transparent;
                }
                // The output is read from newArray, so unvisited cells come out transparent.
                newPixel[i * width + j] = newArray[j][i];

            }
        }
        return newPixel;
    }

    /**
     * A four-way flood fill from startPoint over non-transparent pixels, copying them into
     * newArray. A neighbour is marked before its recursion starts. A pixel whose value is 0
     * stays unmarked and can be revisited.
     */
    public void getNearbyPoint(int[][] pixel, ScreenPoint startPoint) {
        // All four neighbours are chosen before any recursion, so one that an earlier branch
        // reaches in the meantime is still copied and recursed into again; its own checks then
        // find most of its neighbours already marked. The pixel grid must be indexed [x][y] and be
        // at least width x height.
        ScreenPoint leftPoint = getLeftPoint(pixel, startPoint);
        ScreenPoint rightPoint = getRightPoint(pixel, startPoint);
        ScreenPoint topPoint = getTopPoint(pixel, startPoint);
        ScreenPoint bottomPoint = getBottomPoint(pixel, startPoint);

        if (leftPoint != null) {
            L.d(TAG, "leftPoint: x:" + leftPoint.x + " y:" + leftPoint.y);
            newArray[leftPoint.x][leftPoint.y] = pixel[leftPoint.x][leftPoint.y];
            getNearbyPoint(pixel, leftPoint);
        }

        if (rightPoint != null) {
            L.d(TAG, "rightPoint: x:" + rightPoint.x + " y:" + rightPoint.y);
            newArray[rightPoint.x][rightPoint.y] = pixel[rightPoint.x][rightPoint.y];
            getNearbyPoint(pixel, rightPoint);
        }

        if (topPoint != null) {
            L.d(TAG, "topPoint: x:" + topPoint.x + " y:" + topPoint.y);
            newArray[topPoint.x][topPoint.y] = pixel[topPoint.x][topPoint.y];
            getNearbyPoint(pixel, topPoint);
        }

        if (bottomPoint != null) {
            L.d(TAG, "bottomPoint: x:" + bottomPoint.x + " y:" + bottomPoint.y);
            newArray[bottomPoint.x][bottomPoint.y] = pixel[bottomPoint.x][bottomPoint.y];
            getNearbyPoint(pixel, bottomPoint);
        }
    }

    public void getNearbyPointN(int[][] pixel, ScreenPoint startPoint) {
        for (int i = 0; i < height; i++) {

        }
    }

    /**
     * Each getter returns null when the neighbour is off the grid, matches the transparent color
     * or is already marked in newArray; otherwise it returns a new point one step away.
     */
    public ScreenPoint getLeftPoint(int[][] pixel, ScreenPoint point) {
        int x = point.x - 1;
        if (x < 0) {
            return null;
        }
        int y = point.y;
        if (pixel[x][y] == transparent) return null;
        if (newArray[x][y] != 0) return null;
        return new ScreenPoint(x, y);
    }

    public ScreenPoint getRightPoint(int[][] pixel, ScreenPoint point) {
        int x = point.x + 1;
        if (x >= width) return null;
        int y = point.y;
        if (pixel[x][y] == transparent) return null;
        if (newArray[x][y] != 0) return null;
        return new ScreenPoint(x, y);
    }

    public ScreenPoint getTopPoint(int[][] pixel, ScreenPoint point) {
        int y = point.y - 1;
        if (y < 0) return null;
        int x = point.x;
        if (pixel[x][y] == transparent) return null;
        if (newArray[x][y] != 0) return null;
        return new ScreenPoint(x, y);
    }

    public ScreenPoint getBottomPoint(int[][] pixel, ScreenPoint point) {
        int y = point.y + 1;
        if (y >= height) return null;
        int x = point.x;
        if (pixel[x][y] == transparent) return null;
        if (newArray[x][y] != 0) return null;
        return new ScreenPoint(x, y);
    }

    public int[] medianFiltering(List<Integer> pixel, int picWidth, int picHeight) {
        int[] newPixel = new int[picWidth * picHeight];
        int[] data = new int[9];

        for (int i = 0; i < picHeight; i++)
            for (int j = 0; j < picWidth; j++) {
                // Border pixels have no full 3x3 neighbourhood and are copied unchanged; with
                // picWidth or picHeight of 2 or less, every pixel is a border pixel.
                if (j == 0 || j == picWidth - 1 || i == 0 || i == picHeight - 1) {
                    newPixel[i * picWidth + j] = pixel.get(i * picWidth + j);
                } else {
                    data[0] = pixel.get((i - 1) * picWidth + (j - 1));
                    data[1] = pixel.get((i - 1) * picWidth + j);
                    data[2] = pixel.get((i - 1) * picWidth + (j + 1));
                    data[3] = pixel.get(i * picWidth + (j - 1));
                    data[4] = pixel.get(i * picWidth + j);
                    data[5] = pixel.get(i * picWidth + (j + 1));
                    data[6] = pixel.get((i + 1) * picWidth + (j - 1));
                    data[7] = pixel.get((i + 1) * picWidth + j);
                    data[8] = pixel.get((i + 1) * picWidth + (j + 1));
                    // The nine raw ints are sorted and the middle one is kept, so
                    // 5,1,9,3,7,2,8,4,6 gives 5; colors compare as whole signed ints, not channel
                    // by channel.
                    Arrays.sort(data);
                    newPixel[i * picWidth + j] = data[4];
                }
            }

        return newPixel;
    }
}
