// Stand-in for the Tuya sweeper kit's StickerLayout: holds the area stickers and moves them with the map.
package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tuya.reactnativesweeper.bean.MapAreaData;
import com.tuya.reactnativesweeper.view.sweepercommon.ScaleLayout;

public class StickerLayout extends FrameLayout implements ScaleLayout.MatrixView {
    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds a sticker for an area whose points are in view coordinates. */
    public void addArea(MapAreaData area) {
        StickerView view = new StickerView(getContext());
        StickerUtils.buildAreaView(area, view);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void applyMatrix(Matrix delta) {
        for (int i = 0; i < getChildCount(); i++) {
            StickerView v = (StickerView) getChildAt(i);
            if (v.getSticker().getCurrentPointList() != null) {
                v.getSticker().updatePoints(delta);
            }
            v.invalidate();
        }
    }

    public void reset(Matrix matrix) {
        applyMatrix(matrix);
    }
}
