/*
 * Tints every image shown in the view with one color through a SRC_ATOP color filter. Resource and
 * bitmap setters all go through setImageDrawable, which mutates the drawable, keeps it in
 * imageDrawable and reapplies the remembered color before handing it to the superclass. The color
 * comes from the hg_imageColor attribute or the setters, and imageColor holds it so later images
 * get the same tint.
 */
package org.hg.lib.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import org.hg.lib.R;

// 改变图片颜色工具
public class HGColoredImageView extends AppCompatImageView {

  /**
   * Stays null until a color is remembered; while null, new drawables are shown untinted.
   */
  public Integer imageColor;
  public Drawable imageDrawable;

  @SuppressLint("Recycle")
  public HGColoredImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray styledAttributes =
      context.obtainStyledAttributes(attrs, R.styleable.HGColoredImageView);
    // The color is applied after super has run, so a drawable already set by then is tinted by
    // setImageColor; parseAttributes also recycles the array.
    parseAttributes(styledAttributes);
  }

  private void parseAttributes(TypedArray a) {
    // Without the attribute nothing is set, so the transparent default is never applied and images
    // stay untinted.
    if (a.hasValue(R.styleable.HGColoredImageView_hg_imageColor)) {
      setImageColor(a.getColor(R.styleable.HGColoredImageView_hg_imageColor, Color.TRANSPARENT));
    }
    a.recycle();
  }

  public void setImageColor(@ColorInt int color) {
    setImageColor(color, true);
  }

  /**
   * With rememberColor false only the current drawable is tinted; the next setImageDrawable
   * restores the remembered color, or none.
   */
  public void setImageColor(@ColorInt int color, boolean rememberColor) {
    if (imageDrawable != null) {
      imageDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
    if (rememberColor) {
      imageColor = color;
    }
  }

  public void setImageColorRes(@ColorRes int colorResId) {
    setImageColor(ContextCompat.getColor(getContext(), colorResId));
  }

  @Override
  public void setImageDrawable(Drawable drawable) {
    // mutate gives this drawable its own state, so the filter does not spread to other drawables
    // loaded from the same resource; null passes through and clears the image.
    drawable = drawable != null ? drawable.mutate() : null;
    imageDrawable = drawable;
    if (imageColor != null && imageDrawable != null) {
      imageDrawable.setColorFilter(imageColor, PorterDuff.Mode.SRC_ATOP);
    }
    super.setImageDrawable(imageDrawable);
  }

  @Override
  public void setImageResource(int resId) {
    setImageDrawable(ContextCompat.getDrawable(getContext(), resId));
  }

  public void setImageResourceWithColor(int resId, @ColorInt int colorInt) {
    // The image is set first so the color lands on the new drawable and is also remembered.
    this.setImageResource(resId);
    this.setImageColor(colorInt);
  }

  public void setImageResourceWithColorRes(int resId, @ColorRes int colorRes) {
    this.setImageResource(resId);
    this.setImageColorRes(colorRes);
  }

  @Override
  public void setImageBitmap(Bitmap bm) {
    // Bitmaps are wrapped so they take the same tinting path as resources.
    setImageDrawable(new BitmapDrawable(this.getResources(), bm));
  }

  public void setImageBitmapWithColor(Bitmap bm, @ColorInt int color) {
    this.setImageBitmap(bm);
    this.setImageColor(color);
  }

  public void setImageBitmapWithColorRes(Bitmap bm, @ColorRes int colorResId) {
    this.setImageBitmap(bm);
    this.setImageColorRes(colorResId);
  }
}
