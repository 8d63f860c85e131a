/*
 * Pairs a point with an easing curve, defaulting the curve to EasingCurve.LINEAR when only the
 * point is given.
 */
package com.library.shape;

import android.graphics.PointF;

import com.library.easing.EasingCurve;

public final class AnchoredPoint {
   public final EasingCurve curve;
   public final PointF point;

   public AnchoredPoint(PointF point) {
      this(point, EasingCurve.LINEAR);
   }

   public AnchoredPoint(PointF point, EasingCurve curve) {
      this.point = point;
      this.curve = curve;
   }
}
