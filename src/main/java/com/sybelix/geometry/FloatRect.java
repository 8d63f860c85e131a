/*
 * Holds four mutable float coordinates for left, top, right and bottom, with helpers for height
 * and emptiness. The type value picks one of three text renderings. The list and coordinate
 * constructors always use type 0. The int constructor sets the type and leaves every coordinate at
 * zero.
 */
package com.sybelix.geometry;

import com.app.text.StringFormatter;
import com.sybelix.utils.CloseableUtils;

import java.util.List;

public final class FloatRect {
    // selects the toString format
    public final int type;
    public float left;
    public float top;
    public float right;
    public float bottom;

    /**
     * Stores the edges as given without reordering, so a left above right yields an empty
     * rectangle.
     */
    public FloatRect(float f, float f2, float f3, float f4) {
        this.type = 0;
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    /**
     * Measures downward from top, so top 10 and bottom 30 give 20. Reversed edges give a negative
     * height.
     */
    public float getHeight() {
        return this.bottom - this.top;
    }

    /**
     * Zero or negative width or height counts as empty. For example, left 5 and right 5 is empty.
     */
    public boolean isEmpty() {
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final String toString() {
        switch (this.type) {
            case 0:
                StringBuilder sb = new StringBuilder("[");
                sb.append(this.left);
                sb.append(",");
                sb.append(this.top);
                sb.append(",");
                sb.append(this.right);
                sb.append(",");
                return StringFormatter.appendWithSuffix(sb, this.bottom, "]");
            case 1:
                // Type 1 formats every coordinate through CloseableUtils.formatDecimal.
                return "MutableRect(" + CloseableUtils.formatDecimal(this.left) + ", " + CloseableUtils.formatDecimal(this.top) + ", " + CloseableUtils.formatDecimal(this.right) + ", " + CloseableUtils.formatDecimal(this.bottom) + ')';
            default:
                // Any other type labels the same four edge fields as x, y, w and h.
                return "Float{x=" + this.left + ", y=" + this.top + ", w=" + this.right + ", h=" + this.bottom + "}";
        }
    }

    /**
     * Reads the first four elements, which must be Numbers. A shorter list throws before all edges
     * are set.
     */
    public FloatRect(List list) {
        this.type = 0;
        this.left = ((Number) list.get(0)).floatValue();
        this.top = ((Number) list.get(1)).floatValue();
        this.right = ((Number) list.get(2)).floatValue();
        this.bottom = ((Number) list.get(3)).floatValue();
    }

    public FloatRect(int i) {
        this.type = i;
    }
}
