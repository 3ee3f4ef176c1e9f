/*
 * Builds a three-layer drawable for HGRatingBar: a full row of background tiles, and secondary and
 * main rows wrapped in left-anchored horizontal clips. The layers carry the platform background,
 * secondaryProgress and progress ids, so the rating bar and its tint code can find them.
 * setStarCount sets the tile count of all three rows, and getTileRatio gives the star shape used
 * for measuring.
 */
package org.hg.lib.view.ratingbar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import androidx.annotation.DrawableRes;
import androidx.appcompat.content.res.AppCompatResources;

import org.hg.lib.drawable.ClipDrawableCompat;
import org.hg.lib.drawable.TileDrawable;

/**
 * Star drawable
 */
public class RatingBarDrawable extends LayerDrawable {

    public RatingBarDrawable(Context context, @DrawableRes int backgroundId, @DrawableRes int secondaryAndMainDrawableId) {
        // The secondary row reuses the background image; only the main row uses
        // secondaryAndMainDrawableId.
        super(new Drawable[]{
                createLayerDrawable(context, backgroundId),
                createClipedLayerDrawable(context, backgroundId),
                createClipedLayerDrawable(context, secondaryAndMainDrawableId),
        });
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
    }

    @SuppressLint("RtlHardcoded")
    public static Drawable createClipedLayerDrawable(Context context, @DrawableRes int drawableId) {
        return new ClipDrawableCompat(
                createLayerDrawable(context, drawableId),
                Gravity.LEFT,
                ClipDrawable.HORIZONTAL);
    }

    public static Drawable createLayerDrawable(Context context, @DrawableRes int drawableId) {
        Drawable d = new TileDrawable(AppCompatResources.getDrawable(context, drawableId));
        //关键,着色去掉的话，会导致setTintList导致所有图标变色,且是同一个图标
        d.mutate();
        return d;
    }

    /**
     * 获取宽高比 width/height
     */
    public float getTileRatio() {
        // Reads the drawable inside the progress row's TileDrawable; a 24×24 star gives 1.0, and
        // because the division is in float, a zero height gives Infinity or NaN rather than an
        // exception.
        Drawable progressDrawable = getTileDrawableByLayerId(android.R.id.progress).getDrawable();
        return (float) progressDrawable.getIntrinsicWidth() / (float) progressDrawable.getIntrinsicHeight();
    }

    public void setStarCount(int starCount) {
        getTileDrawableByLayerId(android.R.id.background).setTileCount(starCount);
        getTileDrawableByLayerId(android.R.id.secondaryProgress).setTileCount(starCount);
        getTileDrawableByLayerId(android.R.id.progress).setTileCount(starCount);
    }

    private TileDrawable getTileDrawableByLayerId(int id) {
        Drawable d = findDrawableByLayerId(id);
        // The background layer is stored unwrapped, while the two clipped rows need one unwrap
        // from ClipDrawableCompat; the casts rely on the layer order set up by the constructor,
        // and any other id throws.
        switch (id) {
            case android.R.id.background:
                return (TileDrawable) d;
            case android.R.id.secondaryProgress:
            case android.R.id.progress:
                d = ((ClipDrawableCompat) d).getDrawable();
                return (TileDrawable) d;
        }
        throw new RuntimeException();
    }
}
