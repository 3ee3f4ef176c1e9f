/*
 * A layer over one inner drawable: it owns no pixels and turns each of its own bounds, state,
 * tint, alpha and filter changes into calls on that drawable. draw() moves the single inner
 * drawable from slot to slot and draws it once in each. The intrinsic width grows with the tile
 * count, while the height stays the inner drawable's.
 */
package org.hg.lib.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws one drawable tileCount times in a row: the bounds are split into equal slots and each tile,
 * scaled to the bounds' height, is centred in its slot. Tint, alpha and colour filter go to the
 * tile drawable.
 */
public class TileDrawable extends Drawable implements TintableDrawable {
    private final Drawable drawable;
    /**
     * Always at least 1, which keeps the slot division in draw() from dividing by zero.
     */
    private int tileCount = 1;

    public TileDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setTileCount(int tileCount) {
        this.tileCount = Math.max(tileCount, 1);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        if (b.isEmpty()) {
            return;
        }
        // Kept as a float so rounding happens once per tile and the gaps do not drift across the
        // row.
        float slot = (float) b.width() / tileCount;
        int h = b.height();
        int ih = drawable.getIntrinsicHeight();
        // The tile width is the height times the inner aspect ratio, capped at the slot width;
        // with no intrinsic height it fills the slot. For bounds of 300x40, 3 tiles and a 20x20
        // inner drawable: slot 100, width min(100, 40) = 40, left edges at 30, 130 and 230.
        int w = Math.round(ih > 0 ? Math.min(slot, h * (float) drawable.getIntrinsicWidth() / ih) : slot);
        for (int i = 0; i < tileCount; i++) {
            int left = b.left + Math.round(slot * i + (slot - w) / 2);
            // The one inner drawable is moved to each slot in turn, so after draw() its bounds are
            // those of the last tile.
            drawable.setBounds(left, b.top, left + w, b.top + h);
            drawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        int w = drawable.getIntrinsicWidth();
        // A negative value means no intrinsic width and is passed on unscaled; 20 px with 3 tiles
        // gives 60.
        return w < 0 ? w : w * tileCount;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable.getIntrinsicHeight();
    }

    @NonNull
    @Override
    public Drawable mutate() {
        // Mutating the inner drawable keeps tint and alpha changes from reaching other drawables
        // that share its constant state.
        drawable.mutate();
        return this;
    }

    @Override
    public void setTintList(@Nullable ColorStateList tint) {
        drawable.setTintList(tint);
        invalidateSelf();
    }

    @Override
    public void setTintMode(@Nullable PorterDuff.Mode tintMode) {
        drawable.setTintMode(tintMode);
    }

    @Override
    public boolean isStateful() {
        return drawable.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Returns whether the inner drawable changed, which tells the framework to redraw.
        return drawable.setState(state);
    }

    @Override
    public void setAlpha(int alpha) {
        drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return drawable.getOpacity();
    }
}
