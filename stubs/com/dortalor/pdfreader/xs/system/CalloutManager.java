// Stand-in for the absent office document engine (com.dortalor.pdfreader.xs): the drawing
// (callout) mode switch; this engine keeps the mode but draws no callouts.
package com.dortalor.pdfreader.xs.system;

public class CalloutManager {
    public static final int DRAWING_MODE_NONE = 0;
    public static final int DRAWING_MODE_PEN = 1;
    public static final int DRAWING_MODE_ERASER = 2;

    private int drawingMode = DRAWING_MODE_NONE;

    public void setDrawingMode(int drawingMode) {
        this.drawingMode = drawingMode;
    }

    public int getDrawingMode() {
        return drawingMode;
    }
}
