// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): a shape's fill.
package com.dortalor.pdfreader.xs.common.bg;

public class BackgroundAndFill {
    /** Fill types as the engine numbers them: 0 a solid color. */
    public static final byte FILL_SOLID = 0;

    private byte fillType = FILL_SOLID;

    public byte getFillType() {
        return fillType;
    }

    public void setFillType(byte fillType) {
        this.fillType = fillType;
    }
}
