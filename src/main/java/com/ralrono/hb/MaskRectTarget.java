/*
 * Single-method interface that receives a mask rectangle as a RectF.
 */
package com.ralrono.hb;

import android.graphics.RectF;

public interface MaskRectTarget {
    void setMaskRectF(RectF maskRect);
}
