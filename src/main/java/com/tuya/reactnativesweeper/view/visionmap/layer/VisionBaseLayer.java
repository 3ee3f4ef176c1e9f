/*
 * Base for map layers: holds the cell size dia, counts as initialised once dia is non-zero, and
 * provides draw and release hooks.
 */
package com.tuya.reactnativesweeper.view.visionmap.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class VisionBaseLayer {
    public float dia;
    public static final String TAG = "VisionMapView";
    /**
     * 设置dia后
     */
    public void afterSetDia() {

    }

    /**
     * Subclasses override afterSetDia to rebuild data that depends on dia.
     */
    public void setDia(float dia) {
        this.dia = dia;
        afterSetDia();
    }

    public abstract void refresh(Canvas canvas, Matrix matrix);

    public void release() {

    }

    public boolean isInit() {
        return dia != 0;
    }
}
