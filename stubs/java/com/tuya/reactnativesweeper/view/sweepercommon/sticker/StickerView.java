// Stand-in for the Tuya sweeper kit's StickerView: one map area drawn with its corner icons.
package com.tuya.reactnativesweeper.view.sweepercommon.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.View;

public class StickerView extends View {
    private final Sticker sticker = new Sticker();
    private ActionIcon rightTop;
    private ActionIcon rightBottom;
    private ActionIcon center;

    public StickerView(Context context) {
        super(context);
    }

    public Sticker getSticker() {
        return sticker;
    }

    public void setRightTopIcon(ActionIcon icon) {
        rightTop = icon;
    }

    public void setRightBottomIcon(ActionIcon icon) {
        rightBottom = icon;
    }

    public void setCenterIcon(ActionIcon icon) {
        center = icon;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sticker.getCurrentPointList() == null) {
            return;
        }
        sticker.draw(canvas);
        drawIcon(canvas, rightTop, sticker.getRightTopPoint());
        drawIcon(canvas, rightBottom, sticker.getRightBottomPoint());
        drawIcon(canvas, center, sticker.getCenterPoint());
    }

    private void drawIcon(Canvas canvas, ActionIcon icon, PointF p) {
        if (icon != null && icon.getSrcIcon() != null) {
            icon.draw(canvas, p.x, p.y);
        }
    }
}
