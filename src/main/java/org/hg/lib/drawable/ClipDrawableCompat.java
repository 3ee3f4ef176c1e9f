package org.hg.lib.drawable;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

/**
 * ClipDrawable that hands back the drawable it clips on every API level.
 */
public class ClipDrawableCompat extends ClipDrawable {
    private final Drawable drawable;

    public ClipDrawableCompat(Drawable drawable, int gravity, int orientation) {
        super(drawable, gravity, orientation);
        this.drawable = drawable;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }
}
