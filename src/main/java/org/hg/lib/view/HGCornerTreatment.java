/*
 * Material corner treatment that draws one corner in the style chosen by cornerType, with its size
 * scaled to interpolation * radius. Each case starts the shape path at (0, r'), where r' =
 * interpolation * radius, facing the edge angle. From there it adds a convex quarter arc, a
 * straight chamfer, or an arc that bites inward.
 */
package org.hg.lib.view;

import androidx.annotation.NonNull;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

// 用于定制控件圆角样式的类
public class HGCornerTreatment extends CornerTreatment {

  public final HGCornerType cornerType;

  public HGCornerTreatment(HGCornerType cornerType) {
    this.cornerType = cornerType;
  }

  @Override
  public void getCornerPath(
    @NonNull ShapePath shapePath,
    float angle,
    float interpolation,
    float radius) {
    // Used only by CONCAVE to center its circle on the corner point.
    final float offset = -interpolation * radius;
    switch (cornerType) {
      case ROUNDED:
        // Arc bounds are a 2r' square at the origin; e.g. radius 16 and interpolation 0.5 give r'
        // 8 and a 16x16 box, sweeping angle degrees from 180.
        shapePath.reset(0,  interpolation * radius, 180, 180 - angle);
        shapePath.addArc(0,  0, 2 * radius * interpolation,  2 * radius * interpolation,
          180, angle);
        break;
      case CUT:
        shapePath.reset(0, interpolation * radius, 180, 180 - angle);
        // For a 90 degree corner the end point is (r' * 1, r' * 0) = (r', 0), a straight line cut
        // from (0, r') to (r', 0).
        shapePath.lineTo(
          (float)((interpolation * radius) * Math.sin(Math.toRadians(angle))),
          (float)((interpolation * radius) * Math.sin(Math.toRadians(90 - angle)))
        );
        break;
      case CONCAVE:
        shapePath.reset(0,  interpolation * radius, 180, 180 - angle);
        // Bounds run from (-r', -r') to (r', r'), a circle centered on the corner; starting at 90
        // and sweeping negatively goes from (0, r') to (r', 0), curving in toward the corner.
        shapePath.addArc(offset,  
          offset, radius * interpolation, radius * interpolation, 90, -angle);
        break;
    }
  }
}
