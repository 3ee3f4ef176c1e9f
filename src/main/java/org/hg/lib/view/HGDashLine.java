/*
 * Draws one straight line along the view's longer side, using the shorter side as stroke
 * thickness, dashed when both dash lengths are positive. Attributes and setters only update
 * fields; resetPaint then rebuilds the color, the path effect and a fresh Path from them. onDraw
 * appends the line to that Path and strokes it, so every style change must go through resetPaint
 * to be seen.
 */
package org.hg.lib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import org.hg.lib.R;

// 虚线控件
public class HGDashLine extends View {

  /**
   * Pixels; with 0 the line is drawn solid.
   */
  public int dashLength;
  public int dashGapLength;
  @ColorInt public int dashColor = Color.TRANSPARENT;
  public Paint paint;
  public Path path;

  public HGDashLine(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  /**
   * With no attributes the color stays transparent and the line solid, so nothing shows until a
   * color is set.
   */
  public HGDashLine(Context context) {
    super(context);
    init(null);
  }

  public HGDashLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
  public HGDashLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr,
    int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(attrs);
  }

  private void init(AttributeSet attrs) {
    if (attrs != null) {
      TypedArray array = getContext()
        .obtainStyledAttributes(attrs, R.styleable.HGDashLine);
      dashColor = array.getColor(R.styleable.HGDashLine_hg_dashColor, dashColor);
      dashLength =
        array.getDimensionPixelSize(R.styleable.HGDashLine_hg_dashLength, 0);
      dashGapLength =
        array.getDimensionPixelSize(R.styleable.HGDashLine_hg_dashGapLength, 0);
      array.recycle();
    }
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.STROKE);
    // resetPaint also creates the Path, so it must run before the first draw.
    resetPaint();
  }

  private void resetPaint() {
    paint.setColor(dashColor);
    // Both lengths must be positive: 8 and 4 give 8 px dashes with 4 px gaps, while a 0 or
    // negative value in either gives a solid line.
    if (dashLength > 0 && dashGapLength > 0) {
      paint.setPathEffect(new DashPathEffect(new float[]{dashLength, dashGapLength},
        0f));
    } else {
      paint.setPathEffect(null);
    }
    // Replacing the Path drops the segments earlier onDraw calls added.
    path = new Path();
  }

  /**
   * The paint is built from the fields only in resetPaint, so every setter calls it before
   * invalidate.
   */
  public void setDashStyle(int dashLength, int dashGapLength, @ColorInt int color) {
    this.dashLength = dashLength;
    this.dashGapLength = dashGapLength;
    dashColor = color;
    resetPaint();
    invalidate();
  }

  public void setDashStyle(int dashLength, int dashGapLength) {
    setDashStyle(dashLength, dashGapLength, dashColor);
  }

  public int getDashColor() {
    return dashColor;
  }

  public void setDashColor(@ColorInt int dashColor) {
    this.dashColor = dashColor;
    resetPaint();
    invalidate();
  }

  public int getDashLength() {
    return dashLength;
  }

  public void setDashLength(int dashLength) {
    this.dashLength = dashLength;
    resetPaint();
    invalidate();
  }

  public int getDashGapLength() {
    return dashGapLength;
  }

  public void setDashGapLength(int dashGapLength) {
    this.dashGapLength = dashGapLength;
    resetPaint();
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int mHeight = getMeasuredHeight();
    int mWidth = getMeasuredWidth();
    path.reset();
    // Ties count as horizontal; e.g. 300x2 gives stroke 2 and a line at y = 1 from x 0 to 300,
    // which fills the view because the stroke is centered on that line.
    if (mHeight <= mWidth) {
      paint.setStrokeWidth(mHeight);
      float yPoi = mHeight * 0.5f;
      path.moveTo(0, yPoi);
      path.lineTo(mWidth, yPoi);
    } else {
      // Taller views get a vertical line through the horizontal middle.
      paint.setStrokeWidth(mWidth);
      float xPoi = mWidth * 0.5f;
      path.moveTo(xPoi, 0);
      path.lineTo(xPoi, mHeight);
    }
    canvas.drawPath(path, paint);
  }
}
