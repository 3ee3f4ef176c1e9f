/*
 * Draws a stored history Path through the current matrix with a round-jointed stroke. It calls a
 * MapInitListener once, on the first draw where dia is set and a path exists.
 */
package com.tuya.reactnativesweeper.view.visionmap.layer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;

public class VisionHistoryLayer extends VisionBaseLayer{
    public Path mPath;
    public Paint mPaint;

    /**
     * The listener is cleared after its first call, so onMapInit runs at most once per layer.
     */
    public VisionGlobalLayer.MapInitListener mMapInitListener;

    public VisionHistoryLayer() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
    }

    /**
     * Sets up the same paint as the no-argument constructor, plus the one-shot init listener.
     */
    public VisionHistoryLayer(VisionGlobalLayer.MapInitListener mapInitListener) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
        this.mMapInitListener = mapInitListener;
    }

    public void setHistoryPath(Path pathInfos) {
        mPath = pathInfos;
    }

    public void setPathColor(String colors) {
        // An empty or null colour leaves the paint unchanged; Color.parseColor throws
        // IllegalArgumentException on a string it cannot read.
        if (!TextUtils.isEmpty(colors)) {
            mPaint.setColor(Color.parseColor(colors));
        }
    }

    public void setPathWidth(float mapPreScale) {
        // The width is applied as given and, unlike in the path layer, is not multiplied by the
        // matrix scale.
        mPaint.setStrokeWidth(mapPreScale);
    }

    @Override
    public void refresh(Canvas canvas, Matrix matrix) {
        if (!isInit()) {
            L.w(VisionBaseLayer.TAG, "Draw HistoryLayer but  not init  so  draw nothing");
            return;
        }
        if (mPath == null) {
            return;
        }
        // Transforming into a fresh Path leaves the stored path in map pixels, so each frame maps
        // it with the current matrix.
        Path outPath = new Path();
        mPath.transform(matrix, outPath);
        canvas.drawPath(outPath, mPaint);
        L.d(VisionBaseLayer.TAG,"historypath:"+matrix.toShortString());
        // The listener fires only after drawPath has run.
        if (mMapInitListener!=null){
            mMapInitListener.onMapInit();
            mMapInitListener=null;
        }
    }
}
